/*
 * Supplies TransportTypeDataMapper objects, which need no dependencies, so a single shared factory
 * with no state is enough.
 */
package com.evrinex.data.preferences.entity.mapper.entity;

import dagger.internal.Factory;


public final class TransportTypeDataMapper_Factory implements Factory {

    /**
     * The first create() call triggers this holder's initialization, and the JVM guarantees
     * INSTANCE is built exactly once across threads.
     */
    private static final class InstanceHolder {
        private static final TransportTypeDataMapper_Factory INSTANCE = new TransportTypeDataMapper_Factory();
    }

    public static TransportTypeDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransportTypeDataMapper newInstance() {
        return new TransportTypeDataMapper();
    }

    @Override
    public TransportTypeDataMapper get() {
        return newInstance();
    }
}
