/*
 * Holds one filter entry made of a name, a path and an optional bitmap; the bitmap can be set
 * later, and equality and hashing use only name and path, so entries differing only in bitmap
 * compare equal.
 */
package app.filter;

import android.graphics.Bitmap;

import java.util.Objects;

public final class Filter2 {
    private Bitmap bitmapSource;
    private String name;
    private String path;

    @Override
    public final String toString() {
        return new StringBuilder("Filter(name=").append(name).append(", path=").append(path).append(')')
                .toString();
    }

    public final Bitmap getBitmapSource() {
        return bitmapSource;
    }

    public final String getName() {
        return name;
    }

    public final String getPath() {
        return path;
    }

    public final void setBitmapSource(Bitmap bitmapSource) {
        this.bitmapSource = bitmapSource;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Filter2)) {
            return false;
        }
        Filter2 other = (Filter2) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(path, other.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as name*31 + path, matching the two fields equals compares; both must be
        // non-null here.
        int result = name.hashCode() * 31;
        return path.hashCode() + result;
    }
}
