/*
 * Wraps the app's private preferences file, named after the package, in static read and write
 * helpers that Java can call; writes use apply, so they return before reaching disk.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Small key-value store for the ID-card flow ("path", "pathImage"). init must run first.
 */
object SharedPref {

    /**
     * lateinit: any read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun read(key: String, defValue: String): String? = preferences.getString(key, defValue)

    @JvmStatic
    fun read(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    @JvmStatic
    fun write(key: String, value: String) = preferences.edit().putString(key, value).apply()

    @JvmStatic
    fun write(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
