/*
 * Glide module that, in registerComponents, adds a transcoder from Svg to PictureDrawable and an
 * InputStream-to-Svg decoder in the legacy_append bucket. It also adds model loaders that turn
 * UrlModel and DataModel values into InputStreams using the context. Appended entries go after any
 * already registered for the same types.
 */
package com.dorvetor.videoslideshow.videomaker.util.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.GlViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import dd.DataLoader;
import dd.DataModel;

import i3.LoaderFactory;

import java.io.InputStream;

import l3.LibraryGlideModule;

import pd.UrlLoader;
import pd.UrlModel;

import t3.Svg;

public class SvgModule extends LibraryGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(Svg.class, PictureDrawable.class, new GlViewUtils()).append("legacy_append", InputStream.class, Svg.class, new LoaderFactory(1))
                .append(UrlModel.class, InputStream.class, new UrlLoader.Factory(context))
                .append(DataModel.class, InputStream.class, new DataLoader.Factory(context));
    }
}
