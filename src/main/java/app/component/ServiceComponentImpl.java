package app.component;

import app.builders.ServiceComponentBuilder;

/**
 * Holds only the singleton component; SingletonComponentImpl creates a new one per call.
 */
public final class ServiceComponentImpl implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonC;

    public ServiceComponentImpl(SingletonComponentImpl singletonC) {
        this.singletonC = singletonC;
    }

}
