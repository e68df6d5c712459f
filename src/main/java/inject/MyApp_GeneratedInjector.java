package inject;

/** Entry point through which the application component injects MyApp. */
public interface MyApp_GeneratedInjector {
    void injectMyApp();
}
