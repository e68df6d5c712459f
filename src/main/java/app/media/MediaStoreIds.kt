package app.media

import android.content.Context
import android.provider.MediaStore

/** MediaStore id of the file at this absolute path; 0 when MediaStore has no row for it. */
fun String.getMediaId(context: Context): Long {
    context.contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        arrayOf(MediaStore.MediaColumns._ID),
        MediaStore.MediaColumns.DATA + "=?",
        arrayOf(this),
        null
    )?.use { cursor ->
        if (cursor.moveToFirst()) return cursor.getLong(0)
    }
    return 0
}
