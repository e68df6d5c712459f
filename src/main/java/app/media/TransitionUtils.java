/*
 * Gathers static helpers for a slideshow renderer. They turn a transition index or name into a
 * fresh GSTransition shader object, pick a preset list by code, search the segment offsets of an
 * okio byte string, parse hex digits, and upload a Bitmap as an OpenGL texture. getTransition
 * looks a name up in TRANSITION_NAMES and passes its position to createTransition, so the list and
 * the switch must keep the same order. An unknown name or index falls back to the plain
 * GSTransition that getDefaultTransition also returns. The class keeps no instance state, and as a
 * Consumer it runs each Runnable handed to it.
 */
package app.media;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.transition.obj.GSAngularTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSBounceTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSBowTieHorizontalTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSBowTieVerticalTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSButterflyWaveTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCannabisLeafTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCircleCropTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCircleOpenTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCircleTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSColorDistanceTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCrazyParametricTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCrossHatchTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCrossWarpTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCrossZoomTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSCubeTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSDirectionWarpTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSDirectionWipeTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSDoomScreenTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSDoorWayTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSDreamyTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSFadeGrayScaleTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSFadeTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSFilmBurnTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSFlyEyeTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSGlitchDisplaceTransitionCode;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSGlitchTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSInHeartTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSInvertedPageCurlTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSKaleIdoScopeTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSLinearBlurTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSLuminanceTransitionCode;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSMorphTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSMosaicTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSMultiplyBlendTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSPerLinTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSPinWheelTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSPixelIzeTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSPolarFunTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSPolkaDotsTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSRadialTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSRandomSquareTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSRippleTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSRotateScaleFadeTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSShineZoomTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSSimpleZoomTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSSquareWireTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSSqueezeTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSSwapTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSSwirlTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSUndulatingBurnTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSWaterDropTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSWindTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSWindowBlindTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSWindowSliceTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSWipeDownTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSWipeLeftTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSWipeRightTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSWipeUpTransition;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GsFadeColorTransitionCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Symbol;
import okio.SegmentedByteString;
import presets.PresetLists;

/**
 * Has no instance fields, so every instance behaves the same; loadTexture and accept are the only
 * instance methods.
 */
public final class TransitionUtils implements Consumer<Object> {
   public static final TransitionUtils INSTANCE = new TransitionUtils();
   public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
   /**
    * Atomic, so concurrent increments from several threads each see a distinct value; it starts at
    * 1.
    */
   public static final AtomicInteger counter = new AtomicInteger(1);
   /**
    * Separate objects, but interchangeable with INSTANCE because the class holds no instance
    * state.
    */
   public static final TransitionUtils SECOND_INSTANCE = new TransitionUtils();
   public static final TransitionUtils THIRD_INSTANCE = new TransitionUtils();
   /**
    * Lowercase digits indexed by value, the reverse of hexDigitValue: HEX_DIGITS[12] is 'c' and
    * hexDigitValue('c') is 12.
    */
   public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   /**
    * Only the first element the iterator yields is taken; an empty iterable gives defaultValue,
    * which may itself be null, and a null iterable fails on iterator().
    */
   public static Object firstOrDefault(Iterable iterable, Object defaultValue) {
      Iterator iterator = iterable.iterator();
      Object result;
      if (iterator.hasNext()) {
         result = iterator.next();
         return result;
      } else {
         result = defaultValue;
         return result;
      }
   }

   public static Object last(Iterable collection) {
      Object result;
      // Lists are read by index in constant time instead of being walked.
      if (collection instanceof List) {
         List list = (List) collection;
         // An empty list throws the same exception type the iterator path gives for an empty
         // collection.
         if (list.isEmpty()) {
            throw new NoSuchElementException();
         }

         result = list.get(list.size() - 1);
      } else {
         // next() on an empty iterator throws NoSuchElementException per the Iterator contract;
         // otherwise every element is walked and the final one kept, so the cost grows with size.
         Iterator iterator = collection.iterator();
         Object first = iterator.next();
         result = first;
         if (iterator.hasNext()) {
            Object next;
            do {
               next = iterator.next();
            } while (iterator.hasNext());

            result = next;
         }
      }

      return result;
   }

   /**
    * Codes 101 to 109 select PresetLists.presets1 to presets9, and any other code returns a new
    * empty list. The caller gets the very list object the chosen field holds, not a copy.
    */
   public static final ArrayList<Integer> getPresetList(int index) {
      ArrayList list = new ArrayList();
      switch (index) {
         case 101: {
            PresetLists presetLists = PresetLists.INSTANCE;
            list = PresetLists.presets1;
            break;
         }
         case 102: {
            PresetLists presetLists = PresetLists.INSTANCE;
            list = PresetLists.presets2;
            break;
         }
         case 103: {
            PresetLists presetLists = PresetLists.INSTANCE;
            list = PresetLists.presets3;
            break;
         }
         case 104: {
            PresetLists presetLists = PresetLists.INSTANCE;
            list = PresetLists.presets4;
            break;
         }
         case 105: {
            PresetLists presetLists = PresetLists.INSTANCE;
            list = PresetLists.presets5;
            break;
         }
         case 106: {
            PresetLists presetLists = PresetLists.INSTANCE;
            list = PresetLists.presets6;
            break;
         }
         case 107: {
            PresetLists presetLists = PresetLists.INSTANCE;
            list = PresetLists.presets7;
            break;
         }
         case 108: {
            PresetLists presetLists = PresetLists.INSTANCE;
            list = PresetLists.presets8;
            break;
         }
         case 109: {
            PresetLists presetLists = PresetLists.INSTANCE;
            // Last case, so leaving out break still ends the switch here.
            list = PresetLists.presets9;
         }
      }

      return list;
   }

   /**
    * Each call builds a new transition object, so callers never share one. Indices 0 to 58 match
    * TRANSITION_NAMES position for position; for example, 16 is the Fade entry and builds
    * GSFadeTransition. A new case needs its name inserted at the same position in that list.
    */
   public static final GSTransition createTransition(int index) {
      GSTransition transition;
      switch (index) {
         case 0:
            transition = new GSBounceTransition();
            break;
         case 1:
            transition = new GSBowTieVerticalTransition();
            break;
         case 2:
            transition = new GSBowTieHorizontalTransition();
            break;
         case 3:
            transition = new GSCircleTransition();
            break;
         case 4:
            transition = new GSCircleCropTransition();
            break;
         case 5:
            transition = new GSCrossHatchTransition();
            break;
         case 6:
            transition = new GSWipeDownTransition();
            break;
         case 7:
            transition = new GSWipeUpTransition();
            break;
         case 8:
            transition = new GSWipeLeftTransition();
            break;
         case 9:
            transition = new GSWipeRightTransition();
            break;
         case 10:
            transition = new GSCircleOpenTransition();
            break;
         case 11:
            transition = new GSFilmBurnTransition();
            break;
         case 12:
            transition = new GSShineZoomTransition();
            break;
         case 13:
            transition = new GsFadeColorTransitionCode();
            break;
         case 14:
            transition = new GSFadeGrayScaleTransition();
            break;
         case 15:
            transition = new GSGlitchDisplaceTransitionCode();
            break;
         case 16:
            transition = new GSFadeTransition();
            break;
         case 17:
            transition = new GSLinearBlurTransition();
            break;
         case 18:
            transition = new GSMorphTransition();
            break;
         case 19:
            transition = new GSMultiplyBlendTransition();
            break;
         case 20:
            transition = new GSInvertedPageCurlTransition();
            break;
         case 21:
            transition = new GSCubeTransition();
            break;
         case 22:
            transition = new GSMosaicTransition();
            break;
         case 23:
            transition = new GSRandomSquareTransition();
            break;
         case 24:
            transition = new GSRotateScaleFadeTransition();
            break;
         case 25:
            transition = new GSSimpleZoomTransition();
            break;
         case 26:
            transition = new GSSquareWireTransition();
            break;
         case 27:
            transition = new GSSwapTransition();
            break;
         case 28:
            transition = new GSRadialTransition();
            break;
         case 29:
            transition = new GSWindTransition();
            break;
         case 30:
            transition = new GSWindowBlindTransition();
            break;
         case 31:
            transition = new GSButterflyWaveTransition();
            break;
         case 32:
            transition = new GSColorDistanceTransition();
            break;
         case 33:
            transition = new GSCrossWarpTransition();
            break;
         case 34:
            transition = new GSCrossZoomTransition();
            break;
         case 35:
            transition = new GSDirectionWarpTransition();
            break;
         case 36:
            transition = new GSDirectionWipeTransition();
            break;
         case 37:
            transition = new GSDoomScreenTransition();
            break;
         case 38:
            transition = new GSDreamyTransition();
            break;
         case 39:
            transition = new GSFlyEyeTransition();
            break;
         case 40:
            transition = new GSRippleTransition();
            break;
         case 41:
            transition = new GSCrazyParametricTransition();
            break;
         case 42:
            transition = new GSAngularTransition();
            break;
         case 43:
            transition = new GSWindowSliceTransition();
            break;
         case 44:
            transition = new GSCannabisLeafTransition();
            break;
         case 45:
            transition = new GSDoorWayTransition();
            break;
         case 46:
            transition = new GSInHeartTransition();
            break;
         case 47:
            transition = new GSLuminanceTransitionCode();
            break;
         case 48:
            transition = new GSPerLinTransition();
            break;
         case 49:
            transition = new GSPinWheelTransition();
            break;
         case 50:
            transition = new GSPolarFunTransition();
            break;
         case 51:
            transition = new GSUndulatingBurnTransition();
            break;
         case 52:
            transition = new GSGlitchTransition();
            break;
         case 53:
            transition = new GSKaleIdoScopeTransition();
            break;
         case 54:
            transition = new GSPixelIzeTransition();
            break;
         case 55:
            transition = new GSSwirlTransition();
            break;
         case 56:
            transition = new GSWaterDropTransition();
            break;
         case 57:
            transition = new GSPolkaDotsTransition();
            break;
         case 58:
            transition = new GSSqueezeTransition();
            break;
         // Negative or out-of-range indices give the base GSTransition, the same object type
         // getDefaultTransition returns.
         default:
            transition = new GSTransition();
      }

      return transition;
   }

   // Binary search of value + 1 in the sorted offsets; a miss maps to its insertion point.
   public static final int binarySearchIndex(SegmentedByteString _this, int value) {
      // Throws if the byte string is null, before any of its fields are read.
      Intrinsics.checkNotNullParameter(_this, "<this>");
      // In okio the directory's first segments.length entries are cumulative segment end offsets,
      // so high comes from the segment count rather than from offsets.length.
      int[] offsets = _this.getDirectory$okio();
      // Searching for value + 1 makes an end offset equal to value + 1 a hit on the segment
      // holding byte value. With ends {3, 7, 10}, value 6 gives key 7, which is found at index 1.
      int key = value + 1;
      int low = 0;
      int size = _this.getSegments$okio().length;
      Intrinsics.checkNotNullParameter(offsets, "<this>");
      int high = size - 1;

      int mid;
      int midVal;
      int searchResult;
      while (true) {
         if (low <= high) {
            // + binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps mid
            // non-negative even if the sum overflows int.
            mid = low + high >>> 1;
            midVal = offsets[mid];
            if (midVal < key) {
               low = mid + 1;
               continue;
            }

            if (midVal > key) {
               high = mid - 1;
               continue;
            }

            searchResult = mid;
            break;
         }

         // The loop ended with low > high, so the insertion point is encoded as -low - 1, the way
         // Arrays.binarySearch does it, which makes any miss negative.
         searchResult = -low - 1;
         break;
      }

      int index;
      // ~(-low - 1) equals low. With ends {3, 7, 10} and value 5, key 6 sets high to 0 at mid 1
      // and low to 1 at mid 0, so searchResult is -2 and ~(-2) is 1.
      if (searchResult < 0) {
         index = ~searchResult;
      } else {
         index = searchResult;
      }

      return index;
   }

   // Removes matching elements after toIndex, then every element in [fromIndex, toIndex).
   public static void removeIfInRange(List list, Predicate predicate, int fromIndex, int toIndex) {
      // Walks from size - 1 down to toIndex + 1, testing each element; going downward means a
      // removal only shifts elements already visited. The element at toIndex itself is neither
      // tested nor removed.
      for(int index = list.size(); --index > toIndex; index = index) {
         if (predicate.test(list.get(index))) {
            list.remove(index);
         }
      }

      // Turns toIndex into the last index to drop, which makes the range exclusive at the top.
      // Every index from fromIndex to toIndex - 1 must exist or remove throws, and when fromIndex
      // >= toIndex nothing is removed.
      --toIndex;

      // Removing from the top of the range down keeps each lower index pointing at its original
      // element.
      while(toIndex >= fromIndex) {
         list.remove(toIndex--);
      }

   }

   /**
    * Must run on a thread with a current OpenGL ES context. Returns the new texture name, or -1
    * when the bitmap is null or recycled or no name could be generated; on success the texture
    * stays bound to the 2D target.
    */
   public int loadTexture(Bitmap bitmap, boolean isRecycleBitmap) {
      if (bitmap != null && !bitmap.isRecycled()) {
         int[] textureNames = new int[1];
         GLES20.glGenTextures(1, textureNames, 0);
         // GL never hands out 0 as a texture name, so 0 here means generation failed.
         if (textureNames[0] == 0) {
            Log.e("loadTexture", "Error generating texture name.");
            return -1;
         } else {
            // 3553 is GL_TEXTURE_2D; the parameter calls and the upload below act on whatever
            // texture is bound to it here.
            GLES20.glBindTexture(3553, textureNames[0]);
            // 10241 and 10240 are the min and mag filter parameters and 9728 is GL_NEAREST; no
            // mipmaps are built, so a mipmapped min filter would leave the texture incomplete.
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            // Copies the bitmap's pixels into level 0 of the bound texture, taking format and size
            // from the bitmap.
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            // Recycling happens only after the upload, when GL already holds its own copy of the
            // pixels.
            if (isRecycleBitmap) {
               bitmap.recycle();
            }

            return textureNames[0];
         }
      } else {
         return -1;
      }
   }

   /*
    * Library code merged here whose library is not identified (ServiceLocator, Provider, Registry,
    * Resolver are in no jar of the build) and which nothing calls; kept as it stood, not compiled.
    *
    * Delegates to the provider held by ServiceLocator.DEFAULT.
    *
   @Override
   public Object resolveDefault() {
      Registry registry;
      registry = RegistryHolder.registry;
      return ((Provider) ServiceLocator.DEFAULT.provider.get()).resolve();
   }
   */

   public static final int hexDigitValue(char digit) {
      int value;
      // ':' is the char right after '9', and 'g' and 'G' come right after 'f' and 'F', so each
      // range ends exactly at its last digit.
      if ('0' <= digit && digit < ':') {
         value = digit - 48;
      } else if ('a' <= digit && digit < 'g') {
         // 'c' gives 99 - 97 + 10 = 12; 'C' takes the uppercase branch below and also gives 12.
         value = digit - 97 + 10;
      } else {
         // Anything outside 0-9, a-f and A-F throws, so no sentinel value is ever returned.
         if ('A' > digit || digit >= 'G') {
            throw new IllegalArgumentException("Unexpected hex digit: " + digit);
         }

         value = digit - 65 + 10;
      }

      return value;
   }

   /**
    * A null source is skipped and an IOException from close() is swallowed; unchecked exceptions
    * still propagate.
    */
   public static void closeQuietly(Closeable source) {
      if (source != null) {
         try {
            source.close();
         } catch (IOException ignored) {
         }
      }

   }

   /**
    * The transition a new or reset slide starts with: the none shader.
    */
   public static final GSTransition getDefaultTransition() {
      return new GSTransition();
   }

   /**
    * By the name the transition lists (assets/transitions) give; an unknown name gives the default.
    */
   public static final GSTransition getTransition(String name) {
      // indexOf compares with equals, so the match is exact and case-sensitive: "Fade" is index 16
      // and builds GSFadeTransition, while "fade" or null gives -1 and the default.
      int index = TRANSITION_NAMES.indexOf(name);
      return index == -1 ? getDefaultTransition() : createTransition(index);
   }

   /**
    * Names of createTransition's indices 0 to 58, in the same order.
    */
   public static final List<String> TRANSITION_NAMES = java.util.Arrays.asList("Bounce", "BowTieVertical",
         "BowTieHorizontal", "Circle", "CircleCrop", "CrossHatch", "WipeDown", "WipeUp", "WipeLeft", "WipeRight",
         "CircleOpen", "FilmBurn", "ShineZoom", "FadeColor", "FadeGrayScale", "GlitchDisplace", "Fade",
         "LinearBlur", "Morph", "MultiplyBlend", "InvertedPageCurl", "Cube", "Mosaic", "RandomSquares",
         "RotateScaleFade", "SimpleZoom", "SquareWire", "Swap", "Radial", "Wind", "WindowBlinds",
         "ButterflyWave", "ColorDistance", "CrossWarp", "CrossZoom", "DirectionalWarp", "DirectionalWipe",
         "DoomScreen", "Dreamy", "FlyEye", "Ripple", "CrazyParametric", "Angular", "WindowSlice",
         "CannabisLeaf", "DoorWay", "InHeart", "LuminanceMelt", "Perlin", "PinWheel", "PolarFunction",
         "UndulatingBurnOut", "GlitchMemory", "Kaleidoscope", "Pixelize", "Swirl", "WaterDrop", "PolkaDots",
         "Squeeze");

   /**
    * Draws from a fresh Random on each call; nextInt(58) yields 0 to 57, so only those indices of
    * createTransition can be picked.
    */
   public static final GSTransition randomTransition() {
      return createTransition((new Random()).nextInt(58));
   }

   /**
    * Treats each item as a Runnable and runs it on the calling thread; any other type throws
    * ClassCastException and null throws NullPointerException.
    */
   @Override
   public void accept(Object item) {
      ((Runnable) item).run();
   }
}
