/*
 * Kotlin no-argument function run when the user chooses to rate now. invoke writes NEVER_SHOW into
 * the config holder's rating state, then opens the store listing for the activity's own package
 * name, and returns Unit.
 */
package app.listeners;

import app.config.HomeViewModelHolder;
import app.enums.RatingPromptState;
import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

/** "Rate now": opens the app's store page and stops asking. */
public final class RatingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeActivity activity;

    public RatingAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HomeViewModelHolder holder = this.activity.getConfigApp();
        // Stores the ordinal, not the enum, so reordering RatingPromptState's constants changes
        // what a saved value means.
        holder.ratingState.setValue(holder, HomeViewModelHolder.properties[3], RatingPromptState.NEVER_SHOW.ordinal());
        ContextExKt.openPlayStore(this.activity, this.activity.getPackageName());
        return kotlin.Unit.INSTANCE;
    }
}
