package com.wellano.baselibrary.common;

import android.app.Application;
import android.content.Context;

import com.wellano.baselibrary.injection.component.AppComponent;
import com.wellano.baselibrary.injection.component.DaggerAppComponent;

/**
 * The app's Application: keeps the application context for code that has none at hand, and the
 * component that activity components depend on.
 */
public class BaseApplication extends Application {

    public static Context context;

    private AppComponent appComponent;

    public static Context getContext() {
        return context;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        appComponent = DaggerAppComponent.builder().context(this).build();
    }
}
