/*
 * Builder for the service-level component: service() returns the same builder for chaining, and
 * build() returns an anonymous ServiceComponent that declares no members.
 */
package app.component;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceComponentImpl implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonC;

    public ServiceComponentImpl(SingletonComponentImpl singletonC) {
        this.singletonC = singletonC;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public final ServiceComponent build() {
        return new ServiceComponent() {
        };
    }

}
