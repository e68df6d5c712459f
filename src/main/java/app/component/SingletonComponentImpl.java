package app.component;

import app.api.ApiService;
import app.builders.ServiceComponentBuilder;
import app.config.HomeViewModelHolder;
import app.context.ContextFactory;
import app.converter.GsonConverterFactory;
import app.http.HttpUrl;
import app.http.OkHttpClient;
import app.inject.Provider;
import app.logging.HttpLoggingInterceptor;
import app.media2.DatabaseFactory;
import app.modules.ApplicationContextModule;
import app.network.BuiltInConverters;
import app.network.CompletableFutureCallAdapterFactory;
import app.network.DefaultCallAdapterFactory;
import app.network.OptionalConverterFactory;
import app.network.Platform;
import app.network.Retrofit;
import app.network.ServiceInvocationHandler;
import app.player.ExoPlayerAudio;
import app.player.ExoPlayerHolder;
import app.player.ExoPlayerVideo;
import app.player.ExoPlayerVideoEdit;
import app.player.PlayerManager;
import app.project.ExportConfig;
import app.project.ExportConfig2;
import app.project.SlideList;
import app.repository.ApiRepository;
import app.scope.DoubleCheck;

import com.google.common.collect.m0_2;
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

/**
 * Application-wide component. Every Provider field is built once in the constructor and wrapped by
 * DoubleCheck, so each binding yields one shared instance.
 */
public final class SingletonComponentImpl
        extends SingletonComponentBase {
    public final ApplicationContextModule applicationContextModule;
    public Provider<AppDatabase> appDatabase;
    public Provider<ApiRepository> apiRepository;
    public Provider<ApiService> apiService;
    public Provider<HttpLoggingInterceptor> loggingInterceptor;
    public Provider<PlayerManager> musicRepository;
    public Provider<ExportConfig2> videoCombineRepository;
    public Provider<ExportConfig> videoProjectRepository;
    /**
     * Field names don't match the types they provide, so go by the generic type and the
     * SwitchingProvider id.
     */
    public Provider<ExoPlayerVideo> provideAudioRepositoryProvider;
    public Provider<ExoPlayerVideoEdit> provideVideoRepositoryProvider;
    public Provider<ExoPlayerAudio> provideFileRepositoryProvider;
    public Provider<SlideList> slideListProvider;
    public Provider<OkHttpClient> provideHomeViewModelProvider;
    public Provider<Retrofit> provideRetrofitProvider;
    public final SingletonComponentImpl singletonC = this;
    public Provider<ExoPlayerHolder> provideTrackRepositoryProvider;
    public Provider<HomeViewModelHolder> providePreferenceHelperProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Each id must match a case in SwitchingProvider.get(). The cast to T is unchecked, so a
        // wrong id only fails later with a ClassCastException where the value is used. Only
        // providers are built here, and no instance exists before its first get().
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
        this.provideTrackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
    }

    @Override
    public final Set<Boolean> getEmptySet() {
        // Returns the same shared instance on every call.
        return (Set<Boolean>) (Set) m0_2.I;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final ServiceComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new ServiceComponentImpl bound to this singleton component.
        return new ServiceComponentImpl(singletonC);
    }

    /**
     * Builds the instance for one binding chosen by id. Several cases pull other singletons
     * through their providers, so creating one instance can create its dependencies first.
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
            switch (id) {
                case 0:
                    return (T) new HomeViewModelHolder(
                            ContextFactory.provideContext(singletonC.applicationContextModule));
                case 1:
                    return (T) new ExoPlayerAudio(
                            ContextFactory.provideContext(singletonC.applicationContextModule));
                case 2:
                    return (T) new ExoPlayerVideoEdit(
                            ContextFactory.provideContext(singletonC.applicationContextModule));
                case 3:
                    return (T) new ExoPlayerVideo(
                            ContextFactory.provideContext(singletonC.applicationContextModule));
                case 4:
                    // The file name selects the on-disk database, so changing it points the app at
                    // a different file.
                    return (T) DatabaseFactory.databaseBuilder(
                            ContextFactory.provideContext(singletonC.applicationContextModule), AppDatabase.class, "video_maker_gs.db")
                            .build();
                case 5:
                    // Depends on id 6, which on first use creates Retrofit (id 7), OkHttpClient
                    // (id 8) and the logging interceptor (id 9).
                    return (T) new ApiRepository((ApiService) singletonC.apiService.get());
                case 6:
                    Retrofit retrofit = singletonC.provideRetrofitProvider.get();
                    // Validate the service interface, then back it with a dynamic proxy
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Breadth-first walk over ApiService and all its superinterfaces. Any generic
                    // interface in the hierarchy is rejected, and the message names ApiService
                    // when the offender is a parent.
                    ArrayDeque<Class<?>> interfaces = new ArrayDeque<>(1);
                    interfaces.add(ApiService.class);
                    while (!interfaces.isEmpty()) {
                        Class<?> candidate = interfaces.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            if (candidate != ApiService.class) {
                                message.append(" which is an interface of ");
                                message.append(ApiService.class.getName());
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(interfaces, candidate.getInterfaces());
                    }
                    // With eager validation every abstract method is loaded now, so a bad
                    // declaration fails at creation rather than at first call. Default and static
                    // methods are skipped because they have their own bodies.
                    if (retrofit.validateEagerly) {
                        Platform currentPlatform = Platform.PLATFORM;
                        for (Method method : ApiService.class.getDeclaredMethods()) {
                            if (!currentPlatform.isDefaultMethod(method) && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.loadServiceMethod(method);
                            }
                        }
                    }
                    // Every call on the returned ApiService goes through ServiceInvocationHandler
                    // with this Retrofit instance.
                    Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                            new Class<?>[]{ApiService.class}, new ServiceInvocationHandler(retrofit));
                    return (T) service;
                case 7:
                    OkHttpClient okHttpClient = singletonC.provideHomeViewModelProvider.get();
                    Platform platform = Platform.PLATFORM;
                    ArrayList converterFactories = new ArrayList();
                    ArrayList callAdapterFactories = new ArrayList();
                    Gson gson = new Gson();
                    converterFactories.add(new GsonConverterFactory(gson));
                    String rawUrl = ApiHelper.INSTANCE.urlApi();
                    // A null URL from ApiHelper is turned into an empty string before parsing.
                    String baseUrl = rawUrl == null ? "" : rawUrl;
                    HttpUrl.Builder builder = new HttpUrl.Builder();
                    builder.parse(null, baseUrl);
                    HttpUrl httpUrl = builder.build();
                    List<String> pathSegments = httpUrl.pathSegments;
                    // The last path segment must be empty, meaning the URL ends in "/". A path of
                    // /v1/ gives segments [v1, ""] and passes, while /v1 gives [v1] and throws.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                    }
                    Executor executor = platform.defaultCallbackExecutor();
                    // Order matters because the list is searched first to last. Added factories
                    // come before the defaults, and on Java 8 platforms CompletableFuture handling
                    // comes before the default adapter.
                    ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
                    DefaultCallAdapterFactory callAdapterFactory = new DefaultCallAdapterFactory(executor);
                    allCallAdapterFactories.addAll(platform.hasJava8Types ? Arrays.asList(CompletableFutureCallAdapterFactory.INSTANCE, callAdapterFactory) : Collections.singletonList(callAdapterFactory));
                    // The capacity is exact: Gson plus built-in plus Optional on Java 8 platforms
                    // gives 3, otherwise 2.
                    ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
                    // Built-in converters go first so they are consulted before Gson, and Optional
                    // support goes last.
                    allConverterFactories.add(new BuiltInConverters());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
                    // Both lists are wrapped read-only, and one executor serves both the default
                    // call adapter and Retrofit.
                    return (T) new Retrofit(okHttpClient, httpUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), executor);
                case 8:
                    HttpLoggingInterceptor loggingInterceptor = singletonC.loggingInterceptor.get();
                    OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                    // Every request made through this client passes through the logging
                    // interceptor.
                    builder2.interceptors.add(loggingInterceptor);
                    return (T) new OkHttpClient(builder2);
                case 9:
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null, 1, null);
                    // BODY level logs headers and full request and response bodies.
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                    logging.level = level;
                    return (T) logging;
                case 10:
                    return (T) new SlideList();
                case 11:
                    return (T) new ExportConfig2();
                case 12:
                    return (T) new PlayerManager(
                            ContextFactory.provideContext(singletonC.applicationContextModule));
                case 13:
                    return (T) new ExportConfig();
                case 14:
                    return (T) new ExoPlayerHolder(
                            ContextFactory.provideContext(singletonC.applicationContextModule));
                default:
                    // Reached only for an id outside 0 to 14.
                    throw new AssertionError(id);
            }
        }
    }
}
