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

    fun initialize(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Replies are handed on on the main thread, where the screens touch their views.
     */
    fun initialize(url: String): ApiService {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiService::class.java)
    }
}
