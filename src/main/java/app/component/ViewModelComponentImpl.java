/*
 * Activity-level component returned by ActivityComponentImpl.build(); its per-screen methods
 * inject each activity's fields from the singleton providers. Every activity receives the same
 * HomeViewModelHolder as configApp, and the video player, audio player and effect screens also
 * receive player objects. It supplies Hilt's internal ViewModel factory by pairing the names of
 * the ViewModel classes this graph can build with a builder for ViewModelFactoriesImpl. It starts
 * the fragment component chain by passing itself to FragmentComponentImpl.
 */
package app.component;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.google.common.collect.ImmutableSet;
import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MyStudioActivity;
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;
import com.dorvetor.videoslideshow.videomaker.activity.SplashActivity;
import com.dorvetor.videoslideshow.videomaker.activity.TestActivity;
import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.VideoPlayerActivity;

import java.util.Objects;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedC;
    public final SingletonComponentImpl singletonC;
    /**
     * Self-reference passed to FragmentComponentImpl so that fragment components can reach this
     * activity-level component.
     */
    public final ViewModelComponentImpl viewModelC = this;

    public ViewModelComponentImpl(
            SingletonComponentImpl singletonC, ActivityRetainedComponentImpl activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    @Override
    public final void notifyMusicActivity(MusicActivity musicActivity) {
        // providePreferenceHelperProvider is memoized in the singleton component, so every
        // activity injected here gets one shared HomeViewModelHolder.
        musicActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void onSplashReady(SplashActivity splashActivity) {
        splashActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Contexts.getApplication goes from the module's Context to the Application; a null result
        // fails fast here with a NullPointerException carrying the message below, not later inside
        // the factory.
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        // The names are split across two arrays: the first six go straight into keys, and the last
        // six are copied in from laterKeys.
        String[] laterKeys = {"com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel",
                "com.dorvetor.videoslideshow.videomaker.viewmodel.MyStudioViewModel",
                "com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel",
                "com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel",
                "com.dorvetor.videoslideshow.videomaker.viewmodel.TrimVideoViewModel",
                "com.dorvetor.videoslideshow.videomaker.viewmodel.VideoCreatedViewModel"};
        Object[] keys = new Object[12];
        keys[0] = "com.dorvetor.videoslideshow.videomaker.viewmodel.DatabaseViewModel";
        keys[1] = "com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel";
        keys[2] = "com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel";
        keys[3] = "com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel";
        keys[4] = "com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoViewModel";
        keys[5] = "com.dorvetor.videoslideshow.videomaker.viewmodel.HomeViewModel";
        // Copies laterKeys[0..5] into keys[6..11], so all 12 slots are filled; for example
        // laterKeys[0], MusicViewModel, lands at keys[6]. A slot left null would make
        // ImmutableSet.copyOf throw NullPointerException.
        System.arraycopy(laterKeys, 0, keys, 6, 6);
        // The 12 names are distinct, so the set keeps all 12. They are the same names that
        // getHiltViewModelMap in ViewModelFactoriesImpl maps to providers, and the two lists are
        // kept in step when a ViewModel is added or removed.
        ImmutableSet<String> viewModelKeys = (ImmutableSet) ImmutableSet.copyOf(keys);
        // Hilt uses the key set to decide which ViewModels its factory handles, and the builder to
        // create a ViewModelFactoriesImpl when one of them is requested.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys,
                new ViewModelComponentBuilderImpl(this.singletonC, this.activityRetainedC));
    }

    @Override
    public final void handleEditVideo(EditVideoActivity editVideoActivity) {
        editVideoActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void onEditImageReady(EditImageActivity editImageActivity) {
        editImageActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void onMyStudioActivity(MyStudioActivity myStudioActivity) {
        myStudioActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void onExportReady(ExportVideoActivity exportVideoActivity) {
        exportVideoActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void onTrimReady(TrimVideoActivity trimVideoActivity) {
        trimVideoActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void handlePhotoPick(PickPhotoActivity pickPhotoActivity) {
        pickPhotoActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void notifyVideoPlayer(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivity.configApp = singletonC.providePreferenceHelperProvider.get();
        // This field receives the ExoPlayerVideo built by the singleton's case 3.
        videoPlayerActivity.exoPlayerVideo = singletonC.provideAudioRepositoryProvider.get();
    }

    @Override
    public final void onTestReady(TestActivity testActivity) {
        testActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void onPickVideoReady(PickVideoActivityNew pickVideoActivityNew) {
        pickVideoActivityNew.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void handleAudioPlayer(AudioPlayerActivity audioPlayerActivity) {
        audioPlayerActivity.configApp = singletonC.providePreferenceHelperProvider.get();
        // audioPlayer receives ExoPlayerAudio from the singleton's case 1, the same instance
        // EffectVideoActivity is given.
        audioPlayerActivity.audioPlayer = singletonC.provideFileRepositoryProvider.get();
    }

    @Override
    public final void onExportEditorReady(ExportVideoEditorActivity exportVideoEditorActivity) {
        exportVideoEditorActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void onHome(HomeActivity homeActivity) {
        homeActivity.configApp = singletonC.providePreferenceHelperProvider.get();
    }

    @Override
    public final void handleEffectVideo(EffectVideoActivity effectVideoActivity) {
        effectVideoActivity.configApp = singletonC.providePreferenceHelperProvider.get();
        // audioPlayer receives ExoPlayerAudio (id 1) and videoPlayer receives
        // ExoPlayerVideoEdit (id 2).
        effectVideoActivity.audioPlayer = singletonC.provideFileRepositoryProvider.get();
        effectVideoActivity.videoPlayer = singletonC.provideVideoRepositoryProvider.get();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call creates a new builder that carries this component, so every fragment component
        // is tied to the activity that requested it.
        return new FragmentComponentImpl(this.singletonC, this.activityRetainedC, this.viewModelC);
    }
}
