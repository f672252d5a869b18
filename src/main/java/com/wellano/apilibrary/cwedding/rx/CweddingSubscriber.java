package com.wellano.apilibrary.cwedding.rx;

import androidx.annotation.Nullable;

import com.wellano.baselibrary.presenter.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the view's loading indicator while the request runs; onDone runs once the stream ends,
 * by completion or by an error handed on to this class. Java, so that subclasses can take the
 * value as nullable (onNext(t: X?)).
 */
public class CweddingSubscriber<T> implements Observer<T> {

    public final BaseView mView;

    private final Function0<Unit> onDone;

    public CweddingSubscriber(BaseView mView, Function0<Unit> onDone) {
        this.mView = mView;
        this.onDone = onDone;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mView.showLoading();
    }

    @Override
    public void onNext(@Nullable T t) {
    }

    @Override
    public void onError(Throwable e) {
        mView.hideLoading();
        onDone.invoke();
    }

    @Override
    public void onComplete() {
        mView.hideLoading();
        onDone.invoke();
    }
}
