/*
 * A two-tab filter panel: one tab picks a LUT preset shown on a scaled thumbnail, the other tunes
 * individual adjusters, and both write into one ImageEditor and report through onFilterChanged.
 * The static show adds a new panel and records it as the static instance. Companion.show later
 * reuses that instance: it feeds it a new input through applyInput, shows it and selects the tab
 * named by showFirstTab, or runs its fallback when no instance exists. The tab fragments and the
 * pager adapter are built lazily by small factory objects, so none of them exist until the view is
 * created or an input is applied.
 */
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
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.adjust.BlurFilterType;
import app.adjust.BrightnessAdjuster;
import app.adjust.ContrastAdjuster;
import app.adjust.CurveFilterType;
import app.adjust.FilterType;
import app.adjust.GrainFilterType;
import app.adjust.HueAdjuster;
import app.adjust.SaturationAdjuster;
import app.adjust.VignetteAdjuster;

import app.adjust.fragment.AdjustFragment;
import app.filter.ImageEditor;
import app.filter2.FiltersLoadedCallback;
import app.filter2.Lut3dFragment;
import filterresources.DrawableIds;
import filterresources.LayoutIds;
import filterresources.ViewIds;

import com.google.android.material.tabs.TabLayout;

import app.listeners.FilterToolClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * This flag is static and shared by every instance. When it is true, onViewCreated and
     * Companion.show select tab 0 (presets); when it is false, they select tab 1 (adjust).
     */
    public static boolean showFirstTab = true;
    /**
     * Set by the static show. While it is null, Companion.show runs its fallback instead of
     * showing a panel.
     */
    public static FilterFragment instance = null;
    /**
     * Both tab titles are read once, when PagerAdapterFactory first builds the adapter.
     */
    public static String firstTabTitle = "";
    public static String secondTabTitle = "";
    public static String TAG = FilterFragment.class.getSimpleName();
    /**
     * Not final: applyInput swaps it. The tab factories read it, and LutChangeListener writes the
     * chosen LUT into it.
     */
    public ImageEditor filterInput;
    public final NotifyChangeCallback adjustChangeCallback;
    /**
     * Each lazy holds one tab fragment for the life of this panel. It is created on first
     * getValue(), from applyInput or PagerAdapterFactory.
     */
    public final Lazy adjustProcessor;
    public final Lazy effectProcessor;
    public final Function0<Unit> onDone;
    /**
     * Not final, and read at call time by NotifyChangeCallback and LutChangeListener, so
     * reassigning it redirects later changes.
     */
    public Function1<? super Boolean, Unit> onFilterChanged;
    public final Lazy pagerAdapterLazy;
    public ViewPager viewPager;
    /**
     * When this is true, createThumbnail uses the placeholder drawable instead of scaling the
     * source. The constructor and applyInput set it to false, and it is passed to onFilterChanged
     * on every change.
     */
    public boolean useThumbnail;

    public static final class Companion {

        /**
         * Reuses the existing panel. applyInput runs before the attach check, so the new input is
         * already applied even if the check then throws.
         */
        public final void show(FragmentManager childFragmentManager, ImageEditor filterInputParam, Function0 onFallback) {
            Intrinsics.checkNotNullParameter(filterInputParam, "filterInputParam");
            Unit unit = null;
            if (FilterFragment.instance != null) {
                FilterFragment.applyInput(FilterFragment.instance, filterInputParam);
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                Fragment fragment = FilterFragment.instance;
                // A fragment that is not added has no manager yet, and is treated like one in this
                // same manager, so it may still be shown here.
                FragmentManager fragmentManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
                if (fragmentManager == null || fragmentManager == childFragmentManager) {
                    transaction.show(fragment);
                    transaction.commit();
                    Companion unused = FilterFragment.Companion;
                    // getViewPager() throws if the instance's onViewCreated has not run yet.
                    if (FilterFragment.showFirstTab) {
                        FilterFragment.instance.getViewPager().setCurrentItem(0);
                    } else {
                        FilterFragment.instance.getViewPager().setCurrentItem(1);
                    }
                    unit = Unit.INSTANCE;
                } else {
                    StringBuilder b = new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ");
                    b.append(fragment.toString());
                    b.append(" is already attached to a FragmentManager.");
                    throw new IllegalStateException(b.toString());
                }
            }
            // unit stays null only when no instance exists, because the other path either sets it
            // or throws; only then is onFallback invoked.
            if (unit == null) {
                onFallback.invoke();
            }
        }
    }

    /**
     * Adds a new panel to the container, tagged TAG, and keeps it as the shared instance.
     */
    public static void show(FragmentManager fragmentManager, int containerId, ImageEditor filterInput, Function1 onFilterChanged, Function0 onDone) {
        // Each call replaces the static instance. An earlier panel stays in its container, but
        // Companion.show no longer reaches it.
        instance = new FilterFragment(filterInput, onFilterChanged, onDone);
        fragmentManager.beginTransaction().add(containerId, instance, TAG).commit();
    }

    /**
     * The lazies are only declared here. No tab fragment, thumbnail or resource lookup happens
     * before first use, which matters because the fragment is not attached yet.
     */
    public FilterFragment(ImageEditor filterInput, Function1 function1, Function0 function0) {
        this.filterInput = filterInput;
        this.useThumbnail = false;
        this.onFilterChanged = function1;
        this.onDone = function0;
        this.effectProcessor = LazyKt.lazy(new EffectProcessorFactory(this));
        this.adjustProcessor = LazyKt.lazy(new AdjustProcessorFactory(this));
        this.adjustChangeCallback = new NotifyChangeCallback(this);
        this.pagerAdapterLazy = LazyKt.lazy(new PagerAdapterFactory(this));
    }

    /**
     * Swaps in a new ImageEditor and pushes it into both tabs, creating either tab if needed. The
     * preset tab gets a fresh thumbnail, the input's current LUT filter and a regenerated preview
     * list. The adjust tab gets the input and reloads whichever adjuster it currently shows.
     */
    public static final void applyInput(FilterFragment filterFragment, ImageEditor imageEditor) {
        filterFragment.filterInput = imageEditor;
        filterFragment.useThumbnail = false;
        Lut3dFragment presetFilterFragment = (Lut3dFragment) filterFragment.effectProcessor.getValue();
        ImageEditor input = filterFragment.filterInput;
        Bitmap thumb = filterFragment.createThumbnail();
        presetFilterFragment.getClass();
        Intrinsics.checkNotNullParameter(input, "input");
        presetFilterFragment.setSourceBitmap(thumb);
        presetFilterFragment.setCurrentFilter(input.getLut3dFilter());
        presetFilterFragment.genBitmapFilter(presetFilterFragment.getFilterAdapter(), new FiltersLoadedCallback(input, presetFilterFragment));
        AdjustFragment adjustFragment = (AdjustFragment) filterFragment.adjustProcessor.getValue();
        ImageEditor adjustInput = filterFragment.filterInput;
        adjustFragment.getClass();
        Intrinsics.checkNotNullParameter(adjustInput, "input");
        adjustFragment.inputParams = adjustInput;
        // Only the adjuster on screen is refreshed. If currentFilter is null or of another type,
        // every instanceof test fails and nothing reloads.
        FilterType filterType = adjustFragment.currentFilter;
        if (filterType instanceof BrightnessAdjuster) {
            adjustFragment.updateFilter(adjustInput.getBrightnessAdjuster());
            return;
        }
        if (filterType instanceof ContrastAdjuster) {
            adjustFragment.updateFilter(adjustInput.getContrastAdjuster());
            return;
        }
        // The pairing goes by type as written: CurveFilterType takes the exposure adjuster,
        // GrainFilterType the sharpness adjuster and BlurFilterType the white-balance adjuster.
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
        // A null source skips scaling and falls through to the placeholder below.
        if (bitmap != null) {
            if (this.useThumbnail) {
                thumb = BitmapFactory.decodeResource(getResources(), DrawableIds.thumb_filter);
            } else {
                Context context = getContext();
                // With no context, 150 is used as raw pixels; otherwise 150dp is converted to
                // pixels by screen density.
                int maxWidth = 150;
                if (context != null) {
                    maxWidth = (int) (150 * context.getResources().getDisplayMetrics().density);
                }
                int width = bitmap.getWidth();
                int fullWidth = bitmap.getWidth();
                int fullHeight = bitmap.getHeight();
                int sampleSize = 1;
                // Halves by powers of two. With density 2.0, maxWidth is 300, and a 1080x1920
                // bitmap goes 1080→540 (sampleSize 2)→270 (sampleSize 4), giving a 270x480
                // thumbnail with the aspect ratio kept up to integer rounding.
                while (width > maxWidth) {
                    width /= 2;
                    sampleSize *= 2;
                }
                // filter=false selects nearest-neighbour sampling, and both sides are divided by
                // the same sampleSize.
                thumb = Bitmap.createScaledBitmap(bitmap, fullWidth / sampleSize, fullHeight / sampleSize, false);
                Intrinsics.checkNotNullExpressionValue(thumb, "createScaledBitmap(bmp, \u2026mp / inSampleSize, false)");
            }
        } else {
            thumb = null;
        }
        // Reached for a null source, or when the placeholder decode in the useThumbnail branch
        // returned null.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(getResources(), DrawableIds.thumb_filter);
            Intrinsics.checkNotNullExpressionValue(thumb, "run {\n                Bi\u2026umb_filter)\n            }");
        }
        return thumb;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is not used here; the layout is inflated from getContext() and not
        // attached to the container, since the fragment manager adds the returned view.
        return LayoutInflater.from(getContext()).inflate(LayoutIds.fragment_filter_category, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ImageView) view.findViewById(ViewIds.btnDone)).setOnClickListener(new FilterToolClickListener(this, 2));
        TabLayout tabLayout = (TabLayout) view.findViewById(ViewIds.tabLayout);
        View findViewById = view.findViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<ViewPager>(R.id.viewPager)");
        this.viewPager = (ViewPager) findViewById;
        // The tab layout is linked before the adapter is set; tab titles come from the adapter's
        // getPageTitle().
        tabLayout.setupWithViewPager(getViewPager());
        // If applyInput has not run yet, building the adapter here creates both tab fragments
        // through their lazies.
        getViewPager().setAdapter((FilterPagerAdapter) this.pagerAdapterLazy.getValue());
        if (showFirstTab) {
            getViewPager().setCurrentItem(0);
        } else {
            getViewPager().setCurrentItem(1);
        }
    }

    /**
     * Fails instead of returning null when called before onViewCreated has stored the pager.
     */
    public final ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }
}
