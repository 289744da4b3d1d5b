/*
 * Callback for the String-returning writeFile; getUri uses it for PNG output.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import java.io.FileOutputStream

interface FileWritingCallbackS {
    fun write(out: FileOutputStream)
}
