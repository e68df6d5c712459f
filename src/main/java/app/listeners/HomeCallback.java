/*
 * Single-method callback that receives a HomeActivity instance through onHome.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

public interface HomeCallback {
    void onHome(HomeActivity activity);
}
