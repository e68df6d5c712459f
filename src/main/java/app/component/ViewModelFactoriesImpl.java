/*
 * ViewModel-level component built by ViewModelComponentBuilderImpl. It holds one SwitchingProvider
 * per Hilt ViewModel and exposes them in a map keyed by the ViewModel's fully qualified class
 * name, which Hilt's factory looks up when a screen requests a ViewModel. These providers are not
 * memoized, so every get() constructs a new ViewModel. The repositories, players and config passed
 * to them come from the singleton component's memoized providers, so they are shared across
 * ViewModels and screens.
 */
package app.component;

import androidx.lifecycle.ViewModel;

import app.config.HomeViewModelHolder;
import app.dao.SongDao;
import app.player.PlayerManager;
import app.project.ExportConfig;
import app.project.ExportConfig2;
import app.project.SlideList;
import app.repository.ApiRepository;

import com.google.common.collect.ImmutableMap;
import com.dorvetor.videoslideshow.videomaker.db.AppDatabase;
import com.dorvetor.videoslideshow.videomaker.viewmodel.DatabaseViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.HomeViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.MyStudioViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.TrimVideoViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.VideoCreatedViewModel;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelFactoriesImpl extends ViewModelFactoriesBase {
    public SwitchingProvider databaseViewModelProvider;
    public SwitchingProvider editVideoViewModelProvider;
    public SwitchingProvider effectVideoViewModelProvider;
    public SwitchingProvider exportVideoEditViewModelProvider;
    public SwitchingProvider exportVideoViewModelProvider;
    public SwitchingProvider homeViewModelProvider;
    public SwitchingProvider musicViewModelProvider;
    public SwitchingProvider myStudioViewModelProvider;
    public SwitchingProvider pickPhotoViewModelProvider;
    public SwitchingProvider pickVideoViewModelProvider;
    public final SingletonComponentImpl singletonC;
    public SwitchingProvider trimVideoViewModelProvider;
    public SwitchingProvider videoCreatedViewModelProvider;

    public ViewModelFactoriesImpl(SingletonComponentImpl singletonC, ActivityRetainedComponentImpl activityRetainedC) {
        this.singletonC = singletonC;
        // Ids 0 to 11 follow the alphabetical order of the map keys and must match the cases in
        // SwitchingProvider.get().
        this.databaseViewModelProvider = new SwitchingProvider<>(singletonC, this, 0);
        this.editVideoViewModelProvider = new SwitchingProvider<>(singletonC, this, 1);
        this.effectVideoViewModelProvider = new SwitchingProvider<>(singletonC, this, 2);
        this.exportVideoEditViewModelProvider = new SwitchingProvider<>(singletonC, this, 3);
        this.exportVideoViewModelProvider = new SwitchingProvider<>(singletonC, this, 4);
        this.homeViewModelProvider = new SwitchingProvider<>(singletonC, this, 5);
        this.musicViewModelProvider = new SwitchingProvider<>(singletonC, this, 6);
        this.myStudioViewModelProvider = new SwitchingProvider<>(singletonC, this, 7);
        this.pickPhotoViewModelProvider = new SwitchingProvider<>(singletonC, this, 8);
        this.pickVideoViewModelProvider = new SwitchingProvider<>(singletonC, this, 9);
        this.trimVideoViewModelProvider = new SwitchingProvider<>(singletonC, this, 10);
        this.videoCreatedViewModelProvider = new SwitchingProvider<>(singletonC, this, 11);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The map is sized for the 12 entries below, and ImmutableMap's build() throws
        // IllegalArgumentException if a key is put twice, so each name must appear once.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
        // Keys are fully qualified class names and must match, name for name, the key set built in
        // ViewModelComponentImpl.getHiltInternalFactoryFactory.
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.DatabaseViewModel", this.databaseViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel", this.editVideoViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel", this.effectVideoViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel", this.exportVideoEditViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoViewModel", this.exportVideoViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.HomeViewModel", this.homeViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel", this.musicViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.MyStudioViewModel", this.myStudioViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel", this.pickPhotoViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel", this.pickVideoViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.TrimVideoViewModel", this.trimVideoViewModelProvider);
        builder.put("com.dorvetor.videoslideshow.videomaker.viewmodel.VideoCreatedViewModel", this.videoCreatedViewModelProvider);
        // Each call builds a new immutable map over the same provider objects.
        return builder.build();
    }

    /**
     * One Provider class serves every ViewModel; the id selects the constructor to call and the
     * singleton providers whose objects are passed in.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonC;
        public final ViewModelFactoriesImpl viewModelFactory;
        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonC, ViewModelFactoriesImpl viewModelFactory, int id) {
            this.singletonC = singletonC;
            this.viewModelFactory = viewModelFactory;
            this.id = id;
        }

        @Override
        public final T get() {
            // Each case fetches its dependencies from the singleton component at call time. Two
            // ViewModels of the same kind are therefore separate instances that still share one
            // SlideList, ExportConfig or other singleton object.
            switch (this.id) {
                case 0:
                    // The DAO comes from the single AppDatabase; if songDao() returns null,
                    // requireNonNull throws NullPointerException before any ViewModel is built.
                    AppDatabase database = this.singletonC.appDatabase.get();
                    SongDao songDao = database.songDao();
                    Objects.requireNonNull(songDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new DatabaseViewModel(songDao);
                case 1:
                    // EditVideoViewModel gets five shared singletons in constructor order:
                    // ApiRepository (whose first use builds the whole network stack),
                    // HomeViewModelHolder, SlideList, ExportConfig2 and PlayerManager.
                    ApiRepository repository = this.singletonC.apiRepository.get();
                    HomeViewModelHolder configApp = this.singletonC.providePreferenceHelperProvider.get();
                    SlideList slideList = this.singletonC.slideListProvider.get();
                    ExportConfig2 exportConfig2 = this.singletonC.videoCombineRepository.get();
                    PlayerManager multiAudioController = this.singletonC.musicRepository.get();
                    return (T) new EditVideoViewModel(repository, configApp, slideList, exportConfig2, multiAudioController);
                case 2:
                    // EffectVideoViewModel and ExportVideoEditViewModel (case 3) receive the same
                    // ExportConfig object.
                    ExportConfig projectRepository = this.singletonC.videoProjectRepository.get();
                    return (T) new EffectVideoViewModel(projectRepository);
                case 3:
                    ExportConfig projectRepository2 = this.singletonC.videoProjectRepository.get();
                    return (T) new ExportVideoEditViewModel(projectRepository2);
                case 4:
                    // This SlideList is the same object that PickPhotoViewModel and
                    // PickVideoViewModel receive in cases 8 and 9.
                    SlideList slideList2 = this.singletonC.slideListProvider.get();
                    ExportConfig2 exportConfig22 = this.singletonC.videoCombineRepository.get();
                    HomeViewModelHolder configApp2 = this.singletonC.providePreferenceHelperProvider.get();
                    return (T) new ExportVideoViewModel(slideList2, exportConfig22, configApp2);
                case 5:
                    // These ViewModels take no constructor arguments.
                    return (T) new HomeViewModel();
                case 6:
                    return (T) new MusicViewModel();
                case 7:
                    return (T) new MyStudioViewModel();
                case 8:
                    SlideList slideList3 = this.singletonC.slideListProvider.get();
                    return (T) new PickPhotoViewModel(slideList3);
                case 9:
                    SlideList slideList4 = this.singletonC.slideListProvider.get();
                    return (T) new PickVideoViewModel(slideList4);
                case 10:
                    // TrimVideoViewModel gets its player through a field set after construction,
                    // not through the constructor. The value is the singleton's memoized
                    // ExoPlayerHolder, reached through the factory's own singletonC.
                    ViewModelFactoriesImpl viewModelFactory = this.viewModelFactory;
                    ExportConfig projectRepository3 = this.singletonC.videoProjectRepository.get();
                    TrimVideoViewModel model = new TrimVideoViewModel(projectRepository3);
                    model.slideShowPlayer = viewModelFactory.singletonC.provideTrackRepositoryProvider.get();
                    return (T) model;
                case 11:
                    return (T) new VideoCreatedViewModel();
                default:
                    // Reached only when the constructor was given an id outside 0 to 11.
                    int id = this.id;
                    throw new AssertionError(id);
            }
        }
    }
}
