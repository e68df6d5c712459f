/*
 * Carries the objects a load shares: array and bitmap pools, registry, engine, target factory,
 * transition map, default listeners, default options and log level. It wraps the application
 * context rather than the context passed in, so holding it does not keep an activity alive. Every
 * field is set once in the constructor except lazyRequestOptions, which starts null.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

import pool.ArrayPool;

import engine.BitmapPool;

import request.RequestListener;
import request.RequestOptions;

public final class GlideContext extends ContextWrapper {

    public static final TransitionOptions DEFAULT_TRANSITION = new TransitionOptions<>();

    public final GlideComponents.ImageViewTargetFactory imageViewTargetFactory;

    public final GlViewUtils engine;

    public final Map<Class<?>, TransitionOptionsBase<?, ?>> decoderMap;

    public final GlideRegistry registry;

    public final List<RequestListener<Object>> defaultRequestListeners;

    public final ContextOptions defaultOptions;

    public final int logLevel;

    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;
    public RequestOptions lazyRequestOptions;

    public GlideContext(Context context, ArrayPool arrayPool,
                        GlideRegistry registry,
                        GlViewUtils engine,
                        GlideComponents.ImageViewTargetFactory imageViewTargetFactory,
                        Map<Class<?>, TransitionOptionsBase<?, ?>> decoderMap,
                        List<RequestListener<Object>> defaultRequestListeners,
                        BitmapPool bitmapPool,
                        ContextOptions options,
                        int logLevel) {
        // The application context is taken here, so any Context, an Activity included, may be
        // passed.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.engine = engine;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.defaultRequestListeners = defaultRequestListeners;
        this.decoderMap = decoderMap;
        this.bitmapPool = bitmapPool;
        this.defaultOptions = options;
        this.logLevel = logLevel;
    }
}
