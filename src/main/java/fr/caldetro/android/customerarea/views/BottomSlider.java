/*
 * A slide-up panel built on a FrameLayout: it moves its children by changing its own scroll
 * offset, not their positions. XML attributes give the handle and content child ids, the top
 * offset, and the height that stays showing when closed. onFinishInflate resolves the two
 * children, and the first layout scrolls the panel to its closed position. A Scroller animates
 * between closed and open, computeScroll advances it each frame, and dispatchDraw darkens the
 * background more the further the panel is open.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;

public final class BottomSlider extends FrameLayout {

    /* ------------------------------  Constants  ------------------------------ */

    public static final int STATE_TOP = Gravity.TOP;
    public static final int STATE_BOTTOM = Gravity.BOTTOM;

    /* ------------------------------  Public Methods  ------------------------------ */

    public void setDrawerListener(SliderListener listener) {
        mListener = listener;
    }

    public final void init(Context context, AttributeSet attrs) {

        mScroller = new Scroller(getContext());

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.BottomSlider);

        // getDimension returns pixels, so the 100 fallback is 100 px whatever the screen density.
        mTopOffset = (int) styledAttrs.getDimension(R.styleable.BottomSlider_bottomSlider_topOffset, 100);
        mVisibleDimensionOnClose = (int) styledAttrs.getDimension(R.styleable.BottomSlider_bottomSlider_visibleDimensionOnClose, 100);

        // A missing handle or content reference throws here, during construction. The ids are only
        // resolved to views later, in onFinishInflate.
        final int handleId = styledAttrs.getResourceId(R.styleable.BottomSlider_bottomSlider_handle, 0);
        if (handleId == 0) {
            throw new IllegalArgumentException(
                    "The handle attribute is required and must refer " + "to a valid child.");
        }

        final int contentId = styledAttrs.getResourceId(R.styleable.BottomSlider_bottomSlider_content, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException(
                    "The handle attribute is required and must refer " + "to a valid child.");
        }

        mHandleId = handleId;
        mContentId = contentId;

        styledAttrs.recycle();
    }

    @Override
    public void onFinishInflate() {

        super.onFinishInflate();

        // findViewById searches the inflated children, so a wrong id fails here instead of later
        // during layout or scrolling.
        mHandle = findViewById(mHandleId);
        if (mHandle == null) {
            throw new IllegalArgumentException(
                    "The handle attribute is must refer to an" + " existing child.");
        }

        mContent = findViewById(mContentId);
        if (mContent == null) {
            throw new IllegalArgumentException(
                    "The content attribute is must refer to an" + " existing child.");
        }

        mContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        /* On the first layout, scroll the slider down so only its closed part stays visible */
        if (mFirstLayout && mHandle != null) {

            super.onLayout(changed, l, t, r, b);

            // The initial scroll happens once, and only if onFinishInflate found the handle.
            // Example: height 1000, visible on close 100 and top offset 100 give a closed scroll
            // of -900 and this.deltaY of 800, the travel from -900 to the open position of -100.
            final int deltaY = getHeight() - mVisibleDimensionOnClose;

            this.deltaY = deltaY - mTopOffset;

            scrollTo(0, -deltaY);
            // Cleared so that later layouts, even after a size change, keep the current scroll and
            // the deltaY computed here.
            mFirstLayout = false;

            invalidate();

        } else {

            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Content height is the given size minus the top offset, so when open (shifted down by
        // that offset) the content ends at the bottom edge. For example, 1000 px with a 100 offset
        // measures the content at 900.
        final int heightContent = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - mTopOffset, MeasureSpec.EXACTLY);

        if (mContent != null) {
            mContent.measure(widthMeasureSpec, heightContent);
        }
    }

    @Override
    public void computeScroll() {

        // mLocked stays true only while the Scroller still has frames to apply. scrollSlider and
        // toggle(int) ignore calls while it is set.
        mLocked = false;
        if (!mScroller.isFinished()) {
            if (mScroller.computeScrollOffset()) {
                scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
                mLocked = true;
                // invalidate schedules another draw, which calls computeScroll again until the
                // Scroller has finished.
                invalidate();
            } else {
                /* The scroll is finished */
                if (mListener != null) {
                    final int state = isOpened() ? STATE_BOTTOM : STATE_TOP;
                    mListener.onSliderStateChanged(state);
                }
                mLocked = false;
            }

        }
    }

    public final void scrollSlider(int duration) {

        if (mLocked) {
            return;
        }

        // Any scroll other than exactly -mTopOffset counts as not open, so the panel moves up by
        // deltaY. When open, it moves down by deltaY. From -900 with deltaY 800, the scroll ends
        // at -100.
        final boolean isTop = mTopOffset != (-getScrollY());
        final int dy = isTop ? deltaY : -deltaY;

        if (mListener != null) {
            mListener.onScrollTo(isTop ? STATE_TOP : STATE_BOTTOM);
        }

        // A duration of zero or less falls back to 600 ms.
        mScroller.startScroll(0, getScrollY(), 0, dy, duration > 0 ? duration : 600);
        invalidate();
    }

    public void toggle() {
        scrollSlider(600);
    }

    public void openIfClosed() {
        if (!isOpened()) {
            toggle(STATE_TOP);
        }
    }

    public void closeIfOpened() {
        if (isOpened()) {
            toggle(STATE_BOTTOM);
        }
    }

    public void toggle(int direction) {

        if (mLocked) {
            return;
        }

        if (direction != STATE_BOTTOM && direction != STATE_TOP) {
            throw new IllegalArgumentException("The direction attribute " + "is must be TOP or BOTTOM.");
        }

        // The toggle is posted to the main looper and runs on a later pass. The argument is only
        // validated here, and toggle() picks the direction from the current scroll.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable r = this::toggle;
        handler.post(r);
    }

    public boolean isOpened() {
        // Open means the content sits exactly mTopOffset pixels down. A slide still in progress
        // counts as not open.
        return mTopOffset == (-getScrollY());
    }

    /**
     * Fade the background
     */
    public final void onDrawBehindFade() {

        double alpha = 155; /* Add some opacity ! */

        // This is the fraction of the closed travel. Height 1000, visible 100 and scroll -100 give
        // -0.111, so alpha is 155 × 0.889 ≈ 137. Fully closed at -900 gives alpha 0, a clear
        // background.
        final double scrollDelta = (double) getScrollY() / (getHeight() - mVisibleDimensionOnClose);
        alpha *= (1 - Math.abs(scrollDelta));

        final int color = Color.argb((int) (alpha), 0, 0, 0);
        setBackgroundColor(color);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // Recomputed on every child-drawing pass, so the fade follows the scroll during a slide.
        onDrawBehindFade();
        super.dispatchDraw(canvas);
    }

    /**
     * Interfaces
     */

    public interface SliderListener {
        void onSliderStateChanged(int state);
        /**
         * Called from scrollSlider as an animation starts, with the state it heads toward.
         */
        void onScrollTo(int state);
    }

    /* ------------------------------  Fields  ------------------------------ */

    public SliderListener mListener;

    public View mHandle;
    public ViewGroup mContent;

    public Scroller mScroller;

    public boolean mFirstLayout = true;
    public boolean mLocked;

    /**
     * Travel in pixels between the closed and open scroll positions, set once on the first layout.
     */
    public int deltaY;
    public int mVisibleDimensionOnClose;
    public int mTopOffset;
    public int mHandleId;
    public int mContentId;

    /* ------------------------------  Constructors  ------------------------------ */

    public BottomSlider(Context context) {
        super(context, null);
        init(context, null);
    }

    public BottomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomSlider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
