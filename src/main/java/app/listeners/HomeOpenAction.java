package app.listeners;

import app.data.HomeViewModelHolder;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

public final class HomeOpenAction extends te.h_2 implements se.a_2 {
    public final HomeActivity activity;

    public HomeOpenAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        HomeViewModelHolder holder = this.activity.getHomeViewModelHolder();
        Boolean bool = Boolean.TRUE;
        // TRUE is stored through the holder's delegate for properties[4] before openHome runs. The
        // array must have at least five entries.
        holder.delegate.a(holder, HomeViewModelHolder.properties[4], bool);
        this.activity.openHome();
        return he.k_2.a;
    }
}
