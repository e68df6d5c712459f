/*
 * Provides static helpers that share no state: looking up a Hilt entry point from any context,
 * reading an asset as UTF-8 text or as a JSON array converted element by element with Gson, thin
 * pass-throughs to Kotlin coroutine intrinsics, and small numeric helpers for hashing, easing and
 * timestamp scaling. Asset reading swallows errors, so readAssetText returns null and
 * readAssetList returns a list holding whatever was converted before the failure.
 */
package app.media;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();
    public static final int[] CHANNEL_COUNTS = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000,
            24000, 48000, -1, -1};
    public static final int[] BITRATES = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152,
            1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    public static final AppUtils SHARED = new AppUtils();

    public AppUtils() {
    }

    /**
     * Resolves through the application context, so passing an activity still yields the
     * application-level entry point.
     */
    public static final Object getComponent(Context context, Class<?> serviceType) {
        Intrinsics.checkNotNullParameter(context, "context");
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), serviceType);
    }

    /**
     * A missing asset makes readAssetText return null, the parse then throws, and the catch leaves
     * the list empty; a bad element keeps the elements converted before it.
     */
    public static final List readAssetList(Context context, String file, Class cls) {
        String readAssetText = readAssetText(context, file);
        ArrayList list = new ArrayList();
        try {
            JsonArray asJsonArray = new JsonParser().parse(readAssetText).getAsJsonArray();
            Gson gson = new Gson();
            Iterator<JsonElement> it = asJsonArray.iterator();
            while (it.hasNext()) {
                list.add(gson.fromJson(it.next(), cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static final String readAssetText(Context context, String fileName) {
        String str = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(inputStream, "am.open(fileName!!)");
            // The buffer is sized by available() and filled by a single read, so the text is
            // complete only when the stream reports and delivers the whole asset at once.
            byte[] bArr = new byte[inputStream.available()];
            inputStream.read(bArr);
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(\"UTF-8\")");
            str = new String(bArr, forName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // A failed open leaves inputStream null, so there is nothing to close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * Returns code + 1 for codes 0 to 5, e.g. code 3 matches t = 4; any other code falls back to
     * 1.
     */
    public static int indexFromCode(int code) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int t = values[i];
            if (t - 1 == code) {
                return t;
            }
        }
        return 1;
    }

    /**
     * Creates the coroutine without dispatching through its interceptor; it runs only once the
     * returned continuation is resumed.
     */
    public static final <T> Continuation<T> createCoroutineUnintercepted(Function1<? super Continuation<? super T>, ? extends Object> function1, Continuation<? super T> completion) {
        return (Continuation<T>) IntrinsicsKt.createCoroutineUnintercepted((Function1) function1, (Continuation) completion);
    }

    /**
     * Same, for a lambda with a receiver, which gets r when the coroutine starts.
     */
    public static final <R, T> Continuation<T> createCoroutineUnintercepted(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> completion) {
        return (Continuation<T>) IntrinsicsKt.createCoroutineUnintercepted((Function2) function2, r, (Continuation) completion);
    }

    // Returns the scope stored in the lifecycle, creating and registering one if none is stored yet.
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    // Falls back to the global handling when no handler is installed or the handler fails.
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    // Returns the intercepted continuation, caching it on the continuation.
    public static final Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * The comparison is exact and case-sensitive, so "get" or a null method counts as permitting a
     * body.
     */
    public static final boolean permitsRequestBody(String method) {
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    /**
     * XORs the high 32 bits into the low ones and truncates, as Long.hashCode does; e.g.
     * 0x100000001 becomes 0x100000000, whose low 32 bits are 0.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Cubic ease-in-out starting at 0: before the midpoint the result is change/2·f³, and after it
     * change/2·((f−2)³+2); e.g. time 5, change 10 and duration 10 give f = 1, take the second
     * branch, and return 5·(−1+2) = 5.
     */
    public static float easeInOutCubic(float time, float change, float duration) {
        float f = time / (duration / 2.0f);
        float f2 = change / 2.0f;
        if (f < 1.0f) {
            return (f2 * f * f * f) + 0.0f;
        }
        float f3 = f - 2.0f;
        return (((f3 * f3 * f3) + 2.0f) * f2) + 0.0f;
    }

    /**
     * Scales the delta since oldStartValue by 1000000/notifyLevel and adds it to oldValue; e.g. a
     * delta of 90000 with notifyLevel 90000 adds 1000000.
     */
    public static long addRoundedDelta(long oldValue, long newValue, long oldStartValue, int notifyLevel) {
        return oldValue + Util.scaleLargeTimestamp(newValue - oldStartValue, 1000000L, notifyLevel);
    }
}
