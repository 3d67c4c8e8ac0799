/*
 * Stand-in for the outside event library's config factory, which no registry serves. It holds
 * the Application that the events are tracked for.
 */
package com.satori.sdk.io.event.core.openapi;

import android.app.Application;

public final class EventIoConfigFactory {

    private EventIoConfigFactory() {
    }

    public static Builder toBuilder(Application application) {
        return new Builder(application);
    }

    public static final class Builder {
        private final Application application;

        private Builder(Application application) {
            this.application = application;
        }

        public Config build() {
            if (application == null) {
                throw new IllegalArgumentException("application is null");
            }
            return new Config(application);
        }
    }

    public static final class Config {
        public final Application application;

        private Config(Application application) {
            this.application = application;
        }
    }
}
