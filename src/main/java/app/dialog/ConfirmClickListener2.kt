/*
 * Confirm action for the rename dialog. It checks the typed name, hides the keyboard and builds
 * the new path by replacing the last path segment with the name plus the old extension. On Android
 * 11 and later it only passes the name to the dialog's onNameChanged callback and dismisses. On
 * older versions it renames the file on disk, asks the media scanner to rescan both the new and
 * the old path, updates the dialog's Video and then calls onSuccess. Each failure shows a Snackbar
 * through the dialog and leaves it open.
 */
package app.dialog

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.media.AudioScanListener
import app.media.VideoScanListener
import com.dorvetor.videoslideshow.videomaker.R
import java.io.File

class ConfirmClickListener2(private val dialog: RenameDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // An empty or whitespace-only entry shows an error and returns before the keyboard is
        // hidden.
        if (dialog.binding.edtText.text.toString().trim().isEmpty()) {
            dialog.showError(R.string.error_name)
            return
        }
        val inputMethodManager =
            dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(dialog.binding.edtText.windowToken, 0)
        val name = dialog.binding.edtText.text.toString().trim()
        if (name.isBlank()) {
            dialog.showError(R.string.error_name)
            return
        }
        val path = dialog.video.path.orEmpty()
        // The extension runs from the last dot of the file name, e.g. "/a/clip.mp4" gives ".mp4".
        val dot = path.lastIndexOf('.')
        val extensions = if (dot > path.lastIndexOf('/')) path.substring(dot) else ""
        Log.e("DEV123", "handlerRename: $extensions")
        val pathBefore = path.substring(path.lastIndexOf("/"))
        // For example, path "/a/clip.mp4" and name "trip" give pathBefore "/clip.mp4" and
        // pathAfter "/a/trip.mp4". A file name without a dot gets no extension.
        val pathAfter = path.replace(pathBefore, "/$name$extensions")
        val newName = File(pathAfter)
        // In this branch no file checks run, the Video is left unchanged and onSuccess is not
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11+ the rename itself is left to the caller
            dialog.onNameChanged?.invoke(name)
            dialog.dismiss()
        } else {
            // An existing file at the target name is never overwritten. The error keeps the dialog
            // open.
            if (newName.exists()) {
                dialog.showError(R.string.txt_error_video_exist)
                return
            }
            val file = File(path)
            if (file.exists()) {
                if (file.renameTo(newName)) {
                    // Only a path ending in ".mp3" is scanned as audio with the audio listener.
                    // Every other path is scanned as video.
                    if (path.substring(path.length - 4) == ".mp3") {
                        MediaScannerConnection.scanFile(
                            dialog.context,
                            arrayOf(File(newName, "").toString()),
                            arrayOf("audio/*"),
                            AudioScanListener.INSTANCE
                        )
                        // The old path is scanned as well, so the media index can register that
                        // the file no longer exists there.
                        MediaScannerConnection.scanFile(
                            dialog.context,
                            arrayOf(File(file, "").toString()),
                            arrayOf("audio/*"),
                            AudioScanListener.INSTANCE
                        )
                    } else {
                        MediaScannerConnection.scanFile(
                            dialog.context,
                            arrayOf(File(newName, "").toString()),
                            arrayOf("video/*"),
                            VideoScanListener.INSTANCE
                        )
                        MediaScannerConnection.scanFile(
                            dialog.context,
                            arrayOf(File(file, "").toString()),
                            arrayOf("video/*"),
                            VideoScanListener.INSTANCE
                        )
                    }
                    // The model is updated only after renameTo succeeds, so title and path match
                    // the file on disk. The dialog is dismissed before onSuccess runs.
                    dialog.video.title = name
                    dialog.video.path = pathAfter
                    dialog.dismiss()
                    dialog.onSuccess?.invoke()
                } else {
                    dialog.showError(R.string.filename_invalid)
                }
            } else {
                dialog.showError(R.string.filename_invalid)
            }
        }
    }
}
