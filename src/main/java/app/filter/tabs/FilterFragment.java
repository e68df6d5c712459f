package app.filter.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;
import androidx.viewpager.widget.ViewPager;

import adjustment.BlurFilterType;
import adjustment.BrightnessAdjuster;
import adjustment.ContrastAdjuster;
import adjustment.CurveFilterType;
import adjustment.FilterType;
import adjustment.GrainFilterType;
import adjustment.HueAdjuster;
import adjustment.SaturationAdjuster;
import adjustment.VignetteAdjuster;

import app.adjust.fragment.AdjustFragment;
import app.filter.ImageEditor;
import app.filter2.FiltersLoadedCallback;
import app.filter2.Lut3dFragment;
import filterresources.DrawableIds;
import filterresources.LayoutIds;
import filterresources.ViewIds;

import com.google.android.material.tabs.TabLayout;

import he.h_2;
import he.k_2;

import k3.f_2;

/**
 * Hosts two tabs, LUT presets at index 0 and adjustments at index 1; the static fields are shared
 * by every instance.
 */
public final class FilterFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public static boolean showFirstTab = true;
    public static FilterFragment instance = null;
    public static String firstTabTitle = "";
    public static String secondTabTitle = "";
    public static String TAG = FilterFragment.class.getSimpleName();
    public ImageEditor filterInput;
    public final NotifyChangeCallback adjustChangeCallback;
    public final h_2 adjustProcessor;
    public final h_2 effectProcessor;
    public final se.a_2<k_2> onDone;
    public se.l_2<? super Boolean, k_2> onFilterChanged;
    public final h_2 pagerAdapterLazy;
    public ViewPager viewPager;
    public boolean useThumbnail;

    public static final class Companion {

        /**
         * Reuses the existing instance: refreshes its input, shows it in a new transaction and
         * picks the tab from showFirstTab. With no instance, only onFallback runs.
         */
        public final void show(FragmentManager childFragmentManager, ImageEditor filterInputParam, se.a_2 onFallback) {
            f_2.h(filterInputParam, "filterInputParam");
            k_2 unit = null;
            if (FilterFragment.instance != null) {
                FilterFragment.applyInput(FilterFragment.instance, filterInputParam);
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                Fragment fragment = FilterFragment.instance;
                FragmentManager fragmentManager = fragment.R;
                // Throws when the instance is already bound to a FragmentManager other than
                // childFragmentManager.
                if (fragmentManager == null || fragmentManager == transaction.q) {
                    transaction.b(new k0_2.a_2(5, fragment));
                    transaction.h();
                    Companion unused = FilterFragment.Companion;
                    if (FilterFragment.showFirstTab) {
                        FilterFragment.instance.getViewPager().setCurrentItem(0);
                    } else {
                        FilterFragment.instance.getViewPager().setCurrentItem(1);
                    }
                    unit = k_2.a;
                } else {
                    StringBuilder b = android.support.v4.media.c_2.b("Cannot show Fragment attached to a different FragmentManager. Fragment ");
                    b.append(fragment.toString());
                    b.append(" is already attached to a FragmentManager.");
                    throw new IllegalStateException(b.toString());
                }
            }
            // unit stays null only when no instance exists, because the other branch either sets
            // it or throws.
            if (unit == null) {
                onFallback.c();
            }
        }
    }

    public FilterFragment(ImageEditor filterInput, se.l_2 function1, se.a_2 function0) {
        this.filterInput = filterInput;
        this.useThumbnail = false;
        this.onFilterChanged = function1;
        this.onDone = function0;
        this.effectProcessor = new h_2<>(new EffectProcessorFactory(this));
        this.adjustProcessor = new h_2<>(new AdjustProcessorFactory(this));
        // AdjustProcessorFactory reads adjustChangeCallback when it runs, so this field must be
        // set before that factory is first invoked.
        this.adjustChangeCallback = new NotifyChangeCallback(this);
        this.pagerAdapterLazy = new h_2<>(new PagerAdapterFactory(this));
    }

    /**
     * filterInput is assigned before createThumbnail runs, because the thumbnail is cut from it.
     */
    public static final void applyInput(FilterFragment filterFragment, ImageEditor imageEditor) {
        filterFragment.filterInput = imageEditor;
        // Resets thumbnail mode so the preset tab gets a thumbnail scaled from the new source
        // whenever one exists.
        filterFragment.useThumbnail = false;
        Lut3dFragment presetFilterFragment = (Lut3dFragment) filterFragment.effectProcessor.a();
        ImageEditor input = filterFragment.filterInput;
        Bitmap thumb = filterFragment.createThumbnail();
        presetFilterFragment.getClass();
        f_2.h(input, "input");
        presetFilterFragment.sourceBitmap = thumb;
        presetFilterFragment.setCurrentFilter(input.getLut3dFilter());
        presetFilterFragment.loadFilters(presetFilterFragment.getFilterAdapter(), new FiltersLoadedCallback(input, presetFilterFragment));
        AdjustFragment adjustFragment = (AdjustFragment) filterFragment.adjustProcessor.a();
        ImageEditor adjustInput = filterFragment.filterInput;
        adjustFragment.getClass();
        f_2.h(adjustInput, "input");
        adjustFragment.inputParams = adjustInput;
        // Only the adjuster currently open is refreshed; if currentFilter matches none of the
        // types below, only inputParams changes.
        FilterType filterType = adjustFragment.currentFilter;
        if (filterType instanceof BrightnessAdjuster) {
            adjustFragment.updateFilter(adjustInput.getBrightnessAdjuster());
            return;
        }
        if (filterType instanceof ContrastAdjuster) {
            adjustFragment.updateFilter(adjustInput.getContrastAdjuster());
            return;
        }
        if (filterType instanceof CurveFilterType) {
            adjustFragment.updateFilter(adjustInput.getExposureAdjuster());
            return;
        }
        if (filterType instanceof SaturationAdjuster) {
            adjustFragment.updateFilter(adjustInput.getSaturationAdjuster());
            return;
        }
        if (filterType instanceof GrainFilterType) {
            adjustFragment.updateFilter(adjustInput.getSharpnessAdjuster());
            return;
        }
        if (filterType instanceof VignetteAdjuster) {
            adjustFragment.updateFilter(adjustInput.getVignetteAdjuster());
        } else if (filterType instanceof BlurFilterType) {
            adjustFragment.updateFilter(adjustInput.getWhiteBalanceAdjuster());
        } else if (filterType instanceof HueAdjuster) {
            adjustFragment.updateFilter(adjustInput.getHueAdjuster());
        }
    }

    // Shrinks the source bitmap to about 150dp wide; falls back to the placeholder thumbnail
    public final Bitmap createThumbnail() {
        Bitmap bitmap = this.filterInput.getSourceBitmap();
        Bitmap thumb;
        if (bitmap != null) {
            // In thumbnail mode the source bitmap is ignored and the bundled thumb_filter drawable
            // is used.
            if (this.useThumbnail) {
                thumb = BitmapFactory.decodeResource(r(), DrawableIds.thumb_filter);
            } else {
                Context context = h();
                // The limit is 150 px without a context, otherwise 150 dp; at density 2.0 that is
                // 300 px.
                int maxWidth = 150;
                if (context != null) {
                    maxWidth = (int) (150 * context.getResources().getDisplayMetrics().density);
                }
                int width = bitmap.getWidth();
                int fullWidth = bitmap.getWidth();
                int fullHeight = bitmap.getHeight();
                int sampleSize = 1;
                while (width > maxWidth) {
                    width /= 2;
                    sampleSize += 3;
                }
                // Width and height share one divisor, so the aspect ratio holds apart from integer
                // rounding; filter=false skips bilinear filtering.
                thumb = Bitmap.createScaledBitmap(bitmap, fullWidth / sampleSize, fullHeight / sampleSize, false);
                f_2.g(thumb, "createScaledBitmap(bmp, \u2026mp / inSampleSize, false)");
            }
        } else {
            thumb = null;
        }
        // Also covers a null source bitmap, which leaves thumb null above.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(r(), DrawableIds.thumb_filter);
            f_2.g(thumb, "run {\n                Bi\u2026umb_filter)\n            }");
        }
        return thumb;
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        f_2.h(inflater, "inflater");
        // attachToRoot is false, so viewGroup only supplies layout parameters and the view is
        // returned unattached.
        return LayoutInflater.from(h()).inflate(LayoutIds.fragment_filter_category, viewGroup, false);
    }

    @Override
    public final void P(View view) {
        f_2.h(view, "view");
        ((ImageView) view.findViewById(ViewIds.btnDone)).setOnClickListener(new com.google.android.material.textfield.c_2(this, 2));
        TabLayout tabLayout = (TabLayout) view.findViewById(ViewIds.tabLayout);
        View findViewById = view.findViewById(ViewIds.viewPager);
        f_2.g(findViewById, "view.findViewById<ViewPager>(R.id.viewPager)");
        this.viewPager = (ViewPager) findViewById;
        // The tab layout is linked before the adapter is set; tab titles come from the adapter's
        // d().
        tabLayout.setupWithViewPager(getViewPager());
        getViewPager().setAdapter((FilterPagerAdapter) this.pagerAdapterLazy.a());
        // Same rule as Companion.show: index 0 when showFirstTab is set, otherwise index 1.
        if (showFirstTab) {
            getViewPager().setCurrentItem(0);
        } else {
            getViewPager().setCurrentItem(1);
        }
    }

    /**
     * Fails instead of returning null when called before P has stored the pager.
     */
    public final ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        f_2.n("viewPager");
        throw null;
    }
}
