// Retrofit for the account server (base URL: string realtouch_base_url); after initialWithToken(sessionID) every request carries the header "Authorization: Bearer <sessionID>".
package com.wellano.realtouchapilibrary.api

import com.wellano.baselibrary.common.BaseApplication
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pro.wellano.cplanner.R
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RealtouchRetrofitFactory private constructor() {

    @Volatile
    private var token: String? = null

    @Volatile
    private var retrofit: Retrofit? = null

    fun initial() {
        token = null
        retrofit = build()
    }

    fun initialWithToken(sessionID: String) {
        token = sessionID
        retrofit = build()
    }

    fun <T> create(service: Class<T>): T {
        val current = retrofit ?: synchronized(this) { retrofit ?: build().also { retrofit = it } }
        return current.create(service)
    }

    private fun build(): Retrofit {
        val tokenInterceptor = Interceptor { chain ->
            val request = chain.request()
            val sessionID = token
            chain.proceed(if (sessionID.isNullOrEmpty()) request
                          else request.newBuilder().header("Authorization", "Bearer $sessionID").build())
        }
        val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(tokenInterceptor)
                .build()
        return Retrofit.Builder()
                .baseUrl(BaseApplication.context.getString(R.string.realtouch_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    companion object {
        private val shared = RealtouchRetrofitFactory()

        @JvmStatic
        fun getInstance(): RealtouchRetrofitFactory = shared
    }
}
