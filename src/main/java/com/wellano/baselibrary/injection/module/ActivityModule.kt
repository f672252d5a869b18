package com.wellano.baselibrary.injection.module

import android.app.Activity
import android.content.Context

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    fun providesContext(): Context = activity
}
