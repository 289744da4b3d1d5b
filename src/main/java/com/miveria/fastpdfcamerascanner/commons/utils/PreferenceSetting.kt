/*
 * Wraps the app's private preference store, named by PREFERENCE_NAME, with typed getters and
 * setters for a dialog-show count, a user id and a translate date-time string. Each call reopens
 * the store from the given Context and keeps it in mSharedPreferences, so no separate setup call
 * is needed before any accessor. Setters write with commit(), which saves synchronously before
 * returning.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceSetting {


    /**
     * Every accessor below overwrites this, so it holds the store opened most recently.
     */
    var  mSharedPreferences:SharedPreferences? = null

    private val PREFERENCE_NAME = "FastScanner"

    private val COUNT_LOGIN = "applicationopencounts"
    private val GET_COUNT_VALUE = "getcountlogin"
    private val USER_ID = "userid"
    private val TRANSLATE_DATETIME = "transelateDatetime"
    /**
     * getdialogshowvalue returns this when nothing is stored under GET_COUNT_VALUE.
     */
    private val dialogshowvalue=3

    fun setdialogshowvalue(baseContext: Context, userState: Int) {

        mSharedPreferences = baseContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

        val editor = mSharedPreferences!!.edit()
        editor.putInt(GET_COUNT_VALUE, userState).commit()
    }

    fun getdialogshowvalue(baseContext: Context):Int {
        mSharedPreferences = baseContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

        // Before any setdialogshowvalue call this returns 3.
        val dialogShowCount = mSharedPreferences!!.getInt(GET_COUNT_VALUE, dialogshowvalue)

        return dialogShowCount
    }

    /*
    * Stores the user id.
    * */

    fun setUserId(baseContext: Context, id: String) {
        mSharedPreferences = baseContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val editor = mSharedPreferences!!.edit()
        editor.putString(USER_ID, id).commit()
    }

    fun  getUserId(baseContext: Context): String {
        mSharedPreferences = baseContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // Falls back to an empty string when no id is stored, so callers always get a non-null
        // String.
        val token = mSharedPreferences!!.getString(USER_ID, "")!!
        return token
    }

    fun setTranslateDateTime(baseContext: Context, id: String) {
        mSharedPreferences = baseContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

        val editor = mSharedPreferences!!.edit()
        editor.putString(TRANSLATE_DATETIME, id).commit()
    }

    fun  getTranslateDateTime(baseContext: Context): String {
        mSharedPreferences = baseContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

        val token = mSharedPreferences!!.getString(TRANSLATE_DATETIME, "")!!

        return token
    }
}
