// Retrofit for one server (base URL: the string resource given); after initialWithToken(sessionID) every request carries the header "Authorization: Bearer <sessionID>".
package com.wellano.apilibrary.api

import com.wellano.baselibrary.common.BaseApplication
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

open class RetrofitFactory(private val baseUrlRes: Int) {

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
                .baseUrl(BaseApplication.context.getString(baseUrlRes))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }
}
