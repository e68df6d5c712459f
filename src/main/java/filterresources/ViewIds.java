/*
 * Holds fixed integer id constants for views, declared in name order, with values that ascend in
 * that same order. As static final int literals, they are inlined into callers at compile time, so
 * a caller sees a changed value only after it is recompiled.
 */
package filterresources;

public final class ViewIds {
   public static final int bottom = 2131361920;
   /**
    * Each btn constant for an adjustment has a matching ivActive constant, except that
    * btnWhiteBalance pairs by name with ivActiveBalance; btnDone and btnReset have no ivActive
    * partner.
    */
   public static final int btnBrightness = 2131361936;
   public static final int btnContrast = 2131361940;
   public static final int btnDone = 2131361942;
   public static final int btnExposure = 2131361944;
   public static final int btnHue = 2131361946;
   public static final int btnReset = 2131361955;
   public static final int btnSaturation = 2131361957;
   public static final int btnSharpness = 2131361961;
   public static final int btnVignette = 2131361967;
   public static final int btnWhiteBalance = 2131361968;
   public static final int container = 2131362019;
   public static final int containerSeekBar = 2131362021;
   public static final int imvCategory = 2131362331;
   public static final int imvFilter = 2131362332;
   public static final int imvSelected = 2131362333;
   public static final int intensity = 2131362338;
   public static final int ivActiveBalance = 2131362343;
   public static final int ivActiveBrightness = 2131362344;
   public static final int ivActiveContrast = 2131362345;
   public static final int ivActiveExposure = 2131362346;
   public static final int ivActiveHue = 2131362347;
   public static final int ivActiveSaturation = 2131362348;
   public static final int ivActiveSharpness = 2131362349;
   public static final int ivActiveVignette = 2131362350;
   public static final int mRecyclerViewFilters = 2131362435;
   public static final int tabLayout = 2131362712;
   public static final int tvCategory = 2131362799;
   public static final int tvFilter = 2131362827;
   public static final int tvIntensityValue = 2131362834;
   public static final int viewPager = 2131362932;
}
