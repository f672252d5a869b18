package com.wellano.baselibrary.presenter;

import android.content.Context;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.baselibrary.utils.NetWorkUtils;

import javax.inject.Inject;

import pro.wellano.cplanner.R;

public class BasePresenter<T extends BaseView> {

    public T mView;

    @Inject
    public LifecycleProvider<?> lifecycleProvider;

    @Inject
    public Context context;

    @SuppressWarnings("unchecked")
    public void setMView(BaseView view) {
        mView = (T) view;
    }

    public Context getContext() {
        return context;
    }

    public boolean checkNetWork(boolean needShowToast) {
        if (NetWorkUtils.INSTANCE.isNetWorkAvailable(context)) {
            return true;
        }
        if (needShowToast) {
            Toast.makeText(context, R.string.network_failed_content, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
