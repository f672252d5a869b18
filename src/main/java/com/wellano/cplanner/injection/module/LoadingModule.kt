/*
 * Supplies the same two interface-to-implementation bindings for LoadingComponent, which lists
 * only this module and so cannot use FragmentModule's.
 */
package com.wellano.cplanner.injection.module

import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl

import dagger.Module
import dagger.Provides

@Module
class LoadingModule {

    /**
     * Hands back the injected implementation typed as the interface. No caching happens here, so
     * any scope must come from the implementation's own binding.
     */
    @Provides
    fun providesCweddingApiService(cweddingApiService: CweddingApiServiceImpl) : CweddingApiService =
            cweddingApiService

    @Provides
    fun providesRealtouchApiService(realtouchApiService: RealtouchApiServiceImpl) : RealtouchApiService =
            realtouchApiService

}
