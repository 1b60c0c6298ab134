// Stand-in for com.iambedant.text.OutlineTextView, which no registry here serves: a TextView that
// draws its text twice, first as a dark outline, then filled in its own colours.
package com.iambedant.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class OutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var drawingOutline = false

    // Changing the colour for the outline would otherwise ask for another draw, for ever.
    override fun invalidate() {
        if (!drawingOutline) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val fill = textColors
        drawingOutline = true
        setTextColor(Color.BLACK)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = textSize / 8
        super.onDraw(canvas)
        setTextColor(fill)
        paint.style = Paint.Style.FILL
        drawingOutline = false
        super.onDraw(canvas)
    }
}
