/*
 * Queries MediaStore for images of four MIME types (JPEG, PNG, HEIC and image/jpg), newest first,
 * groups them into albums by bucket id and hands the list to onLoaded. The result order is fixed:
 * an All album holding every image comes first, then the camera folder album if one is found, then
 * the remaining albums sorted by name. invoke builds a fresh job and runs invokeSuspend directly,
 * which does all the work without suspending. Empty files are dropped, and a null cursor yields
 * only an empty All album.
 */
package app.frame;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.model.Album;
import com.dorvetor.videoslideshow.videomaker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel$loadImage$1", f = "PickPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PickPhotoLoadImageJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Context context;

    // Receives the finished album list once, at the end of invokeSuspend, on whatever thread runs
    // the job.
    public final kotlin.jvm.functions.Function1<ArrayList<Album>, kotlin.Unit> onLoaded;

    public PickPhotoLoadImageJob(Context context, kotlin.jvm.functions.Function1<? super ArrayList<Album>, kotlin.Unit> onLoaded, kotlin.coroutines.Continuation<? super PickPhotoLoadImageJob> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.onLoaded = (kotlin.jvm.functions.Function1<ArrayList<Album>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onLoaded;
    }

    // Copies the job for a new continuation, keeping the same context and callback.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PickPhotoLoadImageJob(this.context, this.onLoaded, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
        // A new job is built per call, so one instance can be invoked repeatedly without shared
        // state. The result of invokeSuspend is discarded and Unit is returned.
        PickPhotoLoadImageJob job = new PickPhotoLoadImageJob(this.context, this.onLoaded, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cursor cursor;
        // Rethrows if the job is resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList albums = new ArrayList<>();
        // LinkedHashMap keeps albums in the order their bucket id first appears, until they are
        // sorted by name below.
        LinkedHashMap albumsByBucket = new LinkedHashMap<>();
        ArrayList<ImageItem> allImages = new ArrayList<>();
        String[] projection = {"_data", "_id", "bucket_id", "_size"};
        String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg", "image/heic"};
        // On API 30 and later the query takes a Bundle of query args: sort by date_modified in
        // direction 1, which is descending, with a null projection that returns all columns. Older
        // versions pass the four-column projection and an SQL sort string instead.
        if (Build.VERSION.SDK_INT >= 30) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
            bundle.putInt("android:query-arg-sort-direction", 1);
            bundle.putString("android:query-arg-sql-selection", "mime_type=? or mime_type=? or mime_type=? or mime_type=?");
            bundle.putStringArray("android:query-arg-sql-selection-args", mimeTypes);
            cursor = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, bundle, null);
        } else {
            cursor = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "mime_type=? or mime_type=? or mime_type=? or mime_type=?", mimeTypes, "date_modified DESC");
        }
        Object cameraAlbum;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Empty files are skipped
                    if (cursor.getLong(cursor.getColumnIndex("_size")) != 0L) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
                        String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "path");
                        // The folder name is the last segment of the parent path
                        String parentPath = path.substring(0, path.lastIndexOf("/"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentPath, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        // For /storage/emulated/0/DCIM/Camera/a.jpg, parentPath is
                        // /storage/emulated/0/DCIM/Camera and folderName is Camera.
                        String folderName = parentPath.substring(parentPath.lastIndexOf("/") + 1, parentPath.length());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(folderName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        Long boxedId = new Long(id);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bucketId, "bucketId");
                        ImageItem imageItem = new ImageItem(path, boxedId, uri, bucketId, -1L, -1L, false, 0);
                        // Each album is created holding its first image, so every album in the map
                        // has at least one item. The camera search below relies on this when it
                        // reads get(0).
                        if (!albumsByBucket.containsKey(bucketId)) {
                            ArrayList firstImages = kotlin.collections.CollectionsKt.arrayListOf(new ImageItem[]{imageItem});
                            albumsByBucket.put(bucketId, new Album(bucketId, folderName, firstImages));
                        } else {
                            Album album = (Album) albumsByBucket.get(bucketId);
                            if (album != null) {
                                ArrayList<ImageItem> listImage = album.getListImage();
                                if (listImage != null) {
                                    listImage.add(imageItem);
                                }
                            }
                        }
                        // Every kept image also goes into allImages, in cursor order, for the All
                        // album.
                        allImages.add(imageItem);
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) albumsByBucket.entrySet()) {
                    String bucketKey = (String) entry.getKey();
                    albums.add((Album) entry.getValue());
                }
                cursor.close();
            } catch (Throwable error) {
                // On any error the cursor is closed with the error attached and the error is
                // rethrown, so onLoaded is never reached.
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, error);
                }
            }
            cameraAlbum = null;
            kotlin.io.CloseableKt.closeFinally(cursor, null);
        } else {
            cameraAlbum = null;
        }
        // Sorting by name uses compareValues, which orders a null name before any other.
        kotlin.collections.CollectionsKt.sortWith(albums, (a, b) -> kotlin.comparisons.ComparisonsKt.compareValues(((Album) a).getName(), ((Album) b).getName()));
        // The camera path is the public DCIM directory plus /Camera. An album matches when its
        // first image's parent directory equals that path exactly.
        String cameraDir = new StringBuilder()
                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString())
                .append(File.separator).append("Camera").toString();
        // The camera folder is moved to the front of the list
        for (Object candidate : albums) {
            String firstPath = ((ImageItem) ((Album) candidate).getListImage().get(0)).getPath();
            if (kotlin.jvm.internal.Intrinsics.areEqual(new File(firstPath).getParent(), cameraDir)) {
                cameraAlbum = candidate;
                break;
            }
        }
        Album camera = (Album) cameraAlbum;
        // Removing and then inserting at 0 puts the camera album ahead of the sorted rest. With no
        // match the order is left unchanged.
        if (camera != null) {
            albums.remove(camera);
            albums.add(0, camera);
        }
        Log.d("jdoe", new StringBuilder("PickPhotoViewModel_loadImage_171: total = ").append(allImages.size()).toString());
        String allTitle = this.context.getString(com.dorvetor.videoslideshow.videomaker.R.string.tv_all);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allTitle, "context.getString(R.string.tv_all)");
        // Added last so it lands ahead of the camera album. Its bucket id is empty, and the
        // refresh job matches that value to re-select it after a reload.
        albums.add(0, new Album("", allTitle, allImages));
        // onLoaded gets the same list object this method built; nothing here touches the list
        // afterwards.
        this.onLoaded.invoke(albums);
        return kotlin.Unit.INSTANCE;
    }
}
