/*
 * Queries MediaStore for MP4 videos, newest first, and keeps those with a non-zero size and a
 * duration of at least one second. It groups them into albums by bucket id and passes the list to
 * onLoaded. The list holds an All album with every kept video first, then the other albums sorted
 * by name. invoke builds a new job and runs invokeSuspend directly. A null cursor yields only an
 * empty All album.
 */
package app.frame;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel$loadVideo$1", f = "PickVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PickVideoLoadVideoJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final Context context;

    // Receives the album list once, at the end of invokeSuspend.
    public final kotlin.jvm.functions.Function1<ArrayList<AlbumVideo>, kotlin.Unit> onLoaded;

    public PickVideoLoadVideoJob(Context context, kotlin.jvm.functions.Function1<? super ArrayList<AlbumVideo>, kotlin.Unit> onLoaded, kotlin.coroutines.Continuation<? super PickVideoLoadVideoJob> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.onLoaded = (kotlin.jvm.functions.Function1<ArrayList<AlbumVideo>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onLoaded;
    }

    // Copies the job for a new continuation, keeping the same context and callback.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PickVideoLoadVideoJob(this.context, this.onLoaded, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> o) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
        // A fresh job is built per call; the result of invokeSuspend is dropped and Unit is
        // returned.
        PickVideoLoadVideoJob job = new PickVideoLoadVideoJob(this.context, this.onLoaded, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cursor cursor;
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList albums = new ArrayList<>();
        // LinkedHashMap keeps the first-seen bucket order until the name sort below.
        LinkedHashMap albumsByBucket = new LinkedHashMap<>();
        ArrayList<Video> allVideos = new ArrayList<>();
        String[] projection = {"_data", "_id", "bucket_id", "duration", "title", "_size"};
        String[] mimeTypes = {"video/mp4"};
        // From API 30 the query passes Bundle args, sorting by date_modified in direction 1, which
        // is descending, with a null projection for all columns. Older versions use the six-column
        // projection and a DESC sort string.
        if (Build.VERSION.SDK_INT >= 30) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
            bundle.putInt("android:query-arg-sort-direction", 1);
            bundle.putString("android:query-arg-sql-selection", "mime_type=? or mime_type=? or mime_type=? or mime_type=?");
            bundle.putStringArray("android:query-arg-sql-selection-args", mimeTypes);
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, bundle, null);
        } else {
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "mime_type=? or mime_type=? or mime_type=? or mime_type=?", mimeTypes, "date_modified DESC");
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                    // duration is read with getColumnIndexOrThrow, so a cursor lacking that column
                    // throws, and the catch below closes the cursor before rethrowing.
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                    // Empty files and videos shorter than one second are skipped
                    if (size != 0L && duration >= 1000L) {
                        // For example, a 999 ms clip is dropped and a 1000 ms clip is kept;
                        // MediaStore reports duration in milliseconds.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "path");
                        // The folder name is the last segment of the parent path
                        String parentPath = path.substring(0, path.lastIndexOf("/"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentPath, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        // For /storage/emulated/0/Movies/trip.mp4, parentPath is
                        // /storage/emulated/0/Movies and folderName is Movies.
                        String folderName = parentPath.substring(parentPath.lastIndexOf("/") + 1, parentPath.length());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(folderName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        Video video = new Video(title, path, duration, 0L, 24);
                        // The first video of a bucket creates its album and later ones are
                        // appended, so every album holds at least one video.
                        if (!albumsByBucket.containsKey(bucketId)) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bucketId, "bucketId");
                            ArrayList firstVideos = kotlin.collections.CollectionsKt.arrayListOf(new Video[]{video});
                            albumsByBucket.put(bucketId, new AlbumVideo(bucketId, folderName, firstVideos));
                        } else {
                            AlbumVideo albumVideo = (AlbumVideo) albumsByBucket.get(bucketId);
                            if (albumVideo != null) {
                                ArrayList<Video> listVideo = albumVideo.getListVideo();
                                if (listVideo != null) {
                                    listVideo.add(video);
                                }
                            }
                        }
                        // Every kept video also goes into allVideos, in cursor order.
                        allVideos.add(video);
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) albumsByBucket.entrySet()) {
                    String bucketKey = (String) entry.getKey();
                    albums.add((AlbumVideo) entry.getValue());
                }
                cursor.close();
            } catch (Throwable error) {
                // On any error the cursor is closed with the error attached and the error is
                // rethrown, so onLoaded is not called.
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, error);
                }
            }
            kotlin.io.CloseableKt.closeFinally(cursor, null);
        }
        // The name sort via compareValues puts a null name first. Unlike the image loader, there
        // is no camera reordering here.
        kotlin.collections.CollectionsKt.sortWith(albums, (a, b) -> kotlin.comparisons.ComparisonsKt.compareValues(((AlbumVideo) a).getName(), ((AlbumVideo) b).getName()));
        String allTitle = this.context.getString(com.dorvetor.videoslideshow.videomaker.R.string.tv_all);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allTitle, "context.getString(R.string.tv_all)");
        // Inserted at index 0 after sorting, with an empty bucket id, so All always comes first.
        albums.add(0, new AlbumVideo("", allTitle, allVideos));
        this.onLoaded.invoke(albums);
        return kotlin.Unit.INSTANCE;
    }
}
