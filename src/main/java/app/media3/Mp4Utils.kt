/*
 * Holds unrelated helpers behind several interfaces and exposes shared instances and constants.
 * The main static routine sniffs the leading boxes of an MP4 input for a known file type and
 * checks whether fragment boxes are present. Other statics convert milliseconds to nanoseconds
 * with saturation, wrap a small index, and copy collections into arrays with growth and trimming.
 * The instance methods keep a card's rounded background and shadow padding in step with its
 * elevation and create MessageDigest engines. A few small interface methods either return a fresh
 * set, start a listener at once or return a flag value.
 */
package app.media3

import androidx.cardview.widget.CardView
import cardview.CardDelegate
import cardview.RoundRectBackground
import cardview.ShadowPaddingCalculator
import com.google.gson.internal.r_2
import coroutines.MarkerSymbol
import extractor.MediaInput
import flags.FlagProvider
import lifecycle.LifecycleCallback
import lifecycle.ListenerLifecycle
import parsing.ParsableBytes
import suppliers.SupplierHolder
import suppliers.Suppliers
import suppliers.ValueSupplier
import java.io.IOException
import java.security.MessageDigest
import java.security.Provider

class Mp4Utils : InstanceSource, ListenerLifecycle, EngineFactory, SignalHandler, r_2, ValueConsumer, ValueSupplier {

    companion object {
        @JvmField
        val removedTaskMarker: MarkerSymbol = MarkerSymbol("REMOVED_TASK")
        @JvmField
        val closedEmptyMarker: MarkerSymbol = MarkerSymbol("CLOSED_EMPTY")
        @JvmField
        val emptyPool = TypedAction(0)
        @JvmField
        val sharedPool = TypedHandler(3)
        /**
         * Two separate instances exist, this one and alternateInstance, and nothing here ties them
         * to each other.
         */
        @JvmField
        val defaultInstance = Mp4Utils()

        // Brands in an ftyp box that mark a supported file.
        @JvmField
        val knownBrands = intArrayOf(1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
                1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
                862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
                1297305174, 1684175153, 1769172332, 1885955686)

        /**
         * One shared zero-length array, returned by toObjectArray for empty collections instead of
         * allocating a new one.
         */
        @JvmField
        val emptyArray = arrayOf<Any?>()

        @JvmField
        val alternateInstance = Mp4Utils()

        /**
         * Returns true only when an accepted ftyp brand is found and matchFlag equals whether a
         * moof or mvex box was reached. The input is examined only through its peek calls.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseMp4Boxes(input: MediaInput, matchFlag: Boolean, allowEmpty: Boolean): Boolean {
            // The search window is 4096 bytes, or the whole input when its length is known and
            // smaller.
            val length = input.getLength()
            // Each box starts with a 4-byte size and a 4-byte type.
            val atomHeaderBytes = 8
            var bytesToSearch =
                    (if (length != -1L && length <= 0x1000L) length else 0x1000L).toInt()
            val fileTypeHeader = ParsableBytes(64)
            var bytesSearched = 0
            var foundBrand = false
            var foundGoodFileType = false
            while (bytesSearched < bytesToSearch) {
                fileTypeHeader.reset(atomHeaderBytes)
                // Running out of input before a full header ends the scan, and the result then
                // depends on what was already found.
                if (!input.tryPeekFully(fileTypeHeader.data, 0, atomHeaderBytes, true)) {
                    break
                }
                var atomSize = fileTypeHeader.readUnsignedInt()
                val atomType = fileTypeHeader.readInt()
                var atomHeaderBytesRead = atomHeaderBytes
                // A size of 1 means a 64-bit size follows the type, giving a 16-byte header.
                if (atomSize == 1L) {
                    input.peekFully(fileTypeHeader.data, atomHeaderBytes, 8)
                    atomHeaderBytesRead += 8
                    fileTypeHeader.setLimit(atomHeaderBytesRead)
                    atomSize = fileTypeHeader.readUnsignedLongToLong()
                } else if (atomSize == 0L) {
                    // A size of 0 means the box runs to the end of the input, and its size can
                    // only be worked out when the length is known.
                    val endPosition = input.getLength()
                    if (endPosition != -1L) {
                        atomSize = endPosition - input.getPeekPosition() + atomHeaderBytesRead
                    }
                }
                // A size smaller than its own header cannot be valid, so the input is rejected.
                if (atomSize < atomHeaderBytesRead) {
                    return false
                }
                // Only the header is counted here; the box body is added later, except for moov.
                bytesSearched += atomHeaderBytesRead
                // moov enlarges the window by its size (clamped to the input length), and its body
                // is not skipped, so the next loop reads its child boxes.
                if (atomType == 1836019574 /* moov */) {
                    bytesToSearch += atomSize.toInt()
                    if (length != -1L && bytesToSearch > length) {
                        bytesToSearch = length.toInt()
                    }
                    continue
                }
                // Reaching moof or mvex ends the scan and decides the fragment half of the result.
                if (atomType == 1836019558 /* moof */ || atomType == 1836475768 /* mvex */) {
                    foundBrand = true
                    break
                }
                // A box whose body passes the window's end stops the scan without reading it.
                if (bytesSearched + atomSize - atomHeaderBytesRead >= bytesToSearch) {
                    break
                }
                val atomDataSize = (atomSize - atomHeaderBytesRead).toInt()
                bytesSearched += atomDataSize
                if (atomType == 1718909296 /* ftyp */) {
                    // An ftyp body needs at least the major brand and the minor version, which is
                    // 8 bytes.
                    if (atomDataSize < atomHeaderBytes) {
                        return false
                    }
                    fileTypeHeader.reset(atomDataSize)
                    input.peekFully(fileTypeHeader.data, 0, atomDataSize)
                    val fileTypeData = fileTypeHeader
                    // The body is read as 4-byte words: word 0 is the major brand, word 1 is
                    // skipped, and the rest are compatible brands, so a 16-byte body gives 4 words
                    // and 3 brands checked.
                    val brandsCount = atomDataSize / 4
                    for (brandIndex in 0 until brandsCount) {
                        if (brandIndex == 1) {
                            // the second entry is the minor version, not a brand
                            fileTypeData.skipBytes(4)
                        } else {
                            val brandType = fileTypeData.readInt()
                            // A brand matches if its top three bytes equal a fixed value, or, only
                            // when allowEmpty is true, if it equals one more fixed value.
                            if (brandType ushr 8 == 3368816 || allowEmpty && brandType == 1751476579) {
                                foundGoodFileType = true
                                break
                            }
                            if (knownBrands.any { it == brandType }) {
                                foundGoodFileType = true
                                break
                            }
                        }
                    }
                    // An ftyp with no accepted brand rejects the input at once, even though a
                    // later box could still be reached.
                    if (!foundGoodFileType) return false
                } else if (atomDataSize != 0) {
                    // Skips the body of any other box so that the next peek lands on the next
                    // header.
                    input.advancePeekPosition(atomDataSize)
                }
            }
            // An input with no ftyp is always rejected.
            return foundGoodFileType && matchFlag == foundBrand
        }

        /**
         * Non-positive values give 0, and values that would overflow saturate at Long.MAX_VALUE; 5
         * gives 5,000,000 and 9,223,372,036,855 gives Long.MAX_VALUE.
         */
        @JvmStatic
        fun millisToNanos(timeMillis: Long): Long {
            return if (timeMillis > 0) {
                if (timeMillis >= Long.MAX_VALUE / 1000000) {
                    Long.MAX_VALUE
                } else {
                    timeMillis * 1000000
                }
            } else {
                0
            }
        }

        /**
         * Counts 0 through 8 up by one and sends every other value to 0, so 8 gives 9, while 9 and
         * any negative give 0.
         */
        @JvmStatic
        fun incrementIndex(i: Int) = when (i) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            else -> 0
        }

        /**
         * Uses the reported size as the first guess, then grows or trims it to match what the
         * iterator actually yields.
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) return emptyArray

            val it = collection.iterator()
            // Covers a collection whose size is non-zero while its iterator is already empty.
            if (!it.hasNext()) return emptyArray

            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                result[index++] = it.next()
                if (index >= result.size) {
                    if (!it.hasNext()) return result
                    // Grows by about half: with 4 slots filled, (4 * 3 + 1) ushr 1 = 6.
                    val newSize = (index * 3 + 1).ushr(1)
                    val maxArraySize = Int.MAX_VALUE - 2
                    val newCapacity =
                            if (newSize > index)
                                    newSize // enough for current estimate
                            else {
                                // resize to the maximum allowed capacity
                                // or `throw` on attempt to allocate bigger collection
                                if (index < maxArraySize) maxArraySize else throw OutOfMemoryError()
                            }

                    // Past Int.MAX_VALUE - 2 elements no larger array is attempted and
                    // OutOfMemoryError is thrown instead.
                    result = result.copyOf(newCapacity) as Array<Any?>
                } else if (!it.hasNext()) {
                    // Trims the array when the iterator yields fewer elements than size reported.
                    return result.copyOf(index) as Array<Any?>
                }
            }
        }

        /**
         * Fills the caller's array when it is large enough and otherwise a new array of the same
         * component type; for an empty collection the array comes back with slot 0 set to null.
         */
        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (array.size > 0) array[0] = null
                return array
            }

            val it = collection.iterator()
            if (!it.hasNext()) {
                if (array.size > 0) array[0] = null
                return array
            }

            // The reflective array keeps the caller's component type, so the copy has the same
            // runtime type as the array passed in.
            var result =
                    if (size <= array.size) array
                    else
                            java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size)
                                    as
                                    Array<Any?>

            var index = 0
            while (true) {
                result[index++] = it.next()
                if (index >= result.size) {
                    if (!it.hasNext()) return result
                    val newSize = (index * 3 + 1).ushr(1)
                    val maxArraySize = Int.MAX_VALUE - 2
                    val newCapacity =
                            if (newSize > index)
                                    newSize // enough for current estimate
                            else {
                                // resize to the maximum allowed capacity
                                // or `throw` on attempt to allocate bigger collection
                                if (index < maxArraySize) maxArraySize else throw OutOfMemoryError()
                            }

                    result = result.copyOf(newCapacity) as Array<Any?>
                } else if (!it.hasNext()) {
                    // When the caller's array has spare room it is returned itself, with a null
                    // right after the last element; a grown array is trimmed instead.
                    if (result === array) {
                        array[index] = null // null-terminate
                        return array
                    } else {
                        return result.copyOf(index) as Array<Any?>
                    }
                }
            }
        }
    }

    /**
     * Both casts throw ClassCastException when the delegate or its background is of another type.
     */
    fun getCardBackground(card: CardDelegate): RoundRectBackground = (card as CardView.a).a as RoundRectBackground


/**
 * With no provider the platform picks any registered implementation; in either form an unknown
 * algorithm raises NoSuchAlgorithmException.
 */
override fun createEngine(algorithm: String, provider: Provider?): Any {
  return if (provider == null) MessageDigest.getInstance(algorithm)
    else MessageDigest.getInstance(algorithm, provider)
}


    /**
     * Elevation is stored in the background's padding field, so this reads back whatever
     * setElevation last wrote.
     */
    fun getElevation(card: CardDelegate) = getCardBackground(card).padding
    fun getRadius(card: CardDelegate) = getCardBackground(card).radius


    /**
     * Pushes the elevation and the card's two padding flags into the background, then sets the
     * card's shadow padding to match.
     */
    fun setElevation(card: CardDelegate, elevation: Float) {
        val background = getCardBackground(card)
        val cardView = (card as CardView.a).cardView
        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = card.getPreventCornerOverlap()
        // Bounds are recomputed and the background redrawn only when the elevation or one of the
        // flags actually changed.
        if (elevation != background.padding
            || background.insetForPadding != useCompatPadding
            || background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding no shadow space is reserved, so all four sides are set to 0.
        if (!cardView.getUseCompatPadding()) {
            card.setShadowPadding(0, 0, 0, 0)
            return
        }
        val elevationLocal = getElevation(card)
        val radius = getRadius(card)
        // Fractional results are rounded up so the shadow is never cropped; for example 3.2 gives
        // 4px on both left and right.
        val hPadding = Math.ceil(ShadowPaddingCalculator.horizontalPadding(elevationLocal, radius, card.getPreventCornerOverlap()).toDouble()).toInt()
        val vPadding = Math.ceil(ShadowPaddingCalculator.verticalPadding(elevationLocal, radius, card.getPreventCornerOverlap()).toDouble()).toInt()
        card.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
    }


override fun supply(): Any {
  // reading the holder first makes sure its class is initialised
  val holder: SupplierHolder = Suppliers.holder
  return FlagProvider.instance.current().value()
}


override fun removeListener(listener: LifecycleCallback) {

}

/**
 * Returns a new, empty, insertion-ordered set on each call.
 */
override fun b(): Any {
  return LinkedHashSet<Any?>()
}

/**
 * Starts the listener at once instead of keeping it, so each listener gets onStart immediately.
 */
override fun addListener(listener: LifecycleCallback) {
  listener.onStart()
}

/**
 * A non-null value of another type throws ClassCastException, while null passes.
 */
override fun accept(value: Any?) {
  value as EventPayload?
}

}
