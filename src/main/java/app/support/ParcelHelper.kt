/*
 * Groups static helpers exposed to Java: writing typed fields into a Parcel, reaching Bundle
 * binders on old SDKs, wrapping Lottie keyframe parsing, picking an ad unit id from JSON rules,
 * reading a keyset, and small checks. Fixed-size writers emit one header int, the field id OR'd
 * with a constant, followed by the value. Nullable writers call beginObjectHeader, write the
 * payload, then call finishObjectHeader to back-patch its byte length; they write nothing at all
 * for null. The two Method fields cache reflective lookups shared across calls of getBinderCompat
 * and putBinderCompat.
 */
package app.support

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieComposition
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlin.reflect.KClass
import ads.AdFlags
import ads.AdSignal
import ads.AdSignalTask
import ads.Keyset
import ads.KeysetHandle
import ads.KeysetReader
import ads.ProtoRegistry
import org.json.JSONArray
import org.json.JSONObject
import parser.FloatValueParser
import parser.KeyframesParser
import parser.ScaledValueParser
import parser.ValueParser
import json.JsonParseException
import json.JsonReader
import config.ConfigStore
import display.AnimationScale
import ids.LifecycleIds
import animatable.FloatAnimatable
import animatable.ColorAnimatable
import animatable.ScaleAnimatable
import animatable.ScaleAnimatableWrapper
import flags.FloatHashUtil
import flags.ValueSupplier
import util.BuildInfo
import util.Logger
import services.AdLogger
import client.AdConfig

object ParcelHelper : ValueSupplier {
    /**
     * Set by the first getBinderCompat call below SDK 18 and reused afterwards; it stays null if
     * the lookup fails, so the lookup is retried on the next call.
     */
    @JvmField
    var getIBinderMethod: Method? = null

    @JvmField
    var putIBinderMethod: Method? = null

    /**
     * Opens an outer header with a fixed id; the returned position must be passed to
     * finishObjectHeader after all fields are written.
     */
    @JvmStatic
    fun beginHeader(parcel: Parcel) = beginObjectHeader(parcel, 20293)

    @JvmStatic
    fun checkArgument(value: Boolean, message: String?) {
        if (!value) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * On SDK 18 and later it calls Bundle.getBinder directly, and bundle must be non-null there.
     * Below that it invokes getIBinder by reflection and returns null, after logging, if the
     * method is missing or the call fails.
     */
    @JvmStatic
    fun getBinderCompat(bundle: Bundle?, str: String?): IBinder? {
        if (BuildInfo.sdkInt >= 18) {
            return bundle!!.getBinder(str)
        }
        var method = getIBinderMethod
        if (method == null) {
            try {
                val getIBinderMethod2 = Bundle::class.java.getMethod("getIBinder", String::class.java)
                getIBinderMethod = getIBinderMethod2
                getIBinderMethod2.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Logger.error("Failed to retrieve getIBinder method", e as Throwable)
                return null
            }
            method = getIBinderMethod
        }
        return try {
            method!!.invoke(bundle, str) as IBinder?
        } catch (e: InvocationTargetException) {
            Logger.error("Failed to invoke getIBinder via reflection", e as Throwable)

            null
        } catch (e: java.lang.IllegalAccessException) {
            Logger.error("Failed to invoke getIBinder via reflection", e as Throwable)

            null
        } catch (e: IllegalArgumentException) {
            Logger.error("Failed to invoke getIBinder via reflection", e as Throwable)

            null
        }
    }

    /**
     * Returns the current ConfigStore value converted with toInt, boxed as Any.
     */
    override fun getSdkVersion(): Any {
        val flag = FloatHashUtil.flag
        return ConfigStore.instance.get().value().toInt()
    }

    /**
     * Follows the same split as getBinderCompat: putBinder directly on SDK 18 and later, otherwise
     * the cached reflective putIBinder. Failures are logged and the write is skipped.
     */
    @JvmStatic
    fun putBinderCompat(bundle: Bundle?, str: String?, iBinder: IBinder?) {
        if (BuildInfo.sdkInt >= 18) {
            bundle!!.putBinder(str, iBinder)
            return
        }
        var method = putIBinderMethod
        if (method == null) {
            try {
                val putIBinderMethod2 =
                    Bundle::class.java.getMethod("putIBinder", String::class.java, IBinder::class.java)
                putIBinderMethod = putIBinderMethod2
                putIBinderMethod2.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Logger.error("Failed to retrieve putIBinder method", e as Throwable)
                return
            }
            method = putIBinderMethod
        }
        try {
            method!!.invoke(bundle, str, iBinder)
        } catch (e: InvocationTargetException) {
            Logger.error("Failed to invoke putIBinder via reflection", e as Throwable)
        } catch (e: java.lang.IllegalAccessException) {
            Logger.error("Failed to invoke putIBinder via reflection", e as Throwable)
        } catch (e: IllegalArgumentException) {
            Logger.error("Failed to invoke putIBinder via reflection", e as Throwable)
        }
    }

    /**
     * Returns its argument unchanged, so it can be used inline; a null argument throws
     * NullPointerException with this message.
     */
    @JvmStatic
    fun requireNonNullValue(any: Any?): Any? {
        Objects.requireNonNull(any, "Argument must not be null")
        return any
    }

    @JvmStatic
    fun writeBoolean(parcel: Parcel, i: Int, value: Boolean) {
        // Fixed-size field: the header carries the id, and the boolean is stored as a full int, 1
        // or 0.
        parcel.writeInt(262144 or i)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeBundle(parcel: Parcel, i: Int, bundle: Bundle?) {
        // A null bundle writes no header, so the field is simply absent from the parcel.
        if (bundle != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeByteArray(parcel: Parcel, i: Int, bytes: ByteArray?) {
        if (bytes != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            parcel.writeByteArray(bytes)
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeFloat(parcel: Parcel, i: Int, value: Float) {
        parcel.writeInt(262144 or i)
        parcel.writeFloat(value)
    }

    @JvmStatic
    fun writeIBinder(parcel: Parcel, i: Int, iBinder: IBinder?) {
        if (iBinder != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            parcel.writeStrongBinder(iBinder)
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeInt(parcel: Parcel, i: Int, value: Int) {
        parcel.writeInt(262144 or i)
        parcel.writeInt(value)
    }

    @JvmStatic
    fun writeIntArray(parcel: Parcel, i: Int, ints: IntArray?) {
        if (ints != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            parcel.writeIntArray(ints)
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeLong(parcel: Parcel, i: Int, value: Long) {
        // The header constant here differs from the one the int-sized writers use, and the value
        // that follows is a long.
        parcel.writeInt(524288 or i)
        parcel.writeLong(value)
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, i: Int, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            parcelable.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeParcelableArray(parcel: Parcel, i: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
        if (parcelables != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            val length = parcelables.size
            // The layout is a count followed by one entry per element. A null element is a single
            // 0 int; any other element goes through writeParcelableWithSize.
            parcel.writeInt(length)
            var i3 = 0
            while (i3 < length) {
                val t = parcelables[i3]
                if (t == null) {
                    parcel.writeInt(0)
                } else {
                    writeParcelableWithSize(parcel, t, flags)
                }
                i3++
            }
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeParcelableList(parcel: Parcel, i: Int, list: List<Parcelable?>?) {
        if (list != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            val size = list.size
            parcel.writeInt(size)
            var i2 = 0
            while (i2 < size) {
                val t = list[i2]
                if (t == null) {
                    parcel.writeInt(0)
                } else {
                    // Unlike writeParcelableArray, list elements are always written with flags 0.
                    writeParcelableWithSize(parcel, t, 0)
                }
                i2++
            }
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeString(parcel: Parcel, i: Int, str: String?) {
        if (str != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            parcel.writeString(str)
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeStringArray(parcel: Parcel, i: Int, strings: Array<out String?>?) {
        if (strings != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            parcel.writeStringArray(strings)
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    @JvmStatic
    fun writeStringList(parcel: Parcel, i: Int, list: List<String?>?) {
        if (list != null) {
            val beginObjectHeader = beginObjectHeader(parcel, i)
            parcel.writeStringList(list)
            finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    /**
     * Writes the id-bearing header and a 0 placeholder for the length, then returns the position
     * just past them. Example: starting at 100, the two ints end at 108, which is returned.
     */
    @JvmStatic
    fun beginObjectHeader(parcel: Parcel, i: Int): Int {
        parcel.writeInt(i or -65536)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    /**
     * Back-patches the placeholder 4 bytes before the start and restores the write position.
     * Continuing the example, a 12-byte payload ends at 120, so 12 is written at 104 and writing
     * resumes at 120.
     */
    @JvmStatic
    fun finishObjectHeader(parcel: Parcel, i: Int) {
        val dataPosition = parcel.dataPosition()
        parcel.setDataPosition(i - 4)
        parcel.writeInt(dataPosition - i)
        parcel.setDataPosition(dataPosition)
    }

    /**
     * Writes 1 as a placeholder, then overwrites it with the payload's byte count. Example: at
     * position p, an 8-byte payload ends at p+12, so 8 lands at p and writing resumes at p+12.
     */
    @JvmStatic
    fun writeParcelableWithSize(parcel: Parcel, parcelable: Parcelable, i: Int) {
        val dataPosition = parcel.dataPosition()
        parcel.writeInt(1)
        val dataPosition2 = parcel.dataPosition()
        parcelable.writeToParcel(parcel, i)
        val dataPosition3 = parcel.dataPosition()
        parcel.setDataPosition(dataPosition)
        parcel.writeInt(dataPosition3 - dataPosition2)
        parcel.setDataPosition(dataPosition3)
    }

    /**
     * For primitive types this returns the boxed class: Int::class gives java.lang.Integer, where
     * getJavaClassOf gives int.
     */
    @JvmStatic
    fun getBoxedJavaClass(kClass: KClass<*>): Class<*> = kClass.javaObjectType

    @JvmStatic
    fun getJavaClassOf(kClass: KClass<*>): Class<*> = kClass.java

    @JvmStatic
    @Throws(JsonParseException::class)
    fun parseColorAnimatable(
        reader: JsonReader,
        composition: LottieComposition
    ): ScaleAnimatable = ScaleAnimatable(parseAnimatableList(reader, composition, com.bumptech.glide.h_2.G))

    @JvmStatic
    @Throws(JsonParseException::class)
    fun parseFloatAnimatable(reader: JsonReader, composition: LottieComposition): FloatAnimatable =
        FloatAnimatable(parseAnimatableList(reader, composition, FloatValueParser.INSTANCE))

    /**
     * Shared path for unscaled parsing: it passes scale 1.0f and false to KeyframesParser.parse,
     * along with the caller's value parser.
     */
    @JvmStatic
    @Throws(JsonParseException::class)
    fun <T> parseAnimatableList(
        jsonReader: JsonReader,
        composition: LottieComposition,
        valueParser: ValueParser<T>
    ) = KeyframesParser.parse(jsonReader, composition, 1.0f, valueParser, false)

    /**
     * Unlike parseAnimatableList, this scales values by AnimationScale.factor() and passes true.
     */
    @JvmStatic
    @Throws(JsonParseException::class)
    fun parseScaleAnimatable(reader: JsonReader, composition: LottieComposition): ScaleAnimatableWrapper =
        ScaleAnimatableWrapper(
            KeyframesParser.parse(reader, composition, AnimationScale.factor(), ScaledValueParser.INSTANCE, true)
        )

    /**
     * The scaled flag only picks the scale given to KeyframesParser: AnimationScale.factor() when
     * true, 1.0f otherwise.
     */
    @JvmStatic
    @Throws(JsonParseException::class)
    fun parseAnimatableValue(
        jsonReader: JsonReader,
        composition: LottieComposition,
        scaled: Boolean
    ): ColorAnimatable {
        return ColorAnimatable(
            KeyframesParser.parse(
                jsonReader,
                composition,
                if (scaled) AnimationScale.factor() else 1.0f,
                com.bumptech.glide.g_2.B,
                false
            )
        )
    }

    @JvmStatic
    fun findEffectiveAdUnitId(
        adConfigJsonObject: JSONObject?,
        adUnitId: String?,
        arrayKeyName: String?
    ): String {
        // A null config, or a key that is missing or not an array, yields an empty string.
        val optJSONArray = adConfigJsonObject?.optJSONArray(arrayKeyName) ?: return ""
        // The first matching entry in array order wins; it needs a match in "including" and none
        // in "excluding". Example: including ["banner_.*"] with excluding ["banner_test"] matches
        // "banner_home" but not "banner_test1". A missing "including" never matches, and a missing
        // "excluding" excludes nothing.
        for (i in 0 until optJSONArray.length()) {
            val jSONObject = optJSONArray.optJSONObject(i) ?: continue
            val optJSONArray2 = jSONObject.optJSONArray("including")
            val optJSONArray3 = jSONObject.optJSONArray("excluding")
            if (hasAtleastOneRegexMatch(optJSONArray2, adUnitId) && !hasAtleastOneRegexMatch(optJSONArray3, adUnitId)) {
                return jSONObject.optString("effective_ad_unit_id", "")
            }
        }
        return ""
    }

    @JvmStatic
    fun fetchWithTimeout(context: Context, str: String?, str2: String?): AdSignal? {
        val p = AdSignalTask(context, str, str2)
        return try {
            val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
            // Waits at most 5000 ms. A timeout, where poll returns null, and an interrupt both
            // fall back to AdSignalTask.defaultSignal().
            p.resultQueue.poll(5000L, timeUnit) as AdSignal? ?: AdSignalTask.defaultSignal()
        } catch (e: InterruptedException) {
            AdSignalTask.defaultSignal()
        }
    }

    @JvmStatic
    fun hasAtleastOneRegexMatch(jSONArray: JSONArray?, str: String?): Boolean {
        // A null array or a null string gives false.
        if (jSONArray != null && str != null) {
            for (i in 0 until jSONArray.length()) {
                val regex = jSONArray.optString(i)
                try {
                    val flag = AdFlags.caseInsensitiveRegex
                    // The flag is read again for each pattern, so the compile variant used follows
                    // the current config value.
                    if (AdConfig.instance.flags.read(flag) as Boolean) {
                        // lookingAt matches from the start without needing the whole string: "ban"
                        // matches "banner_home", but "home" does not.
                        if (Pattern.compile(regex, 2).matcher(str).lookingAt()) {
                            return true
                        }
                    } else {
                        if (Pattern.compile(regex).matcher(str).lookingAt()) {
                            return true
                        }
                    }
                } catch (e: PatternSyntaxException) {
                    // An invalid pattern is reported and skipped, and the remaining patterns are
                    // still tried.
                    AdLogger.instance.reporter.report(e, "RtbAdapterMap.hasAtleastOneRegexMatch")
                }
            }
        }
        return false
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class, IOException::class)
    fun readKeysetHandle(reader: KeysetReader): KeysetHandle {
        val keyset: Keyset
        try {
            // close is called in finally, whether parsing succeeds or throws; only a parsed keyset
            // reaches fromKeyset.
            keyset = Keyset.parseFrom(reader.inputStream as InputStream, ProtoRegistry.empty)
        } finally {
            (reader.inputStream as InputStream).close()
        }
        return KeysetHandle.fromKeyset(keyset)
    }

    @JvmStatic
    fun setViewTreeViewModelStoreOwner(view: View, owner: ViewModelStoreOwner) {
        // Stores owner as a view tag under the lifecycle id key.
        view.setTag(LifecycleIds.view_tree_view_model_store_owner, owner)
    }

    /**
     * True only when every bit of source is also set in event.source: source 0b0101 gives true
     * against 0b0111 and false against 0b0100.
     */
    @JvmStatic
    fun isFromSource(event: MotionEvent, source: Int): Boolean = (event.source and source) == source
}
