// Retrofit for the account server (base URL: string realtouch_base_url); see RetrofitFactory.
package com.wellano.realtouchapilibrary.api

import com.wellano.apilibrary.api.RetrofitFactory
import pro.wellano.cplanner.R

class RealtouchRetrofitFactory private constructor() : RetrofitFactory(R.string.realtouch_base_url) {

    companion object {
        private val shared = RealtouchRetrofitFactory()

        @JvmStatic
        fun getInstance(): RealtouchRetrofitFactory = shared
    }
}
