/*
 * Drives the app's start flow under Robolectric: the splash screen's choice between the permission
 * screen and Home, the permission screen handing over to TedPermission and then to Home, Home's
 * five tiles, and the Back press that raises a rating dialog. Each test builds real activities and
 * advances the main looper's clock so that posted delays and the click debounce pass. It then
 * reads the intents the activities started from the application shadow, in the order they were
 * started. One test changes the shared AppOpenAdManager singleton and puts it back in a finally
 * block, so the other tests see no ad.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import ads.AppOpenAdManager;

import app.config.HomeViewModelHolder;
import app.enums.RatingPromptState;
import app.rating.RateAppDialog;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: splash, the permission screen, Home's tiles and its Back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Granting both read permissions is what makes splash and Home treat media access as present.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * shadowOf(app) on this context records the permissions granted and the activities started
     * during a test.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Builds splash through its whole lifecycle and runs all main-looper work due in the next 4 s
     * of looper time. It returns the first activity splash started, or null if it started none, in
     * which case the callers' getComponent fails the test.
     */
    private Intent runSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashWithoutMediaAccessAsksForIt() {
        // Confirms the application Robolectric created is a MyApp, so the tests run with the app's
        // own application class.
        assertTrue(app instanceof MyApp);
        Intent next = runSplash();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        // The permission screen learns from this true FROM_SPLASH extra that splash opened it; the
        // permission test below passes the same extra.
        assertTrue(next.getBooleanExtra("FROM_SPLASH", false));
    }

    @Test
    public void splashWithMediaAccessOpensHome() {
        // With both permissions granted before splash runs, splash is expected to skip the
        // permission screen.
        shadowOf(app).grantPermissions(MEDIA);
        assertEquals(HomeActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void splashWithAnOpenAdThatWasShownBeforeGoesOn() {
        // The stub ad's show does nothing, so no ad screen appears. With a fresh loadTime and
        // retryCount 1, splash must still go on to the permission screen, because no media
        // permission is granted in this test.
        AppOpenAdManager manager = AppOpenAdManager.instance;
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public FullScreenContentCallback getFullScreenContentCallback() {
                return null;
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
            }
        };
        manager.loadTime = System.currentTimeMillis();
        manager.retryCount = 1;
        try {
            assertEquals(PermissionActivity.class.getName(), runSplash().getComponent().getClassName());
        } finally {
            manager.appOpenAd = null;
            manager.retryCount = 0;
        }
    }

    @Test
    public void grantingOnThePermissionScreenOpensHome() {
        Intent fromSplash = new Intent(app, PermissionActivity.class).putExtra("FROM_SPLASH", true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, fromSplash).setup().get();
        // Clicks are debounced against the uptime clock: let a second pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The click must start TedPermissionActivity. Permissions are granted only after that, so
        // the permission screen's own check saw them missing.
        activity.findViewById(R.id.btnGetPermission).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(app).grantPermissions(MEDIA);
        // Building TedPermissionActivity with the permissions already granted lets it report
        // success, after which Home is the next started activity.
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        shadowOf(app).grantPermissions(MEDIA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // These are parallel arrays indexed by i: the tile, the screen it must open and the
        // expected type_video_handle extra. -1 is also getIntExtra's default, so Create and My
        // Studio pass only if they send no type or send -1. For example, at i = 3 a click on
        // groupCutVideo must start PickVideoActivityNew with type 1.
        int[] tiles = {R.id.groupCreateNew, R.id.groupMyStudio, R.id.groupEffectVideo, R.id.groupCutVideo, R.id.groupExtractAudio};
        String[] screens = {PickPhotoActivity.class.getName(), MyStudioActivity.class.getName(),
                PickVideoActivityNew.class.getName(), PickVideoActivityNew.class.getName(), PickVideoActivityNew.class.getName()};
        int[] videoTypes = {-1, -1, 0, 1, 2};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own click produced.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i], started.getComponent().getClassName());
            assertEquals(videoTypes[i], started.getIntExtra("type_video_handle", -1));
        }
    }

    @Test
    public void backOnHomeAsksForARatingOnceThenLeaves() {
        shadowOf(app).grantPermissions(MEDIA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateAppDialog);
        HomeViewModelHolder config = home.getConfigApp();
        // Reads the delegated ratingState by passing its owner and a property descriptor, as
        // Kotlin property delegates take them. After the prompt it holds LATER's ordinal.
        assertEquals(RatingPromptState.LATER.ordinal(), config.ratingState.getValue(config, HomeViewModelHolder.properties[3]));
        // shouldShowRating is now false, so a second Back would not ask again.
        assertFalse(config.getShouldShowRating());
        // Choosing "later" in the dialog must finish Home, which is how Back leaves the app.
        dialog.findViewById(R.id.rateLater).performClick();
        assertTrue(home.isFinishing());
    }
}
