/*
 * Holds fixed integer id constants, one per named drawable, and computes nothing. Each field is a
 * static final int initialized with a literal, so the Java compiler inlines the value into every
 * class that reads it. A changed value therefore reaches a caller only after that caller is
 * recompiled. Every value is distinct, and the values ascend in declaration order.
 */
package filterresources;

public final class DrawableIds {
   public static final int bg_filter_category_selected = 2131230900;
   public static final int bg_filter_selected = 2131230901;
   /**
    * Each adjustment icon has a plain constant and a _selected constant whose value is exactly one
    * higher, for example ic_adjust_brightness 2131231049 and ic_adjust_brightness_selected
    * 2131231050.
    */
   public static final int ic_adjust_brightness = 2131231049;
   public static final int ic_adjust_brightness_selected = 2131231050;
   public static final int ic_adjust_contrast = 2131231051;
   public static final int ic_adjust_contrast_selected = 2131231052;
   public static final int ic_adjust_exposure = 2131231054;
   public static final int ic_adjust_exposure_selected = 2131231055;
   public static final int ic_adjust_hue = 2131231056;
   public static final int ic_adjust_hue_selected = 2131231057;
   public static final int ic_adjust_saturation = 2131231058;
   public static final int ic_adjust_saturation_selected = 2131231059;
   public static final int ic_adjust_selected = 2131231060;
   public static final int ic_adjust_sharpen = 2131231061;
   public static final int ic_adjust_sharpen_selected = 2131231062;
   public static final int ic_adjust_vignette = 2131231063;
   public static final int ic_adjust_vignette_selected = 2131231064;
   public static final int ic_adjust_wb = 2131231065;
   public static final int ic_adjust_wb_selected = 2131231066;
   public static final int ic_close = 2131231103;
   public static final int ic_filter_done = 2131231137;
   public static final int ic_reset_adjust_filter = 2131231228;
   public static final int ic_seek_thumb = 2131231235;
   public static final int seekbar_style = 2131231387;
   public static final int seekbar_style2 = 2131231388;
   /**
    * The eight selector_ constants cover the same eight adjustments as the icon pairs above, with
    * consecutive values 2131231396 through 2131231403.
    */
   public static final int selector_ic_adjust_brightness = 2131231396;
   public static final int selector_ic_adjust_contrast = 2131231397;
   public static final int selector_ic_adjust_exposure = 2131231398;
   public static final int selector_ic_adjust_hue = 2131231399;
   public static final int selector_ic_adjust_saturation = 2131231400;
   public static final int selector_ic_adjust_sharpen = 2131231401;
   public static final int selector_ic_adjust_vignette = 2131231402;
   public static final int selector_ic_adjust_wb = 2131231403;
   public static final int tab_color_selector = 2131231408;
   public static final int thumb_filter = 2131231412;
}
