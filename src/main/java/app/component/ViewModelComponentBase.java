/*
 * Abstract type for the activity-level component. It combines one injector interface per activity
 * screen with Hilt's entry points for the default ViewModel factory and for fragment component
 * builders, plus the ActivityComponent marker. ViewModelComponentImpl implements every method, and
 * ActivityComponentImpl.build() returns it, so it is the component that injects each activity.
 */
package app.component;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.listeners.AudioPlayerCallback;
import app.listeners.EditImageCallback;
import app.listeners.EditVideoCallback;
import app.listeners.EffectVideoCallback;
import app.listeners.ExportCallback;
import app.listeners.ExportEditorCallback;
import app.listeners.HomeCallback;
import app.listeners.MusicActivityCallback;
import app.listeners.MyStudioMenuHandler;
import app.listeners.PhotoPickerCallback;
import app.listeners.PickVideoCallback;
import app.listeners.SplashCallback;
import app.listeners.TestCallback;
import app.listeners.TrimCallback;
import app.listeners.VideoPlayerCallback;

public abstract class ViewModelComponentBase
        implements SplashCallback,
        HomeCallback,
        MusicActivityCallback,
        PickVideoCallback,
        PhotoPickerCallback,
        VideoPlayerCallback,
        AudioPlayerCallback,
        EditImageCallback,
        EditVideoCallback,
        ExportEditorCallback,
        TrimCallback,
        EffectVideoCallback,
        ExportCallback,
        MyStudioMenuHandler,
        TestCallback,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent,
        GeneratedComponent {
}
