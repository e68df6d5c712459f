/*
 * GL shader compile and link helpers, an SVG-to-PictureDrawable decoder, and reflective View
 * helpers for setFrame and mViewFlags, plus empty or pass-through implementations of several
 * callback interfaces. compileShader produces the shader ids that linkProgram attaches. The
 * reflective helpers share static fields that cache the lookup: the first call looks for the
 * member once and sets its checked flag, and later calls reuse the cached member or do nothing if
 * none was found.
 */
package com.bumptech.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.opengl.GLES20;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ads.ConstantValue;
import ads.ValueObserver;

import parser.Lengths;
import parser.ScaleHandler;

import reader.Length;
import reader.LengthException;

import internal.RendererProvider;
import internal.RendererRegistry;

import provider.ProviderKey;
import provider.Providers;
import provider.ValueSource;

import engine.Resource;

import svg.SvgDocument;

import options.Options;

import store.ItemStore;

import resource.SimpleResource;

import output.Flushable;

import lookup.Lookup;

import cache.Cache;
import cache.CacheEntry;

public class GlViewUtils implements ItemStore, ValueObserver,
    ScaleHandler, ValueSource, Cache, Lookup {

    public static final ConstantValue ZERO_CONST = new ConstantValue(1);

    public static final GlViewUtils INSTANCE_A = new GlViewUtils();

    public static final GlViewUtils INSTANCE_B = new GlViewUtils();
    public static final GlViewUtils INSTANCE_G = new GlViewUtils();
    public static final GlViewUtils INSTANCE_H = new GlViewUtils();

    public static boolean viewFlagsChecked;

    public static boolean setFrameChecked;

    public static Method setFrameMethod;

    public static Field viewFlagsField;

    /**
     * Returns a compiled shader id. If creation or compilation fails, the shader is deleted and a
     * RuntimeException carrying the source is thrown, so callers never receive 0.
     */
    public static final int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] status = new int[1];
            // Writes the compile status into status[0]; zero means failure.
            GLES20.glGetShaderiv(shader, 35713, status, 0);
            if (status[0] == 0) {
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        if (shader == 0) {
            Log.e("compileShader", String.valueOf(source));
            throw new RuntimeException(String.valueOf(source));
        }
        return shader;
    }

    /**
     * Attribute locations are bound before linking, because bindings take effect only at link
     * time; attributes {"aPos", "aTex"} get locations 0 and 1. The shaders stay attached and are
     * not deleted here.
     */
    public static final int linkProgram(int vertexShader, int fragmentShader, String[] attributes) {
        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            int length = attributes.length;
            for (int index = 0; index < length; index++) {
                GLES20.glBindAttribLocation(program, index, attributes[index]);
            }
            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, 35714, status, 0);
            // Zero in status[0] means linking failed, so the program is deleted.
            if (status[0] == 0) {
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        if (program != 0) {
            return program;
        }
        throw new RuntimeException("Error creating program.");
    }

    /**
     * Uses the root's width and height when both are absolute, otherwise derives the missing side
     * from the viewBox aspect ratio, and falls back to 512 by 512 when neither is possible.
     */
    @Override
    public Resource decode(Resource resource, Options options) {
        SvgDocument document = (SvgDocument) resource.get();
        SvgDocument.Root root = document.root;
        SvgDocument.ViewBox viewBox = root.viewBox;
        Picture pictureCreatePicture;
        SvgDocument.Length width = root.width;
        SvgDocument.Length height = root.height;

        // Percentages need a container size, so either one rules out this branch.
        if (width != null && width.unit != SvgDocument.LengthUnit.percent
            && height != null && height.unit != SvgDocument.LengthUnit.percent) {
            pictureCreatePicture = document.createPicture((int) Math.ceil(width.toPixels(96.0f)), (int) Math.ceil(root.height.toPixels(96.0f)));
        } else if (width != null && viewBox != null) {
            float widthPixels = width.toPixels(96.0f);
            pictureCreatePicture = document.createPicture((int) Math.ceil(widthPixels), (int) Math.ceil(viewBox.height * widthPixels / viewBox.width));
        } else if (height != null && viewBox != null) {
            float heightPixels = height.toPixels(96.0f);
            pictureCreatePicture = document.createPicture((int) Math.ceil(viewBox.width * heightPixels / viewBox.height), (int) Math.ceil(heightPixels));
        } else {
            pictureCreatePicture = document.createPicture(512, 512);
        }
        return new SimpleResource(new PictureDrawable(pictureCreatePicture));
    }

    /**
     * If View has no such method, the cached Method stays null and every call does nothing.
     * IllegalAccessException is ignored, while an exception thrown by setFrame itself is rethrown
     * wrapped in a RuntimeException.
     */
    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameChecked) {
            try {
                setFrameMethod =
                    View.class.getDeclaredMethod("setFrame", int.class, int.class, int.class, int.class);
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameChecked = true;
        }

        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e2) {
                throw new RuntimeException(e2.getCause());
            }
        }
    }

    // Clears bits 0xc of mViewFlags and sets the given value.
    public void setViewFlags(View view, int value) {
        // The field is looked up once; if it is missing, later calls do nothing.
        if (!viewFlagsChecked) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);

            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsChecked = true;
        }

        Field field = viewFlagsField;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // value is ORed in without masking, so any bits it carries outside 0xc are also
                // set.
                viewFlagsField.setInt(view, (flags & (-13)) | value);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    @Override
    public Object getValue() {
        ProviderKey key = Providers.KEY;
        // Fetches RendererRegistry's provider on each call and casts it to RendererProvider; any
        // other provider type throws ClassCastException.
        return ((RendererProvider) RendererRegistry.INSTANCE.provider.getProvider()).get();
    }

    /**
     * The range, clear, set and remove callbacks do nothing and getItem always returns null, so
     * this instance holds no items.
     */
    @Override
    public void onRange(int i, long j, long j2) {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onSet(CacheEntry entry) {
    }

    @Override
    public void remove(int i) {
    }

    @Override
    public CacheEntry getItem(int i) {
        return null;
    }

    /**
     * Expects a Flushable and flushes it.
     */
    @Override
    public void accept(Object flushable) {
        ((Flushable) flushable).flush();

    }

    /**
     * Resolves the length, scales it and rounds to the nearest int, returned boxed;
     * ValueHolder.scale returns the same product without rounding.
     */
    @Override
    public Object scale(Length length, float factor) throws LengthException {
        return Math.round(Lengths.resolve(length) * factor);
    }
}
