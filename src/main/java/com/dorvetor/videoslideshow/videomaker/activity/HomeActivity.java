/*
 * Serves as the home screen. createBinding inflates activity_home and checks that every required
 * view is present. setupUi marks the first launch as done and can jump straight to photo picking.
 * setupToolbar links each feature panel and the local promo panel to where it leads. Every handler
 * reads the inherited binding field, which must already hold a PanelsBinding. onAdLoaded picks one
 * of three outcomes: a rating prompt, an exit dialog built on a cached native ad, or closing the
 * activity through finishApp, which resets shared ad and app-running state.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import app.binding.DualModeBinding;
import app.binding.PanelsBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.ViewExtensions;

import app.config.PersistedInt;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.viewmodel.HomeViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import app.dialog.ExitAppDialog;

import app.enums.RatingPromptState;

import app.extension.ActivityNavigator;
import app.extension.ContextExKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ads.AppOpenAdManager;
import ads.NativeAdBinder;

import com.google.android.gms.ads.nativead.NativeAd;

import androidx.viewbinding.ViewBinding;

import app.rating.RateAppDialog;

import kotlin.jvm.functions.Function1;

import app.listeners.HomeOpenAction;
import app.listeners.RatingAction;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.config.HomeViewModelHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.reflect.KProperty;

@AndroidEntryPoint
public final class HomeActivity extends Hilt_HomeActivity {

    public HomeActivity() {
        Reflection.getOrCreateKotlinClass(HomeViewModel.class);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is returned inside the binding
        // instead.
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        FrameLayout adContainerView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainerView);
        // Id of the first required view that could not be found.
        int missingId = R.id.groupCreateNew;
        // Only a complete lookup returns. A missing ad subview throws at once against adsLocal's
        // resources. Any other missing view leaves this block, by break or by falling out, with
        // missingId set, and reaches the throw below.
        lookup: {
            if (adContainerView != null) {
                // adsLocal is a nested layout, so its own children are looked up inside it rather
                // than inside the main root.
                View adsLocal = ViewBindings.findChildViewById(view, R.id.adsLocal);
                if (adsLocal != null) {
                    // A separate id tracker is used because ad-subview failures are reported from
                    // the inner throw, not the outer one.
                    int missingAdId = R.id.btnInstall;
                    TextView btnInstall = (TextView) ViewBindings.findChildViewById(adsLocal, R.id.btnInstall);
                    if (btnInstall != null) {
                        ConstraintLayout adsLocalRoot = (ConstraintLayout) adsLocal;
                        missingAdId = R.id.iconAd;
                        TextView iconAd = (TextView) ViewBindings.findChildViewById(adsLocal, R.id.iconAd);
                        if (iconAd != null) {
                            missingAdId = R.id.imgAppIcon;
                            ImageView imgAppIcon = (ImageView) ViewBindings.findChildViewById(adsLocal, R.id.imgAppIcon);
                            if (imgAppIcon != null) {
                                missingAdId = R.id.imgBanner;
                                ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(adsLocal, R.id.imgBanner);
                                if (imgBanner != null) {
                                    missingAdId = R.id.txtAppDes;
                                    // txtAppDes must exist, but it is not kept in the binding.
                                    if ((TextView) ViewBindings.findChildViewById(adsLocal, R.id.txtAppDes) != null) {
                                        missingAdId = R.id.txtAppName;
                                        TextView txtAppName = (TextView) ViewBindings.findChildViewById(adsLocal, R.id.txtAppName);
                                        if (txtAppName != null) {
                                            missingAdId = R.id.txtFree;
                                            TextView txtFree = (TextView) ViewBindings.findChildViewById(adsLocal, R.id.txtFree);
                                            if (txtFree != null) {
                                                // The ad root is passed twice, once as the binding
                                                // root and once as the ConstraintLayout argument.
                                                DualModeBinding adsLocalBinding = new DualModeBinding(adsLocalRoot, btnInstall,
                                                        adsLocalRoot, iconAd, imgAppIcon, imgBanner, txtAppName, txtFree);
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                ConstraintLayout groupCreateNew = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        R.id.groupCreateNew);
                                                // If groupCreateNew is null, nothing reassigns
                                                // missingId, so it keeps its initial groupCreateNew
                                                // value when break lookup runs.
                                                if (groupCreateNew != null) {
                                                    ConstraintLayout groupCutVideo = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                            R.id.groupCutVideo);
                                                    if (groupCutVideo != null) {
                                                        ConstraintLayout groupEffectVideo = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                R.id.groupEffectVideo);
                                                        if (groupEffectVideo != null) {
                                                            ConstraintLayout groupExtractAudio = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.groupExtractAudio);
                                                            if (groupExtractAudio != null) {
                                                                ConstraintLayout groupMyStudio = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.groupMyStudio);
                                                                if (groupMyStudio != null) {
                                                                    // From here down, each image and text view must
                                                                    // exist but is not stored. Only the root, ad
                                                                    // container, ad binding and the five groups go into
                                                                    // PanelsBinding.
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgAdd) != null) {
                                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgBg) != null) {
                                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgCutVideo) != null) {
                                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgEffectVideo) != null) {
                                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgExtractAudio) != null) {
                                                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgStudio) != null) {
                                                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgVideoMaker) != null) {
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvCreate) != null) {
                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvCutVideo) != null) {
                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvEffectVideo) != null) {
                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvExtractAudio) != null) {
                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvMyStudio) != null) {
                                                                                                                    return new PanelsBinding(root, adContainerView, adsLocalBinding,
                                                                                                                            groupCreateNew, groupCutVideo, groupEffectVideo,
                                                                                                                            groupExtractAudio, groupMyStudio);
                                                                                                                }
                                                                                                                missingId = R.id.tvMyStudio;
                                                                                                            } else {
                                                                                                                missingId = R.id.tvExtractAudio;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.tvEffectVideo;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.tvCutVideo;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = R.id.tvCreate;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.imgVideoMaker;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.imgStudio;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.imgExtractAudio;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.imgEffectVideo;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.imgCutVideo;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.imgBg;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.imgAdd;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.groupMyStudio;
                                                                }
                                                            } else {
                                                                missingId = R.id.groupExtractAudio;
                                                            }
                                                        } else {
                                                            missingId = R.id.groupEffectVideo;
                                                        }
                                                    } else {
                                                        missingId = R.id.groupCutVideo;
                                                    }
                                                }
                                                // Reached only when a main-layout view is missing,
                                                // because success has already returned; jumps to the
                                                // final throw carrying missingId.
                                                break lookup;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when an ad subview is missing. For example, if imgBanner is null,
                    // missingAdId was set to imgBanner just before that lookup, so the message
                    // ends with the full resource name of imgBanner.
                    String resourceName = adsLocal.getResources().getResourceName(missingAdId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // adsLocal itself was not found in the main layout.
                missingId = R.id.adsLocal;
            } else {
                missingId = R.id.adContainerView;
            }
        }
        // getResourceName gives the package-qualified id name, which makes the failure message
        // identify the exact view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupUi() {
        HomeViewModelHolder config = getConfigApp();
        // Sets the firstInApp delegate to false, passing the shared KProperty at index 8 of
        // HomeViewModelHolder.properties, so later launches no longer count as the first.
        config.firstInApp.setValue(config, HomeViewModelHolder.properties[8], Boolean.FALSE);
        applyStatusBarColor(R.color.eerie_black);
        copyFrameAssets();
        boolean isNavigateMakeAnother = false;
        // The flag sits inside a nested bundle under "key_bundle". If either the bundle or the
        // "make_another" key is absent, the flag stays false.
        Bundle intentExtra = getIntent().getBundleExtra("key_bundle");
        if (intentExtra != null) {
            isNavigateMakeAnother = intentExtra.getBoolean("make_another");
        }

        if (isNavigateMakeAnother) {
            // With the flag set, the user goes straight to PickPhotoActivity instead of having to
            // tap the create panel.
            ActivityNavigator.navigateToScreen(this, new PickPhotoActivity());
        }

    }

    /**
     * Empty body: this screen does no ad setup of its own in this hook.
     */
    @Override
    public final void setupAds() {
    }

    @Override
    public final void setupToolbar() {
        // Each block below re-reads binding and checks it for null. If the field has not been set
        // yet, checkNotNull throws a NullPointerException, so this method needs the binding in
        // place first.
        ViewBinding createNewBinding = binding;
        Intrinsics.checkNotNull(createNewBinding);
        ConstraintLayout createNewGroup = ((PanelsBinding) createNewBinding).panelOne;
        Intrinsics.checkNotNullExpressionValue(createNewGroup, "binding.groupCreateNew");
        // Local Function1 of arity 1, set by super(1). The clicked view is checked for null and
        // otherwise ignored, and Unit is returned to satisfy Function1.
        final class OpenPickPhoto extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                ActivityNavigator.navigateToScreen(HomeActivity.this, new PickPhotoActivity());
                return Unit.INSTANCE;
            }

            public OpenPickPhoto() {
                super(1);
            }
        }
        // Clicking panelOne opens PickPhotoActivity.
        ViewExtensions.setDebouncedClickListener(createNewGroup, new OpenPickPhoto());
        ViewBinding myStudioBinding = binding;
        Intrinsics.checkNotNull(myStudioBinding);
        ConstraintLayout myStudioGroup = ((PanelsBinding) myStudioBinding).panelFive;
        Intrinsics.checkNotNullExpressionValue(myStudioGroup, "binding.groupMyStudio");
        final class OpenMyStudio extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                ActivityNavigator.navigateToScreen(HomeActivity.this, new MyStudioActivity());
                return Unit.INSTANCE;
            }

            public OpenMyStudio() {
                super(1);
            }
        }
        // Clicking panelFive opens MyStudioActivity.
        ViewExtensions.setDebouncedClickListener(myStudioGroup, new OpenMyStudio());
        ViewBinding effectBinding = binding;
        Intrinsics.checkNotNull(effectBinding);
        ConstraintLayout effectGroup = ((PanelsBinding) effectBinding).panelThree;
        Intrinsics.checkNotNullExpressionValue(effectGroup, "binding.groupEffectVideo");
        final class OpenEffectVideo extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                // The three video panels all call PickVideoActivityNew's start with false. They
                // differ only in the int passed (0 here, 1 and 2 below), and start decides what
                // each value does.
                PickVideoActivityNew.Companion.start(HomeActivity.this, 0, false);
                return Unit.INSTANCE;
            }

            public OpenEffectVideo() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(effectGroup, new OpenEffectVideo());
        ViewBinding cutBinding = binding;
        Intrinsics.checkNotNull(cutBinding);
        ConstraintLayout cutGroup = ((PanelsBinding) cutBinding).panelTwo;
        Intrinsics.checkNotNullExpressionValue(cutGroup, "binding.groupCutVideo");
        final class OpenCutVideo extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                PickVideoActivityNew.Companion.start(HomeActivity.this, 1, false);
                return Unit.INSTANCE;
            }

            public OpenCutVideo() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(cutGroup, new OpenCutVideo());
        ViewBinding extractBinding = binding;
        Intrinsics.checkNotNull(extractBinding);
        ConstraintLayout extractGroup = ((PanelsBinding) extractBinding).panelFour;
        Intrinsics.checkNotNullExpressionValue(extractGroup, "binding.groupExtractAudio");
        final class OpenExtractAudio extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                PickVideoActivityNew.Companion.start(HomeActivity.this, 2, false);
                return Unit.INSTANCE;
            }

            public OpenExtractAudio() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(extractGroup, new OpenExtractAudio());
        ViewBinding bannerBinding = binding;
        Intrinsics.checkNotNull(bannerBinding);
        // Image and title text in the local promo panel share one action: both open the store page
        // for the package named by R.string.package_name_photo.
        ImageView bannerImage = ((PanelsBinding) bannerBinding).toolsPanel.imageTwo;
        Intrinsics.checkNotNullExpressionValue(bannerImage, "binding.adsLocal.imgBanner");
        final class OpenPhotoAppFromBanner extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                Context context = HomeActivity.this;
                // The package name is read from resources at click time, not when the listener is
                // attached.
                String packageName = context.getString(R.string.package_name_photo);
                Intrinsics.checkNotNullExpressionValue(packageName, "getString(R.string.package_name_photo)");
                ContextExKt.openPlayStore(context, packageName);
                return Unit.INSTANCE;
            }

            public OpenPhotoAppFromBanner() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(bannerImage, new OpenPhotoAppFromBanner());
        ViewBinding installBinding = binding;
        Intrinsics.checkNotNull(installBinding);
        TextView installText = ((PanelsBinding) installBinding).toolsPanel.titleText;
        Intrinsics.checkNotNullExpressionValue(installText, "binding.adsLocal.btnInstall");
        final class OpenPhotoAppFromInstall extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                Context context = HomeActivity.this;
                String packageName = context.getString(R.string.package_name_photo);
                Intrinsics.checkNotNullExpressionValue(packageName, "getString(R.string.package_name_photo)");
                ContextExKt.openPlayStore(context, packageName);
                return Unit.INSTANCE;
            }

            public OpenPhotoAppFromInstall() {
                super(1);
            }
        }
        // The install text gets its own listener instance, which repeats the banner's action.
        ViewExtensions.setDebouncedClickListener(installText, new OpenPhotoAppFromInstall());
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onAdLoaded() {
        // shown stays null unless an exit dialog is displayed. A null value means no dialog was
        // shown, so the activity is closed.
        boolean shouldShowRating = getConfigApp().getShouldShowRating();
        Unit shown = null;
        if (shouldShowRating) {
            // The setting is read a second time. If this read returns false, control takes the
            // same exit-dialog fallback as the outer else branch.
            if (getConfigApp().getShouldShowRating()) {
                // The rating dialog receives this activity through HomeOpenAction and
                // RatingAction, which are its callbacks.
                new RateAppDialog(this, new HomeOpenAction(this), new RatingAction(this)).show();
                HomeViewModelHolder config = getConfigApp();
                // The enum's ordinal is stored as an int. Reordering RatingPromptState would
                // therefore change what already stored values mean.
                int ordinal = RatingPromptState.LATER.ordinal();
                PersistedInt ratingState = config.ratingState;
                KProperty<Object>[] properties = HomeViewModelHolder.properties;
                ratingState.setValue(config, properties[3], ordinal);
                HomeViewModelHolder timeConfig = getConfigApp();
                long currentTimeMillis = System.currentTimeMillis();
                // Records the moment the prompt was shown, in epoch milliseconds, through the
                // delegate for properties[1].
                timeConfig.lastRatingTime.setValue(timeConfig, properties[1], currentTimeMillis);
            } else {
                // The native ad is cached on a process-wide holder. When no ad has been loaded it
                // is null, and the dialog is skipped.
                NativeAd nativeAd = NativeAdBinder.Holder.INSTANCE.nativeAd;
                if (nativeAd != null) {
                    new ExitAppDialog(this, nativeAd).show();
                    shown = Unit.INSTANCE;
                }

                if (shown == null) {
                    // With no cached ad, the activity closes immediately instead of asking.
                    finishApp();
                }
            }
        } else {
            NativeAd nativeAd = NativeAdBinder.Holder.INSTANCE.nativeAd;
            if (nativeAd != null) {
                new ExitAppDialog(this, nativeAd).show();
                shown = Unit.INSTANCE;
            }

            if (shown == null) {
                finishApp();
            }
        }

    }

    /**
     * Closes the activity through finishApp, the same path used when no ad is available.
     */
    public final void openHome() {
        finishApp();
    }

    /**
     * Resets the shared AppOpenAdManager retry count to 0 and clears MyApp.isAppRunning before
     * finishing. Both values are static, so they outlive this activity.
     */
    public final void finishApp() {
        AppOpenAdManager.Holder.INSTANCE.retryCount = 0;
        MyApp.isAppRunning = false;
        finish();
    }


}
