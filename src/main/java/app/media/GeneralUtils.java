package app.media;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;

import df.f0_2;
import df.p1_2;

import app.enums.DownloadState;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media3.i82;
import app.media3.lc0;
import app.media3.me_2;
import app.media3.ne_2;
import app.media3.px;
import app.media3.ro2;
import app.media3.rx;
import app.media3.we_2;
import app.media3.zm0;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import r8.sa_2;

import v8.v0_2;
import v8.w0_2;
import v8.x0_2;

/**
 * A mixed set of static helpers, plus instances that serve the implemented interfaces.
 */
public final class GeneralUtils implements ne_2, i82, ro2, px, zm0, v0_2 {

    public GeneralUtils() {
    }

    @Override
    public me_2[] zza() {
        return (new me_2[]{(new we_2())});
    }

    @Override
    public long b(long value) {
        return value;
    }

    @Override
    public Object a(JSONObject jsonObject) {
        // Each call returns a new in-memory stream over the JSON text, encoded with the charset
        // rx.a.
        InputStream stream = new ByteArrayInputStream(jsonObject.toString().getBytes(rx.a));
        return stream;
    }

    @Override
    public void g_5(Object o) {
        ((i7.o_2) o).X();
    }

    public static final hf.p_2 nullMarker;
    public static final GeneralUtils defaultInstance;
    public static final GeneralUtils sharedInstance;
    public static final lc0 sizeValidator;
    public static final GeneralUtils stateInstance;

    static {
        nullMarker = new hf.p_2("NULL");
        defaultInstance = new GeneralUtils();
        sharedInstance = new GeneralUtils();
        sizeValidator = new lc0(2);
        stateInstance = new GeneralUtils();
    }

    /**
     * The key is checked first, so with both null the message reports the key. Example: (null, 5)
     * throws "null key in entry: null=5".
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
     * Every name becomes an item marked true and DOWNLOADED, without checking the disk. An empty
     * list gives an empty result.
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

    /**
     * Each item is DOWNLOADED if a file with that name exists in filesDir/EffectAnim, otherwise
     * NOT_DOWNLOAD. The folder is created on first use inside the loop, so an empty list never
     * touches the disk.
     */
    public static final ArrayList toAnimItemsWithStatus(List names) {
        ArrayList items = new ArrayList();
        Iterator iterator = names.iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            File file = null;
            file = new File(MyApp.Companion.getApplicationContext().getFilesDir() + "/EffectAnim");
            if (!file.exists()) {
                file.mkdirs();
            }
            DownloadState status = new File(file.getAbsolutePath(), name).exists() ? DownloadState.DOWNLOADED : DownloadState.NOT_DOWNLOAD;
            items.add(new AnimItem(name, false, status, 6));
        }

        return items;
    }
    // Returns the value of the attribute with the given name, or null if there is none
    public static String getAttributeValueByName(final XmlPullParser parser, final String attr) {

        // Name match is case-sensitive. If an attribute repeats, the first match wins.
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
        // Only the four listed exceptions are swallowed and turned into false.
        try {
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
        // The event type is checked first, so getName is only read at an end tag.
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(tag);
    }

    /**
     * Resumes continuation with either the failure from task.c or the value from task.f. When
     * caller is true, continuation must be an hf.d_2, or the cast throws.
     */
    public static final void completeResume(f0_2 task, ke.d_2 continuation, boolean caller) {
        Object state = task.k();
        Object result;
        Throwable exception = task.c(state);
        if (exception != null) {
            result = g0.a_2.c(exception);
        } else {
            result = task.f(state);
        }

        if (caller) {
            hf.d_2 dispatched = (hf.d_2) continuation;

            ke.d_2 delegate = dispatched.D;
            Object countOrElement = dispatched.F;
            ke.f_2 context = delegate.getContext();
            Object oldValue = hf.r_2.b(context, countOrElement);
            p1_2 undispatched = oldValue != hf.r_2.a_5 ? df.r_2.c(delegate, context, oldValue) : null;

            try {
                dispatched.D.h(result);
            } finally {
                if (undispatched == null || undispatched.e0()) {
                    hf.r_2.a(context, oldValue);
                }

            }
        } else {
            continuation.h(result);
        }
    }

    /**
     * Only 1 and 2 are valid.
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
     * Maps a primitive class to its wrapper, e.g. int.class to Integer.class and void.class to
     * Void.class. Any other class is returned unchanged, and null is returned as null.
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

    @Override
    public Object zza_2() {
        w0_2 supplier = x0_2.b;
        return (sa_2.A.zza_3().c());
    }

    /**
     * If starting fails, completion first receives the failure and then the same Throwable is
     * rethrown, so both paths see it.
     */
    public static void runSuspending(se.p_2 block, Object instance, ke.d_2 completion) {
        try {
            a9.i_2.c(AppUtils.intercepted(AppUtils.createCoroutineWithReceiver(block, instance, completion)), he.k_2.a, null);
            return;
        } catch (Throwable cause) {
            completion.h(g0.a_2.c(cause));
            throw cause;
        }
    }



    /**
     * Zero is allowed. Example: (-3, "count") throws "count cannot be negative but was: -3".
     */
    public static int checkNonNegative(int value, String string) {
        if (value < 0) {
            String message = (new StringBuilder(40 + string.length())).append(string).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(message);
        } else {
            return value;
        }
    }

    public static void checkRemoveCalled(boolean canRemove) {
        o9.e_2.t(canRemove, "no calls to next() since the last call to remove()");
    }
    // Whether the parser is at a start tag
    public static boolean isStartTag(final XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }

    public static boolean equalsNullable(Object a, Object b) {
        // Two nulls are equal; a null and a non-null are not. Otherwise a.equals(b) decides.
        return (a == b) || (a != null && a.equals(b));
    }

    public static boolean isStartTagNamed(final XmlPullParser parser, final String tag)
            throws XmlPullParserException {
        // The start-tag check runs first, so getName is only read at a start tag.
        return isStartTag(parser) && parser.getName().equals(tag);
    }
}
