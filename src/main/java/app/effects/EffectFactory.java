/*
 * Turns an integer effect index into a newly built filter, and groups indices into per-category id
 * lists. createEffect sends each index through a switch to one filter class. Sometimes it picks
 * the same class with a different variant argument, name or field value. Any index it does not
 * know falls back to a plain GlFilter. The static id lists hold indices that createEffect accepts.
 * They are public, mutable ArrayLists shared by every caller, so a change made through any
 * reference is seen everywhere.
 */
package app.effects;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.filter.GlFilter;
import app.filter3.ClassicTvFilter;
import app.filter3.ClassicTvNoiseFilter;
import app.filter3.ColorBalanceFilter;
import app.filter3.ColorDriftFilter;
import app.filter3.ColorFadeFilter;
import app.filter3.ContrastFilter;
import app.filter3.DiagonalStripeFilter;
import app.filter3.DiscolorationFilter;
import app.filter3.DistortionFilter;
import app.filter3.DrunkCameraWaveFilter;
import app.filter3.EdgeGlow2Filter;
import app.filter3.EdgeGlowSpherifyFilter;
import app.filter3.EmbossFilter;
import app.filter3.EnergySplitColorFilter;
import app.filter3.FloatHashUtil;
import app.filter3.FlickerBlackSquareDotFilter;
import app.filter3.FourScreenFilter;
import app.filter3.Glitch2Filter;
import app.filter3.GlitchSinFilter;
import app.filter3.GrainFilter;
import app.filter3.HalftoneFilter;
import app.filter3.IllusionFilter;
import app.filter3.InvertFilter;
import app.filter3.LightLeakFilter;
import app.filter3.MirrorHorizontalFilter;
import app.filter3.MirrorHouseFilter;
import app.filter3.MirrorVerticalFilter;
import app.filter3.MultiStyleFilter;
import app.filter3.NineScreenFilter;
import app.filter3.NineScreenFilter2;
import app.filter3.NoiseFilter;
import app.filter3.OldMovieFilter2;
import app.filter3.OldMovieFilter4;
import app.filter3.OldMovieFlickerFilter;
import app.filter3.OutstandingFilter;
import app.filter3.PassThroughFilter;
import app.filter3.PinkGlitchFilter;
import app.filter3.PixelateFilter;
import app.filter3.PosterizeFilter;
import app.filter3.RainScreenFilter;
import app.filter3.RippleFilter;
import app.filter3.RgbSplitFilter;
import app.filter3.ScannerFilter;
import app.filter3.ScratchFilter;
import app.filter3.SepiaFilter;
import app.filter3.ShadowRgbFilter;
import app.filter3.ShakeFilter;
import app.filter3.SharpenFilter;
import app.filter3.SoulInWaveFilter;
import app.filter3.SoulOutFilter;
import app.filter3.SpotLightWobblyFilter;
import app.filter3.StaticGrainFilter;
import app.filter3.StripeLinesFilter;
import app.filter3.SwirlFilter;
import app.filter3.ThreeScreenFilter1;
import app.filter3.ThreeScreenFilter2;
import app.filter3.ThresholdFilter;
import app.filter3.TintFilter;
import app.filter3.VignetteFilter;
import app.filter3.WaveFilter;
import app.filter3.Wrap2Filter;
import app.filter3.WobblyFilter2;
import app.filter3.ZoomFilter;
import app.filter3.BlurFilter;
import app.filter3.BloomFilter;

/**
 * Holds no state of its own apart from the shared static lists; createEffect reads no instance
 * fields, so calling it through INSTANCE or any other path gives the same result.
 */
public final class EffectFactory {

    /**
     * The only instance created here; callers reach createEffect through it.
     */
    public static final EffectFactory INSTANCE = new EffectFactory();
    /**
     * Ids are createEffect indices kept in listing order, not sorted; for example 52 comes first
     * and maps to Glitch2Filter, which is built with the context.
     */
    public static final ArrayList<Integer> popularIds = CollectionsKt.arrayListOf(new Integer[]{
            52, 2, 65, 34, 35, 8, 15, 68, 80, 75, 81, 20, 78
    });
    /**
     * An index can sit in more than one list: 3, 28, 67 and 66 appear here and again in otherIds.
     */
    public static final ArrayList<Integer> splitIds = CollectionsKt.arrayListOf(new Integer[]{
            3, 53, 28, 31, 32, 67, 66, 62, 54, 50, 51, 69, 44
    });
    /**
     * Holds all six named Mirror cases, indices 22 to 27, along with the other ids of this
     * category.
     */
    public static final ArrayList<Integer> nightclubIds = CollectionsKt.arrayListOf(new Integer[]{
            61, 22, 23, 26, 24, 27, 72, 73, 74, 25, 29, 30, 56, 57, 55, 76, 16, 17, 18, 19
    });
    /**
     * The shortest list, with seven ids; 48 is the variant-0 EnergySplitColorFilter, whose variant
     * 1 (index 69) sits in splitIds instead.
     */
    public static final ArrayList<Integer> distortionIds = CollectionsKt.arrayListOf(new Integer[]{
            10, 37, 12, 5, 4, 11, 48
    });
    /**
     * Includes both Snow cases, 40 and 41, which share one filter class and differ only in name
     * and the float1 value set on it.
     */
    public static final ArrayList<Integer> comicIds = CollectionsKt.arrayListOf(new Integer[]{
            33, 40, 41, 39, 45, 9, 36, 71, 7, 49, 42, 38, 58, 59, 46, 21, 63, 82, 13
    });
    /**
     * Every id here also appears in one of the lists above, so callers that join lists can meet
     * the same index twice.
     */
    public static final ArrayList<Integer> otherIds = CollectionsKt.arrayListOf(new Integer[]{
            3, 28, 67, 66, 26, 29, 56, 57, 36, 40, 41, 38, 58, 59
    });

    /**
     * Builds a new filter on each call, so the caller owns the returned object and two calls with
     * the same index never share it. Index 0 and any index outside 1 to 83, negatives included,
     * give a plain GlFilter. The context is checked for null first, even for indices whose filter
     * never gets it, so a null context fails for every index.
     */
    public final GlFilter createEffect(int index, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Every case assigns effect before its break, and the default covers all other values, so
        // effect is always assigned by the return.
        GlFilter effect;
        switch (index) {
            // Gives the same result as the default branch; index 0 is a named entry, not an error.
            case 0: {
                effect = new GlFilter();
                break;
            }
            case 1: {
                effect = new PassThroughFilter();
                break;
            }
            case 2: {
                effect = new NoiseFilter();
                break;
            }
            case 3: {
                effect = new RippleFilter();
                break;
            }
            case 4: {
                effect = new WaveFilter();
                break;
            }
            case 5: {
                effect = new ShakeFilter();
                break;
            }
            case 6: {
                effect = new VignetteFilter();
                break;
            }
            case 7: {
                effect = new ZoomFilter();
                break;
            }
            case 8: {
                effect = new SwirlFilter();
                break;
            }
            case 9: {
                effect = new PixelateFilter();
                break;
            }
            case 10: {
                effect = new ContrastFilter();
                break;
            }
            case 11: {
                effect = new BloomFilter();
                break;
            }
            case 12: {
                effect = new SepiaFilter();
                break;
            }
            case 13: {
                effect = new HalftoneFilter();
                break;
            }
            case 14: {
                effect = new InvertFilter();
                break;
            }
            case 15: {
                effect = new BlurFilter();
                break;
            }
            case 16: {
                effect = new EmbossFilter();
                break;
            }
            case 17: {
                effect = new SharpenFilter();
                break;
            }
            case 18: {
                effect = new PosterizeFilter();
                break;
            }
            case 19: {
                effect = new ThresholdFilter();
                break;
            }
            case 20: {
                effect = new ColorBalanceFilter();
                break;
            }
            case 21: {
                effect = new GrainFilter();
                break;
            }
            // The six Mirror cases reuse two classes with different float pairs and give each a
            // distinct filterName, replacing any name set in the constructor; for example 22
            // passes (0.0, 0.5) and 23 passes (0.0, -0.5).
            case 22: {
                effect = new MirrorVerticalFilter(0.0f, 0.5f);
                effect.filterName = "Mirror 1";
                break;
            }
            case 23: {
                effect = new MirrorVerticalFilter(0.0f, -0.5f);
                effect.filterName = "Mirror 2";
                break;
            }
            case 24: {
                effect = new MirrorVerticalFilter(0.5f, 0.0f);
                effect.filterName = "Mirror 3";
                break;
            }
            case 25: {
                effect = new MirrorVerticalFilter(-0.5f, 0.5f);
                effect.filterName = "Mirror 4";
                break;
            }
            case 26: {
                effect = new MirrorHorizontalFilter(0.0f, -0.5f);
                effect.filterName = "Mirror 5";
                break;
            }
            case 27: {
                effect = new MirrorHorizontalFilter(-0.5f, 0.0f);
                effect.filterName = "Mirror 6";
                break;
            }
            case 28: {
                effect = new DiscolorationFilter();
                break;
            }
            case 29: {
                effect = new FourScreenFilter();
                break;
            }
            case 30: {
                effect = new NineScreenFilter();
                break;
            }
            case 31: {
                effect = new FlickerBlackSquareDotFilter();
                break;
            }
            case 32: {
                effect = new OldMovieFlickerFilter();
                break;
            }
            case 33: {
                effect = new SoulInWaveFilter();
                break;
            }
            case 34: {
                effect = new ClassicTvFilter();
                break;
            }
            case 35: {
                effect = new ClassicTvNoiseFilter();
                break;
            }
            case 36: {
                effect = new ShadowRgbFilter();
                break;
            }
            case 37: {
                effect = new ColorFadeFilter();
                break;
            }
            case 38: {
                effect = new LightLeakFilter();
                break;
            }
            case 39: {
                effect = new ScratchFilter();
                break;
            }
            case 40: {
                // A FloatHashUtil-typed local is kept so that float1 can be set through it while
                // effect holds the same object as a GlFilter; case 41 differs only in its name and
                // float1 = 0.
                FloatHashUtil snow = new FloatHashUtil();
                effect = snow;
                effect.filterName = "Snow 1";
                snow.float1 = 1;
                break;
            }
            case 41: {
                FloatHashUtil snow = new FloatHashUtil();
                effect = snow;
                effect.filterName = "Snow 2";
                snow.float1 = 0;
                break;
            }
            case 42: {
                effect = new StaticGrainFilter();
                break;
            }
            case 43: {
                effect = new RgbSplitFilter();
                break;
            }
            case 44: {
                effect = new TintFilter();
                break;
            }
            // Indices 45 to 81 all pass the context to the constructor. MultiStyleFilter is built
            // with variant 0 here, 1 at index 53 and 2 at index 75. IllusionFilter follows the
            // same pattern at 46, 54 and 76.
            case 45: {
                effect = new MultiStyleFilter(context, 0);
                break;
            }
            case 46: {
                effect = new IllusionFilter(context, 0);
                break;
            }
            case 47: {
                effect = new DistortionFilter(context);
                break;
            }
            // Other variant pairs: EnergySplitColorFilter 0 here and 1 at 69; likewise
            // EdgeGlowSpherifyFilter 50/68, DrunkCameraWaveFilter 49/78, SoulOutFilter 57/67,
            // OutstandingFilter 61/74 and SpotLightWobblyFilter 70/80.
            case 48: {
                effect = new EnergySplitColorFilter(context, 0);
                break;
            }
            case 49: {
                effect = new DrunkCameraWaveFilter(context, 0);
                break;
            }
            case 50: {
                effect = new EdgeGlowSpherifyFilter(context, 0);
                break;
            }
            case 51: {
                effect = new EdgeGlow2Filter(context);
                break;
            }
            case 52: {
                effect = new Glitch2Filter(context);
                break;
            }
            case 53: {
                effect = new MultiStyleFilter(context, 1);
                break;
            }
            case 54: {
                effect = new IllusionFilter(context, 1);
                break;
            }
            case 55: {
                effect = new MirrorHouseFilter(context);
                break;
            }
            case 56: {
                effect = new NineScreenFilter2(context);
                break;
            }
            case 57: {
                effect = new SoulOutFilter(context, 0);
                break;
            }
            case 58: {
                effect = new OldMovieFilter2(context);
                break;
            }
            // OldMovieFlickerFilter is also built at index 32 through its no-argument constructor,
            // while this case uses the context one; SoulInWaveFilter (33 and 66) and
            // FlickerBlackSquareDotFilter (31 and 71) are split the same way.
            case 59: {
                effect = new OldMovieFlickerFilter(context);
                break;
            }
            case 60: {
                effect = new OldMovieFilter4(context);
                break;
            }
            case 61: {
                effect = new OutstandingFilter(context, 0);
                break;
            }
            case 62: {
                effect = new PinkGlitchFilter(context);
                break;
            }
            case 63: {
                effect = new RainScreenFilter(context);
                break;
            }
            case 64: {
                effect = new ScannerFilter(context);
                break;
            }
            case 65: {
                effect = new GlitchSinFilter(context);
                break;
            }
            case 66: {
                effect = new SoulInWaveFilter(context);
                break;
            }
            case 67: {
                effect = new SoulOutFilter(context, 1);
                break;
            }
            case 68: {
                effect = new EdgeGlowSpherifyFilter(context, 1);
                break;
            }
            case 69: {
                effect = new EnergySplitColorFilter(context, 1);
                break;
            }
            case 70: {
                effect = new SpotLightWobblyFilter(context, 0);
                break;
            }
            case 71: {
                effect = new FlickerBlackSquareDotFilter(context);
                break;
            }
            case 72: {
                effect = new ThreeScreenFilter1(context);
                break;
            }
            case 73: {
                effect = new ThreeScreenFilter2(context);
                break;
            }
            case 74: {
                effect = new OutstandingFilter(context, 1);
                break;
            }
            case 75: {
                effect = new MultiStyleFilter(context, 2);
                break;
            }
            case 76: {
                effect = new IllusionFilter(context, 2);
                break;
            }
            case 77: {
                effect = new StripeLinesFilter(context);
                break;
            }
            case 78: {
                effect = new DrunkCameraWaveFilter(context, 1);
                break;
            }
            case 79: {
                effect = new Wrap2Filter(context);
                break;
            }
            case 80: {
                effect = new SpotLightWobblyFilter(context, 1);
                break;
            }
            case 81: {
                effect = new WobblyFilter2(context);
                break;
            }
            // The last two indices go back to constructors that take no context.
            case 82: {
                effect = new ColorDriftFilter();
                break;
            }
            case 83: {
                effect = new DiagonalStripeFilter();
                break;
            }
            // Unknown indices do not throw; they give the same plain GlFilter as index 0, so a bad
            // id from a list shows up as an ordinary filter rather than an exception.
            default:
                effect = new GlFilter();
        }
        return effect;
    }
}
