package com.prilalor.custom_control.common_controls

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * TypefaceSpan for a Typeface object (e.g. loaded from assets) rather than a family name.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    /**
     * Bold or italic that the paint had but the new typeface lacks is kept by faking it.
     */
    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0)
            paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0)
            paint.textSkewX = -0.25f
        paint.typeface = tf
    }
}
