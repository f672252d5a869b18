/*
 * An RxJava Observer that does nothing on subscribe or on each value, and runs onDone once the
 * stream ends, whether by onError or onComplete.
 */
package com.wellano.apilibrary.cwedding.rx;

import androidx.annotation.Nullable;

import com.wellano.baselibrary.presenter.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Like CweddingSubscriber, without a loading indicator.
 */
public class CweddingSubscriberWithoutLoading<T> implements Observer<T> {

    /**
     * Not read by this class; being public, subclasses and callers can reach it.
     */
    public final BaseView mView;

    private final Function0<Unit> onDone;

    public CweddingSubscriberWithoutLoading(BaseView mView, Function0<Unit> onDone) {
        this.mView = mView;
        this.onDone = onDone;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(@Nullable T t) {
    }

    /**
     * The Throwable is dropped, so onDone cannot tell an error from a completion.
     */
    @Override
    public void onError(Throwable e) {
        onDone.invoke();
    }

    @Override
    public void onComplete() {
        onDone.invoke();
    }
}
