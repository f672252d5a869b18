package com.wellano.baselibrary.injection.component

import android.content.Context

import com.trello.rxlifecycle2.LifecycleProvider
import com.wellano.baselibrary.injection.module.ActivityModule
import com.wellano.baselibrary.injection.module.LifecycleProviderModule

import dagger.Component

/**
 * What every screen component (LoadingComponent, FragmentComponent) takes from its activity: the
 * context and the lifecycle that ends the screen's requests.
 */
@Component(
    dependencies = arrayOf(AppComponent::class),
    modules = arrayOf(ActivityModule::class, LifecycleProviderModule::class)
)
interface ActivityComponent {
    fun context(): Context
    fun lifecycleProvider(): LifecycleProvider<*>
}
