/*
 * Ignores MediaPlayer errors.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.media.MediaPlayer

internal object MediaErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning false reports the error as unhandled to MediaPlayer.
        return false
    }
}
