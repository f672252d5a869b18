// Retrofit for the app-data server (base URL: string cwedding_base_url); see RetrofitFactory.
package com.wellano.apilibrary.cwedding.api

import com.wellano.apilibrary.api.RetrofitFactory
import pro.wellano.cplanner.R

class CweddingRetrofitFactory private constructor() : RetrofitFactory(R.string.cwedding_base_url) {

    companion object {
        private val shared = CweddingRetrofitFactory()

        @JvmStatic
        fun getInstance(): CweddingRetrofitFactory = shared
    }
}
