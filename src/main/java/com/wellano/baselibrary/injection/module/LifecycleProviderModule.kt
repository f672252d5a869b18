package com.wellano.baselibrary.injection.module

import com.trello.rxlifecycle2.LifecycleProvider

import dagger.Module
import dagger.Provides

/**
 * The activity or fragment whose lifecycle bounds the presenter's requests.
 */
@Module
class LifecycleProviderModule(private val lifecycleProvider: LifecycleProvider<*>) {

    @Provides
    fun providesLifecycleProvider(): LifecycleProvider<*> = lifecycleProvider
}
