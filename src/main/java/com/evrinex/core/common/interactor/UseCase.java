package com.evrinex.core.common.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * Each use case is subscribed on the scheduler built from the {@link ThreadExecutor}
 * and observed on the scheduler of the {@link PostExecutionThread}.
 * @param <T> the response class type.
 * @param <Params> the parameters to execute the use case.
 */
public abstract class UseCase<T, Params> {

    private final ThreadExecutor threadExecutor;

    private final PostExecutionThread postExecutionThread;

    private final CompositeDisposable disposables;

    public UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    public abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * A null disposable is skipped, so the composite only ever holds non-null entries.
     */
    private void addDisposable(Disposable disposable) {
        if (disposable != null)
            disposables.add(disposable);
    }

    /**
     * The guard makes repeated calls skip the second dispose.
     */
    public void dispose() {
        if(!disposables.isDisposed()) disposables.dispose();
    }

    /**
     * Executes the current use case.
     *
     * @param observer {@link DisposableObserver} which will be listening to the observable built
     * by {@link #buildUseCaseObservable} method.
     * @param params Parameters used to build/execute this use case.
     */
    public void execute(DisposableObserver<T> observer, Params params) {
        // With a null observer the method returns before buildUseCaseObservable runs, so nothing
        // is built or subscribed.
        if(observer == null) return;
        // Work runs on the scheduler built from the thread executor, and results reach the
        // observer on the post-execution scheduler.
        final Observable<T> observable = this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());


        // The subscription is tracked so that dispose() can cancel it later.
        addDisposable(observable.subscribeWith(observer));
    }
}
