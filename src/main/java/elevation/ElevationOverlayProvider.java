/*
 * Tints opaque backgrounds that match the themed surface color toward a themed overlay color, by
 * an amount that grows with elevation. The constructor reads the enable flag, the overlay, accent
 * and surface colors, and the display density once. applyElevationOverlay then works only from
 * those stored values, so a provider reflects the theme of the context it was built with.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.media.BitmapLoader;

import resources.AttrIds;

import theme.ThemeUtils;

public final class ElevationOverlayProvider {
   /**
    * Math.round(5.1...) gives 5, a near-transparent alpha out of 255 that is applied to the accent
    * color before it is composited.
    */
   public static final int ACCENT_ALPHA = (int)Math.round(5.1000000000000005);
   public final boolean enabled;
   public final float density;
   public final int overlayColor;
   public final int overlayAccentColor;
   public final int surfaceColor;

   public ElevationOverlayProvider(Context context) {
      boolean overlayEnabled = ThemeUtils.getThemeBoolean(context, AttrIds.elevationOverlayEnabled, false);
      int overlay = BitmapLoader.getThemedColor(context, AttrIds.elevationOverlayColor, 0);
      int accent = BitmapLoader.getThemedColor(context, AttrIds.elevationOverlayAccentColor, 0);
      int surface = BitmapLoader.getThemedColor(context, AttrIds.colorSurface, 0);
      float displayDensity = context.getResources().getDisplayMetrics().density;
      this.enabled = overlayEnabled;
      this.overlayColor = overlay;
      this.overlayAccentColor = accent;
      this.surfaceColor = surface;
      this.density = displayDensity;
   }

   public final int applyElevationOverlay(int color, float elevation) {
      // Only opaque surface-colored backgrounds get the overlay
      if (this.enabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
         float overlayFraction;
         float displayDensity = this.density;
         if (displayDensity <= 0.0F || elevation <= 0.0F) {
            overlayFraction = 0.0F;
         } else {
            // Dividing by density and taking log1p makes growth slow down. For example, elevation
            // 8 at density 2 gives a ratio of 4, and log1p(4) is about 1.609. Times 4.5 plus 2 is
            // about 9.24, so the fraction is about 0.092, and the min caps it at 1.
            float ratio = elevation / displayDensity;
            float scaled = (float)Math.log1p((double)ratio);
            overlayFraction = Math.min((scaled * 4.5F + 2.0F) / 100.0F, 1.0F);
         }

         // The incoming alpha is saved here and restored at the end, because the blend runs on the
         // opaque version of the color.
         int alpha = Color.alpha(color);
         int blended = BitmapLoader.blendArgb(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayFraction);
         if (overlayFraction > 0.0F) {
            int accentColor = this.overlayAccentColor;
            // An accent of 0 skips the accent layer.
            if (accentColor != 0) {
               blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA), blended);
            }
         }

         color = ColorUtils.setAlphaComponent(blended, alpha);
      }

      return color;
   }
}
