/*
 * Lets writeFile callers stream content into the opened file; IOException propagates.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import java.io.FileOutputStream
import java.io.IOException

interface FileWritingCallback {
    @Throws(IOException::class)
    fun write(out: FileOutputStream)
}
