/*
 * Dagger root component whose one binding is the Context handed to its builder, which build()
 * requires.
 */
package com.wellano.baselibrary.injection.component

import android.content.Context

import dagger.BindsInstance
import dagger.Component

@Component
interface AppComponent {

    fun context(): Context

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        fun build(): AppComponent
    }
}
