package com.prilalor.comman_class

import android.content.Context
import android.content.SharedPreferences

/**
 * Small key/value store backed by the app's private SharedPreferences file.
 */
class SessionManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREF_NAME = "prilalor_session"
    }
}
