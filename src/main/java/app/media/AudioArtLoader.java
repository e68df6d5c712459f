/*
 * Looks up an audio file's album in the MediaStore by its exact file path, then has Glide load
 * that album's artwork into the ImageView. One of ten bundled song thumbnails serves as the
 * placeholder, and also as the image when no row matches. The thumbnail is picked from the index
 * modulo 10, so neighbouring rows of a list get different defaults.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.dorvetor.videoslideshow.videomaker.R;

public final class AudioArtLoader {

    /**
     * The Range lint warning on getColumnIndex is silenced; album_id is requested in the
     * projection, so the column is present whenever a row comes back.
     */
    @SuppressLint({"Range"})
    public static final void loadAlbumArt(ImageView imageView, String filePath, int index) {
        Context context = imageView.getContext();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{"_id", "album_id"};
        // The _data column must equal filePath exactly, passed as a bound argument; only the first
        // matching row is used.
        String selection = "_data=? ";
        String[] selectionArgs = new String[]{filePath};
        Cursor cursor = contentResolver.query(uri, projection,
                selection, selectionArgs, null);
        // A null cursor and an empty result are handled alike: no Glide request is made and the
        // default thumbnail is set directly.
        if (cursor != null && cursor.moveToFirst()) {
            long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            Uri artworkUri = Uri.parse("content://media/external/audio/albumart");
            Uri uri2 = ContentUris.withAppendedId(artworkUri, albumId);
            Log.d("artlog", "index = " + index + ". uri = " + uri2);
            com.bumptech.glide.Glide.with(context)
                    .load(uri2).placeholder(getDefaultThumbRes(index)).into(imageView);
            // Closing here is fine because albumId was already read into a local before the Glide
            // request.
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            imageView.setImageResource(getDefaultThumbRes(index));
        }
    }

    public static final int getDefaultThumbRes(int position) {
        int thumbRes;
        // For example, position 23 gives 3 and ic_thumb_song4. A negative position keeps its sign
        // under %, so -3 falls to default and gives ic_thumb_song10.
        switch (position % 10) {
            case 0:
                thumbRes = R.drawable.ic_thumb_song1;
                break;
            case 1:
                thumbRes = R.drawable.ic_thumb_song2;
                break;
            case 2:
                thumbRes = R.drawable.ic_thumb_song3;
                break;
            case 3:
                thumbRes = R.drawable.ic_thumb_song4;
                break;
            case 4:
                thumbRes = R.drawable.ic_thumb_song5;
                break;
            case 5:
                thumbRes = R.drawable.ic_thumb_song6;
                break;
            case 6:
                thumbRes = R.drawable.ic_thumb_song7;
                break;
            case 7:
                thumbRes = R.drawable.ic_thumb_song8;
                break;
            case 8:
                thumbRes = R.drawable.ic_thumb_song9;
                break;
            default:
                thumbRes = R.drawable.ic_thumb_song10;
        }

        return thumbRes;
    }
}
