/*
 * Declares an empty activity subclass with no behaviour of its own.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import androidx.appcompat.app.AppCompatActivity

class WebviewUtils: AppCompatActivity() {
}
