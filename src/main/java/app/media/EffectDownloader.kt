package app.media

import android.content.Context
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run before a download (on the IO dispatcher): asks the content host whether it answers and hands
 * the answer to result on the main thread (the handlers update their lists). The download itself
 * is started by result.
 */
class EffectDownloader(
    val context: Context,
    val result: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val reachable = try {
            val connection = URL(ApiHelper.instance.urlResource()).openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                connection.responseCode > 0
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        withContext(Dispatchers.Main) { result(reachable) }
    }

    suspend fun execute() = invoke()

    suspend fun run() = invoke()
}
