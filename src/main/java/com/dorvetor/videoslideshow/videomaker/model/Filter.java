/*
 * Describes a color-lookup filter by display name, lookup asset path and thumbnail path, and
 * builds the matching GlLutFilter when asked. createFilter reads the lookup image from the app's
 * assets through MyApp's application context, so that context must be available whenever the name
 * is not "none". The three strings go to and from a Parcel in one fixed order (name, lookup,
 * thumbnail), and Creator relies on that order. equals and hashCode both use all three fields.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import com.daasuu.gpuv.egl.filter.GlLutFilter;

public final class Filter implements Parcelable {
    /**
     * Android finds this static field by its name when it rebuilds Filter instances from a Parcel.
     */
    public static final Parcelable.Creator<Filter> CREATOR = new Creator();

    private String name;

    private String lookupFilter;

    /**
     * Thumbnail path. It is only exposed through getPathThumb and plays no part in building the
     * GlLutFilter.
     */
    private String pathThumb;

    public Filter(String name, String lookupFilter, String pathThumb) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lookupFilter, "lookupFilter");
        Intrinsics.checkNotNullParameter(pathThumb, "pathThumb");
        this.name = name;
        this.lookupFilter = lookupFilter;
        this.pathThumb = pathThumb;
    }

    /**
     * The name is matched case-insensitively against "none", so "None" and "NONE" both yield an
     * GlLutFilter with no lookup bitmap and no asset access.
     */
    public final GlLutFilter createFilter() {
        String lowerCase = this.name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        GlLutFilter effectState;
        if (Intrinsics.areEqual(lowerCase, "none")) {
            effectState = new GlLutFilter();
        } else {
            AssetManager assets = MyApp.Companion.getAppContext().getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "MyApp.appContext.assets");
            InputStream stream = null;
            Bitmap bitmap = null;
            try {
                stream = assets.open(this.lookupFilter.replace("file:///android_asset/", ""));
                // decodeStream returns null for data it cannot decode, which also reaches
                // GlLutFilter as a null bitmap.
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                // an unreadable lookup asset leaves the bitmap null
            } finally {
                // Closing in finally releases the stream whether decoding succeeded or threw. A
                // failure to close is ignored because by then the bitmap is either decoded or
                // null.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
            // A filter object is still returned when loading failed. Callers get no exception and
            // receive a GlLutFilter built around a null bitmap.
            effectState = new GlLutFilter(bitmap);
        }
        return effectState;
    }

    public int describeContents() {
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPathThumb() {
        return this.pathThumb;
    }

    public String toString() {
        return "Filter(name=" + this.name + ", lookupFilter=" + this.lookupFilter + ", pathThumb=" + this.pathThumb + ")";
    }

    /**
     * The write order must match Creator.createFromParcel, which reads name, lookupFilter and
     * pathThumb back by position.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeString(this.lookupFilter);
        out.writeString(this.pathThumb);
    }

    // Ignores its arguments and creates the "None" filter.
    public Filter(String name, String lookupFilter, String pathThumb, int mask, DefaultConstructorMarker marker) {
        this("None", "", "");
    }

    /**
     * This goes through the marker constructor, which discards its arguments. The result is named
     * "None" with empty lookup and thumbnail paths, so createFilter on it never touches the
     * assets.
     */
    public Filter() {
        this(null, null, null, 7, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Filter)) {
            return false;
        }
        Filter filter = (Filter) other;
        if (!Intrinsics.areEqual(this.name, filter.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lookupFilter, filter.lookupFilter)) {
            return false;
        }
        return Intrinsics.areEqual(this.pathThumb, filter.pathThumb);
    }

    public int hashCode() {
        // The name's hash times 31 and lookupFilter are passed to HashUtil.accumulate, and
        // pathThumb's hash is added last. All three fields that equals compares take part.
        return this.pathThumb.hashCode() + HashUtil.accumulate(this.lookupFilter, this.name.hashCode() * 31, 31);
    }

    public static final class Creator implements Parcelable.Creator<Filter> {
        @Override
        public Filter createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three strings are read in write order. A null string from the parcel is rejected
            // by the constructor's null checks with an exception.
            return new Filter(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    }
}
