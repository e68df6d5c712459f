/*
 * Static helpers used across the app: a storage-directory lookup, string and collection checks,
 * copying an ancestor's hint into an input editor, draining a Reader, escaping bytes into
 * printable text, and small float-math and view-tag helpers. The class also works as a callback
 * object through its interfaces: getValue returns the registry provider's current value, and
 * accept resets a Releasable. The three static instances share no state, so any of them can be
 * passed where one of those interfaces is expected.
 */
package com.bumptech.glide;

import util.FileUtils;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.LifecycleOwner;

import text.TextSearch;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import adutil.Extension;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import ads.Consumer;
import ads.IntHolder;
import ads.Resolver;

import internal.ByteString;
import internal.Registry;

import provider.ProviderKey;
import provider.Providers;
import provider.ValueSource;

import callbacks.Releasable;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.ViewTags;

public class CommonHelper implements Resolver, Extension, Consumer, ValueSource {

    public static final CommonHelper INSTANCE = new CommonHelper();

    public static final IntHolder FIRST_INSTANCE = new IntHolder(1);

    public static final CommonHelper SECOND_INSTANCE = new CommonHelper();

    /**
     * Creates the "MusicSplit" directory, under the path FileUtils builds for the app instance,
     * when it is missing. It then returns the directory's absolute path; the boolean from mkdirs
     * is not consulted.
     */
    public static final String getMusicSplitDir() {
        File file = new File(FileUtils.buildPath(MyApp.instance, null, new StringBuilder(), "/MusicSplit"));
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        return absolutePath;
    }

    /**
     * Returns the index of the first character at or after startIndex that also appears in chars.
     * When nothing matches it returns text.length(), so callers can use the result directly as an
     * end bound; for text "a,b", chars ",;" and start 0 the result is 1.
     */
    public static final int indexOfAny(String text, String chars, int startIndex) {
        int length = text.length();
        for (int index = startIndex; index < length; index++) {
            if (TextSearch.containsChar(chars, text.charAt(index))) {
                return index;
            }
        }
        return text.length();
    }

    /**
     * Null, whitespace-only strings, empty maps, empty lists and empty object arrays count as
     * empty. Any other type returns false, including an empty Set.
     */
    public static boolean isEmptyValue(Object obj) {
        if (obj == null) {
            return true;
        }
        if ((obj instanceof String) && ((String) obj).trim().length() == 0) {
            return true;
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj instanceof List) {
            return ((List) obj).isEmpty();
        }
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }

    /**
     * Fills the hint only when a connection exists and the editor has no hint yet; in that case
     * editorInfo must be non-null.
     */
    public static InputConnection attachHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        ViewParent parent = view.getParent();
        // Climbs the ancestors to the first one implementing WithHint, and stops at the first
        // parent that is not a View, such as the root of the hierarchy.
        while (true) {
            if (!(parent instanceof View)) {
                break;
            } else if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                break;
            } else {
                parent = parent.getParent();
            }
        }
        return inputConnection;
    }

    /**
     * Copies 8192 characters at a time until read returns a negative count, and leaves the reader
     * open for the caller to close.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] chunk = new char[8192];
        int read = reader.read(chunk);
        while (read >= 0) {
            stringWriter.write(chunk, 0, read);
            read = reader.read(chunk);
        }
        String result = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(result, "buffer.toString()");
        return result;
    }

    /**
     * Returns the candidate in 1..3 whose value minus one equals the argument, so 0 maps to 1 and
     * 2 maps to 3; any argument outside 0..2 falls back to 1.
     */
    public static int fromValue(int value) {
        for (int index = 0; index < 3; index++) {
            int candidate = new int[]{1, 2, 3}[index];
            if (!(candidate == 0 ? false : true)) {
                throw null;
            }
            if (candidate - 1 == value) {
                return candidate;
            }
        }
        return 1;
    }

    /**
     * Backslash-escapes the quotes and the backslash, gives the common control characters their
     * letter escapes, copies printable ASCII as is, and writes every other byte as a three-digit
     * octal escape.
     */
    public static String escapeBytes(ByteString byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte byteAt = byteString.byteAt(i);
            if (byteAt == 34) {
                sb.append("\\\"");
            } else if (byteAt == 39) {
                sb.append("\\'");
            } else if (byteAt != 92) {
                switch (byteAt) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Bytes are signed, so values above 127 arrive negative and fail the range
                        // test, but the masks still pick the right bits: byte 0xFF gives digits 3,
                        // 7 and 7, for the output "\377".
                        if (byteAt < 32 || byteAt > 126) {
                            sb.append('\\');
                            sb.append((char) ((((byteAt >>> 6) & 3) + 48)));
                            sb.append((char) ((((byteAt >>> 3) & 7) + 48)));
                            sb.append((char) (((byteAt & 7) + 48)));
                            break;
                        } else {
                            sb.append((char) byteAt);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    @Override
    public Object getValue() {
        ProviderKey key = Providers.KEY;
        return Registry.INSTANCE.getProvider().get();
    }

    /**
     * The message is formatted only when the check fails.
     */
    public static void checkState(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /**
     * Math.hypot avoids overflow in the intermediate squares.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * A fraction of 0 gives start and 1 gives end; for start 10, end 20 and fraction 0.25 the
     * result is 12.5. Fractions outside 0..1 extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return ((1.0f - fraction) * start) + (end * fraction);
    }

    /**
     * Stores the owner under the view_tree_lifecycle_owner tag key, where a lookup by that same
     * key finds it.
     */
    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        view.setTag(ViewTags.view_tree_lifecycle_owner, lifecycleOwner);
    }

    /**
     * Expects a Releasable; any other object throws ClassCastException.
     */
    @Override
    public void accept(Object releasableState) {
        ((Releasable) releasableState).reset();
    }
}
