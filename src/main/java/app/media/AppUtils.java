package app.media;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import ads.AdAction;
import ads.IndexedCallback;
import ads.IndexedTask;
import ads.ObjectConsumer;

import df.AppCoroutineUtils;
import async.CoroutineExceptionHandler;
import df.Dispatchers;
import async.ExceptionHandling;
import async.MainDispatcher;
import async.SupervisorJob;

import checks.Intrinsics;

import components.ViewBindings;

import config.ConfigStore;
import config.ConfigStores;
import config.ConfigSupplier;

import contexts.DelayKt;

import continuations.EmptyContextFunction1Continuation;
import continuations.EmptyContextFunction2Continuation;
import continuations.Function1Continuation;
import continuations.Function2Continuation;

import coroutineimpl.BaseContinuation;
import coroutineimpl.ContinuationImpl;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import flags.ValueFlag;

import functions.Function1;
import functions.Function2;

import holders.ValueHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import maindispatch.MainDispatcherLoader;

import player.PlayerUtil;

import scheduling.DefaultScheduler;

import setup.Setup;
import setup.SetupBuilder;

public class AppUtils implements ObjectConsumer, ConfigSupplier {
    public static final AppUtils INSTANCE = new AppUtils();
    public static final IndexedCallback CALLBACK = new IndexedCallback(1);
    public static final IndexedTask TASK = new IndexedTask(1);
    public static volatile ValueHolder holder = new ValueHolder(null);
    /**
     * These tables have 16 entries, so any index outside 0..15 throws.
     */
    public static final int[] CHANNEL_COUNTS = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000,
            24000, 48000, -1, -1};
    public static final int[] BITRATES = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152,
            1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    public static final AppUtils SHARED = new AppUtils();

    public AppUtils() {
    }

    public AppUtils(SetupBuilder builder) {
        // The built setup is not kept.
        new Setup(builder.firstOption, builder.secondOption, builder.fifthOption, builder.sixthOption,
                builder.seventhOption, builder.eighthOption, builder.ninthOption, builder.tenthOption,
                builder.eleventhOption, builder.thirdOption, builder.twelfthOption, builder.thirteenthOption);
    }

    @Override // ads.ObjectConsumer
    public void accept(Object obj) {
        ((AdAction) obj).perform();
    }

    @Override // config.ConfigSupplier
    public Object getConfigLong() {
        ConfigStore store = ConfigStores.DEFAULT;
        return ValueFlag.INSTANCE.get().value();
    }

    public static final Object getComponent(Context context, Class<?> serviceType) {
        // A null context fails here, before the application context is looked up.
        Intrinsics.checkParameterNotNull(context, "context");
        return ViewBindings.getEntryPoint(DelayKt.getApplication(context.getApplicationContext()), serviceType);
    }

    /**
     * Never returns null. A missing asset or a parse failure gives an empty list. A failing
     * element keeps the elements converted before it.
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
            Intrinsics.checkExpressionNotNull(inputStream, "am.open(fileName!!)");
            byte[] bArr = new byte[inputStream.available()];
            inputStream.read(bArr);
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkExpressionNotNull(forName, "forName(\"UTF-8\")");
            str = new String(bArr, forName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Null when the asset cannot be opened or read. The stream is closed in either case.
        return str;
    }

    /**
     * Codes 0..5 map to 1..6 (code 3 gives 4). Any other code gives 1.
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

    public static final <T> Continuation<T> createCoroutineUnintercepted(Function1<? super Continuation<? super T>, ? extends Object> function1, Continuation<? super T> completion) {
        Intrinsics.checkParameterNotNull(function1, "<this>");
        Intrinsics.checkParameterNotNull(completion, "completion");
        // Compiled suspend lambdas build their own continuation. Other functions are wrapped, so
        // no dispatcher is involved either way.
        if (function1 instanceof BaseContinuation) {
            return ((BaseContinuation) function1).create(completion);
        }
        CoroutineContext context = completion.getContext();
        // An empty context gets its own wrapper type. Any other context is stored in the wrapper.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new EmptyContextFunction1Continuation(completion, function1);
        }
        return new Function1Continuation(completion, context, function1);
    }

    public static final <R, T> Continuation<T> createCoroutineUnintercepted(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> completion) {
        Intrinsics.checkParameterNotNull(function2, "<this>");
        Intrinsics.checkParameterNotNull(completion, "completion");
        // Same as the one-argument form, with the receiver r passed to create or kept in the
        // wrapper.
        if (function2 instanceof BaseContinuation) {
            return ((BaseContinuation) function2).create(r, completion);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new EmptyContextFunction2Continuation(completion, function2, r);
        }
        return new Function2Continuation(completion, context, function2, r);
    }

    // Returns the scope stored in the lifecycle, creating and registering one if none is stored yet.
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        Intrinsics.checkParameterNotNull(owner, "<this>");
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkExpressionNotNull(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl scope;
        MainDispatcher mainDispatcher;
        do {
            scope = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (scope != null) {
                return scope;
            }
            SupervisorJob job = new SupervisorJob(null);
            DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
            mainDispatcher = MainDispatcherLoader.dispatcher;
            // The scope runs on the immediate main dispatcher under its own SupervisorJob.
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, mainDispatcher.immediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.a_5.compareAndSet(null, scope));
        // Only the scope that won the compareAndSet reaches this launch, so it runs once per
        // lifecycle.
        AppCoroutineUtils.launch(scope, mainDispatcher.immediate(), new androidx.lifecycle.o_2(scope, null), 2);
        return scope;
    }

    // Falls back to the global handling when no handler is installed or the handler fails.
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(exception);
                return;
            }
        } catch (Throwable e) {
            // A handler that rethrows the same exception is not wrapped. A different failure is
            // reported instead, with it as the cause, after both are passed to e_2.a.
            if (exception != e) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", e);
                com.bumptech.glide.e_2.a(wrapped, exception);
                exception = wrapped;
            }
            ExceptionHandling.handleUncaught(context, exception);
            return;
        }
        ExceptionHandling.handleUncaught(context, exception);
    }

    // Returns the intercepted continuation, caching it on the continuation.
    public static final Continuation intercepted(Continuation continuation) {
        // Continuations that are not ContinuationImpl are returned unchanged.
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                CoroutineContext context = impl.getContext();
                int marker = ContinuationInterceptor.MARKER;
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key.INSTANCE);
                // Without an interceptor, or if it returns null, the continuation itself is
                // cached. Either way the lookup happens only once.
                if (interceptor == null || (continuation = interceptor.interceptContinuation(impl)) == null) {
                    continuation = impl;
                }
                impl.intercepted = continuation;
            }
        }
        return continuation;
    }

    public static final boolean permitsRequestBody(String method) {
        // Every method but GET and HEAD may carry a body.
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low ones. For example, 1L << 32 hashes to 1.
        return (int) (value ^ (value >>> 32));
    }

    /**
     * The start value is fixed at 0. At time = duration / 2 the result is change / 2. At time =
     * duration it is change.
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

    public static long addRoundedDelta(long oldValue, long newValue, long oldStartValue, int notifyLevel) {
        // The change since oldStartValue is scaled by scaleLargeTimestamp before it is added to
        // oldValue.
        return oldValue + PlayerUtil.scaleLargeTimestamp(newValue - oldStartValue, 1000000L, notifyLevel);
    }
}
