/*
 * Zero-argument callback that records the rate-later setting as true in the app config and then
 * opens the home screen.
 */
package app.listeners;

import app.config.HomeViewModelHolder;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

public final class HomeOpenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeActivity activity;

    public HomeOpenAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HomeViewModelHolder holder = this.activity.getConfigApp();
        Boolean bool = Boolean.TRUE;
        // Writes through the delegated property at index 4 of the holder's property table, so that
        // index must stay the rate-later entry.
        holder.rateLater.setValue(holder, HomeViewModelHolder.properties[4], bool);
        this.activity.openHome();
        return kotlin.Unit.INSTANCE;
    }
}
