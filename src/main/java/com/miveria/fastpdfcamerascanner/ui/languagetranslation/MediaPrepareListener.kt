/*
 * Starts playback as soon as a MediaPlayer finishes preparing, then logs a marker.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.media.MediaPlayer
import android.util.Log

internal object MediaPrepareListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        Log.e("Sound", "12")
    }
}
