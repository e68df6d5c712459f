/*
 * Walks the app from its launcher intent through at most six screens. start launches each screen
 * and then takes the next intent the app started, which is the one that screen started or, on the
 * permission path, whatever started after the follow-up launch. launch builds the activity, lets
 * the main looper run for four seconds, and prints the screen's class and its visible texts, which
 * collectTexts gathers. The media.permission property decides whether the MEDIA permissions are
 * granted before the first screen, after the tap on the permission screen, or never.
 */
package com.dorvetor.videoslideshow.videomaker.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as a phone would run it (the README's start command, not a test): Robolectric
 * creates MyApp from the manifest and starts the launcher activity; the app then runs on, and each
 * screen it opens is started in turn and printed with the texts it shows.
 * -Dmedia.permission=granted | denied (default) | grant-on-ask (taps Allow on the permission screen
 * and grants there).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO};

    @Test
    public void start() throws Exception {
        // Any value other than granted or grant-on-ask acts as denied, because neither grant
        // branch matches it.
        String permission = System.getProperty("media.permission", "denied");
        // The content server stand-in (frames, effects, stickers, music) on this machine.
        System.out.println("Content server on port " + server.ContentServer.start(0));
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("Application: " + app.getClass().getName());
        if (permission.equals("granted")) {
            // Granting before the first launch means every screen already sees the permissions as
            // held.
            shadowOf(app).grantPermissions(MEDIA);
        }
        // With no launcher activity this is null and the loop below never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of six ends the walk even if screens keep starting one another.
        for (int screens = 0; intent != null && screens < 6; screens++) {
            Activity activity = launch(intent);
            if (permission.equals("grant-on-ask") && activity.getClass().getSimpleName().equals("PermissionActivity")) {
                View allow = activity.findViewById(activity.getResources().getIdentifier("btnGetPermission", "id", app.getPackageName()));
                System.out.println("  (taps \"" + ((TextView) allow).getText() + "\")");
                allow.performClick();
                // Idling runs the work the click posted, so the activity it starts is recorded
                // before it is taken.
                shadowOf(Looper.getMainLooper()).idle();
                // The tap's intent is taken before the grant, so the screen it opens is launched
                // with the permissions already in place; that screen's returned activity is not
                // used further.
                Intent ask = shadowOf(app).getNextStartedActivity();
                shadowOf(app).grantPermissions(MEDIA);
                System.out.println("  (grants " + String.join(", ", MEDIA) + ")");
                launch(ask);
            }
            // Intents whose class name begins with com.gun0912 are dropped without being launched;
            // the first other intent, or null, drives the next pass.
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().startsWith("com.gun0912")) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static Activity launch(Intent intent) {
        Class<? extends Activity> cls;
        try {
            // The class is loaded by name so Robolectric can build it with the same intent; a
            // missing class becomes an IllegalStateException that fails the run.
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // Advancing the main looper by four seconds lets delayed posts run, such as timers that
        // move on to another screen, before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity activity = controller.get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // The finished mark shows screens that called finish during setup or the idle time.
        System.out.println("Screen: " + cls.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts) {
            System.out.println("  " + text);
        }
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Both INVISIBLE and GONE views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews as well, so their labels are listed; texts are gathered parent
        // first, in child order, and empty ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
