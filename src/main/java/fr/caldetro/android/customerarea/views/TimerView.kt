/*
 * Draws a square countdown ring with a faint background circle, a coloured arc that shrinks
 * clockwise from the top, a dot at the arc's moving end and the time left as mm:ss. start drives a
 * linear ValueAnimator from 1 to 0. Its updates set timeLeft, move the arc and dot through
 * calculateNewValues and report to timerEventListener, and its end switches to the finished look
 * through displayTimerEndded. All sizes scale from 4% of the width and are rebuilt in
 * updateComponentsSize on each measure and size change. Each frame is painted into an offscreen
 * bitmap that onDraw copies to the view.
 */
package fr.caldetro.android.customerarea.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

class TimerView : View {
    /**
     * Created by start and read by stop, so start must run before stop or the lateinit access
     * throws.
     */
    private lateinit var mTimerAnimator: ValueAnimator

    /**
     * Length of the coloured arc in degrees, from 360 (full) down to 0, drawn from 270, which is
     * the top of the circle.
     */
    private var mSweepAngle = 360f
    private var mStartAngle = 270f

    private var mBitmap: Bitmap? = null
    private var mCanvas: Canvas? = null

    /**
     * Bounds of the background ring and the coloured arc. updateComponentsSize makes them equal,
     * and displayTimerEndded insets them further.
     */
    private var mBigBackground: RectF = RectF(0f, 0f, 0f, 0f)
    private var mOClockDynamic: RectF = RectF(0f, 0f, 0f, 0f)

    /**
     * Centre of the dot at the arc's moving end, in view pixels.
     */
    private var startCircleX: Double = 0.0
    private var startCircleY: Double = 0.0
    private var circleIndicatorSize: Int = 0
    /**
     * Milliseconds left, taken as duration minus play time. A value of 0 or less, with removeTimer
     * true, selects the finished drawing.
     */
    private var timeLeft : Long = 0
    /**
     * When false, animator updates are ignored and onDraw keeps the ring and text instead of the
     * finished circles.
     */
    private var removeTimer = true
    /**
     * Must be set before start, which calls it directly.
     */
    lateinit var timerEventListener: TimerEventListener

    private var mOClockDynamicPaint = Paint()
    private val mCircleIndicatorPaint = Paint()
    private val mOclockBackground = Paint()
    private val mTextPaint = Paint()

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes : Int) : super(context, attrs, defStyle, defStyleRes) {
        mOClockDynamicPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isDither = true
            color = Color.rgb(35, 212, 168)
        }

        mCircleIndicatorPaint.apply {
            isAntiAlias = true
            color = Color.rgb(119, 255, 221)
        }

        mTextPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = 30 * resources.displayMetrics.density
        }


        mOclockBackground.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.rgb(247,245,243)
            isDither = true
            alpha = 90
        }

        // Finished look: a thin stroked outer circle plus a filled, fainter inner disc.
        mOclockBackgroundBiggestFinished.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.rgb(247,245,243)
            isDither = true
            alpha = 90
        }

        mOclockBackgroundSmallestFinished.apply {
            isAntiAlias = true
            color = Color.rgb(247,245,243)
            isDither = true
            alpha = 30
        }
    }

    companion object {
        private const val DEFAULT_SWEEP_DEGREE = 360f
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for both dimensions makes the view as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        updateComponentsSize()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || w != oldh) {
            // The offscreen bitmap is w×w to match the square measure, and its canvas takes all
            // drawing in onDraw.
            mBitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888)
            if (mBitmap != null) {
                mBitmap?.eraseColor(Color.TRANSPARENT)
                mCanvas = Canvas(mBitmap!!)
            }
        }

        // The parent is told the size is square, and the ring geometry is rebuilt for the new
        // width.
        super.onSizeChanged(w, w, oldw, oldw)
        updateComponentsSize()
    }

    private var mOclockBackgroundSmallestFinished = Paint()
    private var mOclockBackgroundBiggestFinished = Paint()

    override fun onDraw(canvas: Canvas) {
        mCanvas?.let {
            // CLEAR wipes the bitmap each frame, since the bitmap keeps whatever was drawn on it
            // before.
            it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)


            if (timeLeft <= 0 && removeTimer){
                it.drawCircle(mOClockDynamic.centerX(), mOClockDynamic.centerY(), mOClockDynamic.right / 2, mOclockBackgroundSmallestFinished)
                it.drawCircle(mBigBackground.centerX(), mBigBackground.centerY(), mBigBackground.right / 2, mOclockBackgroundBiggestFinished)
            } else {
                it.drawArc(mBigBackground, 270f, DEFAULT_SWEEP_DEGREE, false, mOclockBackground)
                it.drawArc(mOClockDynamic, 270f, mSweepAngle, false, mOClockDynamicPaint)
                it.drawCircle(startCircleX.toFloat(), startCircleY.toFloat(), circleIndicatorSize.toFloat(), mCircleIndicatorPaint)

                // Minutes, then the seconds left over after whole minutes. Example: 90500 ms gives
                // 1 minute and 90 - 60 = 30 seconds, so "01:30".
                val time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeLeft),
                        TimeUnit.MILLISECONDS.toSeconds(timeLeft) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft)))
                // Centred horizontally by half the measured width and vertically by half of
                // descent plus ascent (ascent is negative), which puts the middle of the glyphs on
                // the centre line.
                it.drawText(time, (it.width / 2).toFloat() - (mTextPaint.measureText(time)) / 2,
                        (it.height / 2 - ((mTextPaint.descent() + mTextPaint.ascent()) / 2)), mTextPaint)
            }
        }

        mBitmap?.let {
            canvas.drawBitmap(mBitmap!!, 0f, 0f, null)
        }
    }

    /**
     * The arc starts at 270 and runs clockwise by mSweepAngle, so its end is that sum wrapped
     * below 360. Example: a sweep of 180 gives 450 - 360 = 90, the bottom, and a sweep of 360
     * gives 270, the top again.
     */
    fun calculateStartAngle() : Float {
        if ((270.0F + mSweepAngle) > 360.0F){
            return (270 + mSweepAngle) - 360
        } else {
            return 270 + mSweepAngle
        }

    }


    /**
     * time is in minutes by default, or in seconds when isMinute is false. The value runs linearly
     * from 1 to 0, so it is the fraction of time left.
     */
    fun start(time: Long, isMinute: Boolean = true) {
        mTimerAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            if (isMinute)
                duration = TimeUnit.MINUTES.toMillis(time)
            else
                duration = TimeUnit.SECONDS.toMillis(time)

            interpolator = LinearInterpolator()

            addUpdateListener { animation ->
                if (removeTimer) {
                    // With a duration of 60000 and 15000 ms played, timeLeft is 45000, and
                    // timerUpdated receives that millisecond count as text.
                    timeLeft = (animation?.duration?.minus(animation.currentPlayTime)) as Long
                    calculateNewValues(animatedValue as Float)
                    timerEventListener.timerUpdated(timeLeft.toString())
                }
            }
        }

        mTimerAnimator.start()
        // timerStarted gets the raw time argument in minutes or seconds, not milliseconds.
        timerEventListener.timerStarted(time.toString())
        mTimerAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The count is forced to 0 so onDraw can show the finished circles. The platform's
            // cancel also reports an end, so stop reaches this path too.
            override fun onAnimationEnd(animation: Animator) {
                timeLeft = 0
                displayTimerEndded()
                timerEventListener.timerEnded()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    fun stop() {
        // Only a running animator is cancelled. calculateNewValues(0f) then empties the arc and
        // puts the dot at the top.
        if (mTimerAnimator.isRunning) {
            mTimerAnimator.cancel()
            calculateNewValues(0f)
        }
    }

    fun stopWithoutRemoveTimer() {
        // Only freezes the display. The animator keeps running, and its end still calls
        // displayTimerEndded and timerEnded.
        removeTimer = false
    }

    /**
     * progress is the fraction left, from 1 to 0. The dot sits at the arc's end on a radius of
     * half the arc bounds minus one base stroke. Example: width 500 gives a base stroke of 20 and
     * a right edge of 458, so the radius is 229 - 20 = 209. Nothing happens until
     * updateComponentsSize sets a positive dot size.
     */
    fun calculateNewValues(progress: Float) {
        val strokeWidth: Float = width * 0.04f
        if (circleIndicatorSize > 0) {
            mSweepAngle = DEFAULT_SWEEP_DEGREE * progress
            mStartAngle = (DEFAULT_SWEEP_DEGREE * (1 - progress))
            startCircleX = cos(Math.toRadians(this.calculateStartAngle().toDouble())) * ((mOClockDynamic.right / 2) - strokeWidth) + (width / 2)
            startCircleY = sin(Math.toRadians(this.calculateStartAngle().toDouble())) * ((mOClockDynamic.bottom / 2) - strokeWidth) + (height / 2)
            invalidate()
        }
    }

    fun displayTimerEndded(){
        // Shrinks both rects from their current bounds, the outer by a quarter of the base stroke
        // and the inner by twice that. Example: width 500 gives a base of 20, insets of 5 and 10.
        // Repeated calls keep shrinking them until updateComponentsSize rebuilds them.
        val strokeWidth: Float = width * 0.04f
        mOclockBackgroundBiggestFinished.strokeWidth = (strokeWidth / 4)
        mBigBackground = RectF(mBigBackground.left + mOclockBackgroundBiggestFinished.strokeWidth, mBigBackground.top + mOclockBackgroundBiggestFinished.strokeWidth, mBigBackground.right - mOclockBackgroundBiggestFinished.strokeWidth, mBigBackground.bottom - mOclockBackgroundBiggestFinished.strokeWidth)
        mOClockDynamic = RectF(mOClockDynamic.left + (mOclockBackgroundBiggestFinished.strokeWidth * 2), mOClockDynamic.top + (mOclockBackgroundBiggestFinished.strokeWidth * 2), mOClockDynamic.right - (mOclockBackgroundBiggestFinished.strokeWidth * 2), mOClockDynamic.bottom - (mOclockBackgroundBiggestFinished.strokeWidth * 2))
        invalidate()
    }

    fun updateComponentsSize() {
        // Example: width 500 gives a base of 20, an arc stroke of 40 - 10 = 30 and a background
        // stroke of 42. Both rects are inset 42 on each side, and the dot radius is 20 - 6 = 14.
        val strokeWidth: Float = width * 0.04f
        mOClockDynamicPaint.strokeWidth = (strokeWidth * 2) - (strokeWidth / 2)
        val backgroundStrokeWidth = 2.1f * strokeWidth
        mOclockBackground.strokeWidth = backgroundStrokeWidth
        mBigBackground = RectF(backgroundStrokeWidth, backgroundStrokeWidth, width - backgroundStrokeWidth, height - backgroundStrokeWidth)
        mOClockDynamic = RectF(backgroundStrokeWidth, backgroundStrokeWidth, width - backgroundStrokeWidth, height - backgroundStrokeWidth)
        circleIndicatorSize = strokeWidth.toInt() - (strokeWidth / 3).toInt()
        invalidate()
    }
}
