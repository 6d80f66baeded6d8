/*
 * Draws a dimmed overlay around a rectangular crop area and lets the user drag its four corners by
 * touch. Each size change resets the area to an inset of one corner size from every edge.
 * Touch-down picks the corner whose square hit zone holds the finger, moves update that corner
 * with a minimum spacing and redraw, and up or cancel releases it. Callers read the result as
 * fractions of the view's width and height.
 */
package fr.caldetro.android.customerarea.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import kotlin.math.max
import kotlin.math.min

class CropView : View {
    /**
     * Corner held in the current gesture, or null when the gesture did not start on a corner.
     */
    private var corner: Corner? = null
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var width: Float = 0f
    private var height: Float = 0f

    /**
     * Pixel sizes fixed from the display density: hit square and minimum spacing, mark arm length,
     * and stroke width.
     */
    private val cornerSize: Float
    private val cornerLength: Float
    private val cornerWidth: Float

    private var cropLeft: Float = 0f
    private var cropTop: Float = 0f
    private var cropRight: Float = 0f
    private var cropBottom: Float = 0f

    /**
     * For example, cropLeft 144 in a 1080-wide view gives about 0.133; before the first size
     * change, width and height are 0, so these give NaN.
     */
    val cropLeftRatio: Float get() = this.cropLeft / this.width
    val cropTopRatio: Float get() = this.cropTop / this.height
    val cropRightRatio: Float get() = this.cropRight / this.width
    val cropBottomRatio: Float get() = this.cropBottom / this.height

    /**
     * At density 3 this gives a 144 px corner size, 72 px arms and a 6 px stroke.
     */
    init {
        val density: Float = resources.displayMetrics.density
        this.backgroundPaint.color = Color.argb(0x80, 0x00, 0x00, 0x00)
        this.cornerSize = 48f * density
        this.cornerLength = 24f * density
        this.cornerWidth = 2f * density
        this.cornerPaint.color =  Color.WHITE
        this.cornerPaint.strokeWidth = this.cornerWidth
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Any resize discards the user's crop; for example, 1080×1920 at density 3 gives left 144, top
     * 144, right 936 and bottom 1776.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width: Float = w.toFloat()
        val height: Float = h.toFloat()

        this.width = width
        this.height = height

        val sz: Float = this.cornerSize
        this.cropLeft = sz
        this.cropTop = sz
        this.cropRight = width - sz
        this.cropBottom = height - sz
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawCorners(canvas)
    }

    /**
     * Four non-overlapping strips cover everything outside the crop: full-width bands above and
     * below, and side bands limited to the crop's vertical span.
     */
    private fun drawBackground(canvas: Canvas) {
        val paint: Paint = this.backgroundPaint
        canvas.drawRect(0f, 0f, this.width, this.cropTop, paint)
        canvas.drawRect(0f, this.cropTop, this.cropLeft, this.cropBottom, paint)
        canvas.drawRect(this.cropRight, this.cropTop, this.width, this.cropBottom, paint)
        canvas.drawRect(0f, this.cropBottom, this.width, this.height, paint)
    }

    /**
     * Each corner gets an L of two arms of cornerLength pointing inward along the crop edges.
     */
    private fun drawCorners(canvas: Canvas) {
        val paint: Paint = this.cornerPaint
        val length: Float = this.cornerLength

        canvas.drawLine(this.cropLeft, this.cropTop, this.cropLeft, this.cropTop + length, paint)
        canvas.drawLine(this.cropLeft, this.cropTop, this.cropLeft + length, this.cropTop, paint)

        canvas.drawLine(this.cropRight, this.cropTop, this.cropRight - length, this.cropTop, paint)
        canvas.drawLine(this.cropRight, this.cropTop, this.cropRight, this.cropTop + length, paint)

        canvas.drawLine(this.cropRight, this.cropBottom, this.cropRight, this.cropBottom - length, paint)
        canvas.drawLine(this.cropRight, this.cropBottom, this.cropRight - length, this.cropBottom, paint)

        canvas.drawLine(this.cropLeft, this.cropBottom, this.cropLeft + length, this.cropBottom, paint)
        canvas.drawLine(this.cropLeft, this.cropBottom, this.cropLeft, this.cropBottom - length, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false for ACTION_DOWN when no corner is hit means the view gets no further
        // events from that gesture.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> this.onActionDown(event)
            MotionEvent.ACTION_MOVE -> this.onActionMove(event)
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> this.onActionEnd()
            else -> super.onTouchEvent(event)
        }
    }

    private fun onActionDown(event: MotionEvent): Boolean {
        val x: Float = event.x
        val y: Float = event.y;
        // Corners are tested in this order, and the first hit wins.
        if (this.buildCornerFrame(this.cropLeft, this.cropTop).contains(x, y)) {
            this.corner = Corner.TOP_LEFT
        } else if (this.buildCornerFrame(this.cropRight, this.cropTop).contains(x, y)) {
            this.corner = Corner.TOP_RIGHT
        } else if (this.buildCornerFrame(this.cropLeft, this.cropBottom).contains(x, y)) {
            this.corner = Corner.BOTTOM_LEFT
        } else if (this.buildCornerFrame(this.cropRight, this.cropBottom).contains(x, y)) {
            this.corner = Corner.BOTTOM_RIGHT
        } else {
            this.corner = null
        }
        return this.corner != null
    }

    private fun onActionMove(event: MotionEvent): Boolean {
        val x: Float = event.x
        val y: Float = event.y
        val sz: Float = this.cornerSize
        // The dragged corner never gets closer than one corner size to the opposite edges
        when (this.corner) {
            Corner.TOP_LEFT -> {
                // For example, with cropRight 936 and a corner size of 144, dragging the top-left
                // corner to x 900 sets cropLeft to min(900, 792) = 792.
                this.cropLeft = min(x, this.cropRight - sz)
                this.cropTop = min(y, this.cropBottom - sz)
            }
            Corner.TOP_RIGHT -> {
                this.cropRight = max(x, this.cropLeft + sz)
                this.cropTop = min(y, this.cropBottom - sz)
            }
            Corner.BOTTOM_LEFT -> {
                this.cropLeft = min(x, this.cropRight - sz)
                this.cropBottom = max(y, this.cropTop + sz)
            }
            Corner.BOTTOM_RIGHT -> {
                this.cropRight = max(x, this.cropLeft + sz)
                this.cropBottom = max(y, this.cropTop + sz)
            }
            null -> {}
        }
        // Requests a redraw so the overlay and marks follow the finger.
        this.invalidate()
        return true
    }

    private fun onActionEnd(): Boolean {
        // Clearing the corner ends the drag, so the next gesture must start on a corner again.
        this.corner = null
        return true
    }

    /**
     * The hit zone is a square one corner size wide, centered on the corner point; at density 3 it
     * extends 72 px each way.
     */
    private fun buildCornerFrame(x: Float, y: Float): RectF {
        val sz: Float = this.cornerSize
        return RectF(x - sz / 2f, y - sz / 2f, x + sz / 2f, y + sz / 2f)
    }

    private enum class Corner { TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT }

    companion object
}
