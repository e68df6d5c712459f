/*
 * Runs the app's ad managers against a real HomeActivity under Robolectric. Each test first grants
 * the media permissions and clears the managers' loading flags, then builds home. The tests then
 * check four cases: full-screen ad calls run their action at once when no ad is loaded, a failed
 * banner falls back to the house banner, a loaded resume ad is shown when home returns to the
 * foreground, and back with no native ad finishes home. The managers are shared instances, so
 * openHome must reset them before the activity is built, or one test's state leaks into the next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The ad jobs over the SDK stand-in, where no ad ever loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private org.robolectric.android.controller.ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    @Before
    public void openHome() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The managers are process-wide singletons: start each test from a fresh process's state.
        AppOpenResumeAdManager.instance.isLoading = false;
        InterstitialAdUtils.instance.isLoading = false;
        // setup() drives create, start and resume, so home's own startup ad code has already run
        // when each test body begins.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
    }

    @Test
    public void interstitialsWithNoAdRunTheActionAtOnce() {
        AtomicInteger runs = new AtomicInteger();
        // Each manager gets an action that counts its runs; with no ad loaded, each is expected to
        // call it synchronously, which is why the count is checked before the looper is idled.
        InterstitialAdUtils.instance.showAd(home, () -> {
            runs.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        NoVideoInterstitialAdManager.instance.showAd(home, () -> {
            runs.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(2, runs.get());
        // Idling runs any main-thread work the two calls queued before checking that no
        // interstitial was kept.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InterstitialAdUtils.instance.interstitialAd);
    }

    @Test
    public void bannerFailureShowsTheHouseBanner() {
        FrameLayout container = new FrameLayout(home);
        // The banner load fails, and idling delivers that failure; the container must then hold
        // exactly one view, recognised as the house banner by its install button.
        home.loadBannerAd(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertNotNull(container.getChildAt(0).findViewById(R.id.btnInstall));
    }

    @Test
    public void comingBackToTheForegroundShowsTheResumeAd() {
        AtomicInteger shows = new AtomicInteger();
        AppOpenResumeAdManager manager = AppOpenResumeAdManager.instance;
        // An AppOpenAd that only stores the callback it is given and counts show calls, so the
        // test can see whether the manager shows it.
        manager.appOpenAd = new com.google.android.gms.ads.appopen.AppOpenAd() {
            private com.google.android.gms.ads.FullScreenContentCallback callback;

            @Override
            public com.google.android.gms.ads.FullScreenContentCallback getFullScreenContentCallback() {
                return callback;
            }

            @Override
            public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback c) {
                callback = c;
            }

            @Override
            public void show(android.app.Activity activity) {
                shows.incrementAndGet();
            }
        };
        // The load time is set to now, so the ad looks freshly loaded, and isShowingAd is false,
        // so the manager has no show in progress.
        manager.loadTime = System.currentTimeMillis();
        manager.isShowingAd = false;
        // Home goes to the background and comes back.
        homeController.pause().stop();
        // Restarting and resuming home must show the ad exactly once and leave the manager marked
        // as showing.
        homeController.start().resume();
        assertEquals(1, shows.get());
        assertTrue(manager.isShowingAd);
    }

    @Test
    public void backWithNoNativeAdLeavesTheApp() {
        // setValue on the rating state's delegate takes the owner and its KProperty, here
        // properties[3], and stores the ordinal of NEVER_SHOW.
        home.getConfigApp().ratingState.setValue(home.getConfigApp(),
                app.config.HomeViewModelHolder.properties[3], app.enums.RatingPromptState.NEVER_SHOW.ordinal());
        home.getOnBackPressedDispatcher().onBackPressed();
        // With no native ad loaded, back is expected to finish home rather than show anything.
        assertTrue(home.isFinishing());
    }
}
