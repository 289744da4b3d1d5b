/*
 * Stores app flags as strings in one private SharedPreferences file. Call init before any property
 * is read or written, because every accessor goes through the lateinit preferences field. Each
 * getter reads its key and falls back to the paired default. Each setter writes through a helper
 * that collects the change in an editor and then applies it.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {

    private const val NAME = "AComputerEngineer"

    private const val MODE = Context.MODE_PRIVATE

    private lateinit var preferences : SharedPreferences

    /**
     * Each pair is the key and its default. Every default is the string "false", except the edit
     * index, which is read as a number: "9999" means no page is being edited again.
     */
    private val MOVING_FROM = Pair("moving_from","false")
    private val CHECK_SUBSCRIPTIONS = Pair("check_subscriptions","false")
    private val NEW_IMAGE = Pair("new_image","false")
    private val EDIT_IMAGE_INDEX = Pair("edit_again_image_index","9999")
    private val SHOW_INTERSTIAL_ADD = Pair("show_interstial_add","false")


    fun init(context: Context) {
        preferences= context.getSharedPreferences(NAME, MODE)
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a get
     * right after a set already returns the new value.
     */
    private inline fun SharedPreferences.edit(operation:(SharedPreferences.Editor)-> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }
    var movingFrom
        get() = preferences.getString(MOVING_FROM.first,MOVING_FROM.second).toString()
        set(value) = preferences.edit{ it.putString(MOVING_FROM.first,value)}
    var check_subscriptions
        get() = preferences.getString(CHECK_SUBSCRIPTIONS.first,CHECK_SUBSCRIPTIONS.second).toString()
        set(value) = preferences.edit{ it.putString(CHECK_SUBSCRIPTIONS.first,value)}
    var new_image
        get() = preferences.getString(NEW_IMAGE.first,NEW_IMAGE.second).toString()
        set(value) = preferences.edit{ it.putString(NEW_IMAGE.first,value)}
    /**
     * Stored and returned as a string, so callers must parse it; when nothing has been stored, the
     * getter returns "9999".
     */
    var edit_again_image_index
        get() = preferences.getString(EDIT_IMAGE_INDEX.first,EDIT_IMAGE_INDEX.second).toString()
        set(value) = preferences.edit{ it.putString(EDIT_IMAGE_INDEX.first,value)}
    var show_interstial_add
        get() = preferences.getString(SHOW_INTERSTIAL_ADD.first,SHOW_INTERSTIAL_ADD.second).toString()
        set(value) = preferences.edit{ it.putString(SHOW_INTERSTIAL_ADD.first,value)}




}
