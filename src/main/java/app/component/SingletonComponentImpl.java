/*
 * Application-wide dependency graph: it owns the ApplicationContextModule, one lazily built
 * provider per shared object, and the builders that start the retained and service component
 * chains. Each provider is a SwitchingProvider with a numeric id wrapped in DoubleCheck, so an
 * object is created on its first get() and reused for the life of this component. Providers reach
 * each other through this component's fields, so the network stack assembles on demand. Lower
 * components read these objects through the singletonC reference they are given.
 */
package app.component;

import app.api.ApiService;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import app.config.HomeViewModelHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import androidx.room.Room;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import retrofit2.Retrofit;
import app.player.ExoPlayerAudio;
import app.player.ExoPlayerHolder;
import app.player.ExoPlayerVideo;
import app.player.ExoPlayerVideoEdit;
import app.player.PlayerManager;
import app.project.ExportConfig;
import app.project.ExportConfig2;
import app.project.SlideList;
import app.repository.ApiRepository;
import dagger.internal.DoubleCheck;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.dorvetor.videoslideshow.videomaker.db.AppDatabase;
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SingletonComponentImpl
        extends SingletonComponentBase {
    /**
     * Source of the application Context that is passed to every context-taking constructor in
     * SwitchingProvider.
     */
    public final ApplicationContextModule applicationContextModule;
    public Provider<AppDatabase> appDatabase;
    public Provider<ApiRepository> apiRepository;
    public Provider<ApiService> apiService;
    public Provider<HttpLoggingInterceptor> loggingInterceptor;
    public Provider<PlayerManager> musicRepository;
    public Provider<ExportConfig2> videoCombineRepository;
    public Provider<ExportConfig> videoProjectRepository;
    /**
     * The generic type, not the field name, tells what each provider yields: this one yields
     * ExoPlayerVideo, built by case 3.
     */
    public Provider<ExoPlayerVideo> provideAudioRepositoryProvider;
    public Provider<ExoPlayerVideoEdit> provideVideoRepositoryProvider;
    public Provider<ExoPlayerAudio> provideFileRepositoryProvider;
    public Provider<SlideList> slideListProvider;
    public Provider<OkHttpClient> provideHomeViewModelProvider;
    public Provider<Retrofit> provideRetrofitProvider;
    /**
     * Self-reference handed to builders and SwitchingProviders so that they read the providers
     * from this instance.
     */
    public final SingletonComponentImpl singletonC = this;
    public Provider<ExoPlayerHolder> provideTrackRepositoryProvider;
    /**
     * Yields the HomeViewModelHolder from case 0, which every activity, FrameListFragment and
     * several ViewModels receive as configApp.
     */
    public Provider<HomeViewModelHolder> providePreferenceHelperProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // DoubleCheck runs the wrapped SwitchingProvider once per id and uses double-checked
        // locking, so concurrent first calls still yield one instance. The order of these
        // assignments does not matter for dependencies: providers look each other up through
        // singletonC only inside get(), after the constructor has assigned every field.
        this.providePreferenceHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.provideFileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.provideVideoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.provideAudioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.appDatabase = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.apiRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.apiService = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.provideHomeViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.loggingInterceptor = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.slideListProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.videoCombineRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        this.musicRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.videoProjectRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        // Ids 0 to 14 must match the cases in SwitchingProvider.get(); an id with no case throws
        // AssertionError on first use.
        this.provideTrackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty set, so this graph contributes no value for the FragmentGetContextFix
        // flag.
        return ImmutableSet.of();
    }

    @Override
    public final void injectMyApp() {
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The builder is a lambda whose build() creates a new ActivityRetainedComponentImpl each
        // time it runs; all of them share this singleton component.
        return () -> new ActivityRetainedComponentImpl(singletonC);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentImpl(singletonC);
    }

    /**
     * One Provider class serves every singleton binding, and the id fixed in the constructor picks
     * which object get() builds. Unwrapped instances construct a new object on each get(); callers
     * go through the DoubleCheck fields to reuse objects.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonC;

        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonC, int id) {
            this.singletonC = singletonC;
            this.id = id;
        }

        @Override
        public final T get() {
            // Cases that need another binding call that binding's DoubleCheck field instead of
            // constructing it, so dependents share one instance. For example, case 5 pulls
            // apiService (case 6), which pulls the Retrofit from case 7, which pulls the
            // OkHttpClient from case 8, which pulls the interceptor from case 9.
            switch (id) {
                case 0:
                    return (T) new HomeViewModelHolder(
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
                case 1:
                    return (T) new ExoPlayerAudio(
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
                case 2:
                    return (T) new ExoPlayerVideoEdit(
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
                case 3:
                    return (T) new ExoPlayerVideo(
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
                case 4:
                    // Room builds the database with the file name below against the application
                    // Context; the DoubleCheck wrapper keeps it to one AppDatabase for the app.
                    return (T) Room.databaseBuilder(
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), AppDatabase.class, "video_maker_gs.db")
                            .build();
                case 5:
                    return (T) new ApiRepository((ApiService) singletonC.apiService.get());
                case 6:
                    Retrofit retrofit = singletonC.provideRetrofitProvider.get();
                    // Retrofit generates an implementation of the ApiService interface from its
                    // annotations.
                    return (T) retrofit.create(ApiService.class);
                case 7:
                    OkHttpClient okHttpClient = singletonC.provideHomeViewModelProvider.get();
                    Gson gson = new Gson();
                    // A null from urlApi() is replaced by an empty string before it reaches
                    // baseUrl.
                    String rawUrl = ApiHelper.instance.urlApi();
                    String baseUrl = rawUrl == null ? "" : rawUrl;
                    return (T) new Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson)).build();
                case 8:
                    HttpLoggingInterceptor loggingInterceptor = singletonC.loggingInterceptor.get();
                    OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                    builder2.addInterceptor(loggingInterceptor);
                    return (T) builder2.build();
                case 9:
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    // At BODY level the interceptor logs request and response lines, headers and
                    // bodies.
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                    logging.level(level);
                    return (T) logging;
                case 10:
                    return (T) new SlideList();
                case 11:
                    return (T) new ExportConfig2();
                case 12:
                    return (T) new PlayerManager(
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
                case 13:
                    return (T) new ExportConfig();
                case 14:
                    return (T) new ExoPlayerHolder(
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
                default:
                    // Reached only when the constructor was given an id outside 0 to 14.
                    throw new AssertionError(id);
            }
        }
    }
}
