package com.miveria.fastpdfcamerascanner.commons.utils

interface DialogUtilCallback {
    /**
     * Receives the name, type and quality chosen on save.
     */
    fun onSave(name: String, type: Int, quality: Int)
}
