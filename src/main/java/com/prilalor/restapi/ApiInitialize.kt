package com.prilalor.restapi

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiInitialize {
    /**
     * Address of the REST server; the system property api.url overrides the loopback default.
     */
    var API_URL: String = System.getProperty("api.url", "http://127.0.0.1:8080/")

    fun initialize(): Retrofit = retrofit(API_URL)

    fun initialize(url: String): ApiService = retrofit(url).create(ApiService::class.java)

    /**
     * Replies are handed on on the main thread, where the screens touch their views.
     */
    private fun retrofit(url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }
}
