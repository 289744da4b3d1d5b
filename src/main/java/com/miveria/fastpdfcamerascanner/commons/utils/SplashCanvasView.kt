/*
 * A focusable custom View that prepares a black, anti-aliased stroke Paint, 5 pixels wide with
 * round joins and caps, once at construction.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class SplashCanvasView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paintColor = Color.BLACK
    private lateinit var drawPaint: Paint
    private fun setupPaint() {
        this.drawPaint = Paint()
        this.drawPaint.color = paintColor
        this.drawPaint.isAntiAlias = true
        this.drawPaint.strokeWidth = 5.toFloat()
        this.drawPaint.style = Paint.Style.STROKE
        this.drawPaint.strokeJoin = Paint.Join.ROUND
        this.drawPaint.strokeCap = Paint.Cap.ROUND
    }
    /**
     * The property initializers run before this block, so paintColor is already set when
     * setupPaint copies it. drawPaint is lateinit and is assigned only here.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        this.setupPaint()
    }
}
