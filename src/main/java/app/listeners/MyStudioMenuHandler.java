package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.MyStudioActivity;

/**
 * Receives the {@link MyStudioActivity} to inject.
 */
public interface MyStudioMenuHandler {
    /**
     * MyStudioActivityInjector calls this at most once per activity instance.
     */
    void onMyStudioActivity(MyStudioActivity activity);
}
