package com.evrinex.core.common.observer;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for the legacy use cases whose callbacks do nothing unless overridden.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        // no-op by default
    }

    @Override
    public void onComplete() {
        // no-op by default
    }

    @Override
    public void onError(Throwable exception) {
        // no-op by default
    }
}
