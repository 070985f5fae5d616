package beltatia.alborg.chemist.home.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/*
 * This class will draw a red border on given points wit h given size of given rectangle area 
 */
class CameraOverlay(context: Context) : View(context) {

    private val rectPaint: Paint

    private var rectF: RectF

    init {
        rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#FF0000")
            strokeWidth = 16F
        }

        // Ensures onDraw is invoked for this view.
        setWillNotDraw(false)

        // An empty rectangle draws nothing until setOverlay is called.
        rectF = RectF(0F, 0F, 0F, 0F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawRect(rectF, rectPaint)
    }

    /**
     * Keeps the given RectF as is and redraws with it.
     */
    fun setOverlay(overlay: RectF) {
        rectF = overlay
        invalidate()
        requestLayout()
    }
}
