/*
 * Groups unrelated static helpers: null and range precondition checks, a primitive-to-wrapper
 * class mapping, XmlPullParser position and attribute tests, a reflective main-looper probe, and
 * two builders that turn animation names into AnimItem lists. The builders differ in one way. One
 * marks every name as downloaded. The other checks for each name in the EffectAnim folder under
 * the app files directory. The helpers share no state.
 */
package app.media;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;


import app.enums.DownloadState;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;



/**
 * A mixed set of static helpers.
 */
public final class GeneralUtils {

    public GeneralUtils() {
    }






    /**
     * The key is checked first, so when both are null the message is "null key in entry:
     * null=null".
     */
    public static final void checkNotNullEntry(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            throw new NullPointerException("null key in entry: null=" + valueText);
        } else if (value == null) {
            String keyText = String.valueOf(key);
            throw new NullPointerException("null value in entry: " + keyText + "=null");
        }
    }

    /**
     * Every name becomes AnimItem(name, true, DOWNLOADED, 2) with no file check. Each element must
     * be a String, or the cast throws ClassCastException.
     */
    public static final ArrayList toDownloadedAnimItems(List names) {
        ArrayList items = new ArrayList();
        Iterator iterator = names.iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            items.add(new AnimItem(name, true, DownloadState.DOWNLOADED, 2));
        }

        return items;
    }

    public static final ArrayList toAnimItemsWithStatus(List names) {
        ArrayList items = new ArrayList();
        Iterator iterator = names.iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            File file = null;
            // The folder path is rebuilt for each name and created if missing, so the existence
            // test below always runs against a real directory.
            file = new File(MyApp.Companion.getApplicationContext().getFilesDir() + "/EffectAnim");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The status depends only on whether a file named exactly like the item exists
            // directly in that folder.
            DownloadState status = new File(file.getAbsolutePath(), name).exists() ? DownloadState.DOWNLOADED : DownloadState.NOT_DOWNLOAD;
            items.add(new AnimItem(name, false, status, 6));
        }

        return items;
    }
    // Returns the value of the attribute with the given name, or null if there is none
    public static String getAttributeValueByName(final XmlPullParser parser, final String attr) {

        // The first matching attribute wins, and names are compared case-sensitively. A null attr
        // never matches, so the result is null.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(attr)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Checks reflectively whether the main looper of android.os.Looper can be obtained.
     *
     * @return true if the main looper is available.
     */
    public static boolean isMainLooperAvailable() {
        try {
            // Looking the class up by name makes the method return false, rather than fail to
            // link, where android.os.Looper is absent, such as on a plain JVM.
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooperMethod = looperClass.getDeclaredMethod("getMainLooper");
            return getMainLooperMethod.invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
        return false;
    }
    // Whether the parser is at the end tag with the given name
    public static boolean isEndTagNamed(final XmlPullParser parser, final String tag)
            throws XmlPullParserException {
        // The name is read only when the event is END_TAG, and the comparison is case-sensitive.
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(tag);
    }


    /**
     * Only 1 and 2 are valid; every other value, including 0 and negatives, gives false.
     */
    public static final boolean isValidState(int state) {
        boolean valid = true;
        switch (state) {
            case 1:
            case 2:
                break;
            default:
                valid = false;
        }

        return valid;
    }

    /**
     * Maps each primitive type, void included, to its wrapper class; for example int.class gives
     * Integer.class. Any other class, including a wrapper itself, is returned unchanged.
     */
    public static Class wrapPrimitiveClass(Class type) {
        Class wrapped;
        if (type == Integer.TYPE) {
            wrapped = Integer.class;
        } else if (type == Float.TYPE) {
            wrapped = Float.class;
        } else if (type == Byte.TYPE) {
            wrapped = Byte.class;
        } else if (type == Double.TYPE) {
            wrapped = Double.class;
        } else if (type == Long.TYPE) {
            wrapped = Long.class;
        } else if (type == Character.TYPE) {
            wrapped = Character.class;
        } else if (type == Boolean.TYPE) {
            wrapped = Boolean.class;
        } else if (type == Short.TYPE) {
            wrapped = Short.class;
        } else if (type == Void.TYPE) {
            wrapped = Void.class;
        } else {
            wrapped = type;
        }

        return wrapped;
    }

    public static int checkNonNegative(int value, String string) {
        if (value < 0) {
            // For value -1 and name "count" the message is "count cannot be negative but was: -1";
            // the builder is presized from the name's length plus 40.
            String message = (new StringBuilder(40 + string.length())).append(string).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(message);
        } else {
            return value;
        }
    }

    public static void checkRemoveCalled(boolean canRemove) {
        // Guava's checkState throws IllegalStateException with this message when canRemove is
        // false.
        com.google.common.base.Preconditions.checkState(canRemove, "no calls to next() since the last call to remove()");
    }
    // Whether the parser is at a start tag
    public static boolean isStartTag(final XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }

    public static boolean equalsNullable(Object a, Object b) {
        // Two nulls count as equal, and a null b never reaches equals on a non-null a.
        return (a == b) || (a != null && a.equals(b));
    }

    public static boolean isStartTagNamed(final XmlPullParser parser, final String tag)
            throws XmlPullParserException {
        // The && short-circuits, so getName is read only at a start tag.
        return isStartTag(parser) && parser.getName().equals(tag);
    }
}
