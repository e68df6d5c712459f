/*
 * Builds a main-looper Handler whose messages are asynchronous, so they are not held back by
 * synchronization barriers, and picks how to build it by API level.
 */
package app.handler

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null
    
    // Builds the main-thread context once; any failure is ignored.
    init {
        runCatching {
            HandlerContext(
                createMainHandler(
                    Looper.getMainLooper()
                ),
                null,
                false,
            )
        }
            .getOrNull()
    }
    
    @SuppressLint("SoonBlockedPrivateApi")
    fun createMainHandler(
        looper: Looper,
    ): Handler {
        // From API 28, the static createAsync factory is looked up and invoked by reflection with
        // a null receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java,
            )
            return createAsyncMethod.invoke(null, looper) as Handler

        } else {
            @Suppress("DiscouragedPrivateApi")
            val asyncConstructor: Constructor<Handler> = try {
                // Before API 28, the hidden constructor taking a looper, a callback and an async
                // flag is used, with true passed for the flag.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType!!,
                )
            } catch (e: NoSuchMethodException) {
                // If that constructor is absent, a plain synchronous handler on the same looper is
                // returned instead.
                return Handler(looper)
            }
            return asyncConstructor.newInstance(looper, null, true)
        }
    }
}
