// Stand-in for TopSnackbar's com.androidadvance.topsnackbar.TSnackbar (not served by a Maven
// registry): a snackbar shown at the top of the screen. Its view is a bar holding a TextView with
// id snackbar_text; show() puts it at the top of the nearest CoordinatorLayout or content frame
// above the given view and takes it away after its duration.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import fr.caldetro.android.customerarea.R;

/**
 * Adds a dark bar with white text to a parent found from the given view, and removes it after its
 * duration. Unlike TopSnackbar, this stub has no action button, no slide animation, no
 * swipe-to-dismiss and no shared queue, so two snackbars shown at once both stay on screen.
 */
public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private final ViewGroup mParent;
    private final LinearLayout mView;
    private final TextView mMessageView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismiss = this::dismiss;
    private int mDuration;

    private TSnackbar(ViewGroup parent) {
        mParent = parent;
        mView = new LinearLayout(parent.getContext());
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setBackgroundColor(0xFF323232);
        mMessageView = new TextView(parent.getContext());
        mMessageView.setId(R.id.snackbar_text);
        mMessageView.setTextColor(Color.WHITE);
        mView.addView(mMessageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    @NonNull
    public static TSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        TSnackbar snackbar = new TSnackbar(findSuitableParent(view));
        snackbar.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    @NonNull
    public static TSnackbar make(@NonNull View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The nearest CoordinatorLayout above view, else the content frame, else the outermost frame. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        // When no frame lies above the view, this stub falls back to the view itself if it is a
        // ViewGroup, which the library does not do.
        if (fallback == null && view instanceof ViewGroup) {
            fallback = (ViewGroup) view;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return fallback;
    }

    @NonNull
    public TSnackbar setText(@NonNull CharSequence message) {
        mMessageView.setText(message);
        return this;
    }

    @NonNull
    public TSnackbar setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public int getDuration() {
        return mDuration;
    }

    @NonNull
    public View getView() {
        return mView;
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }

    /** Adds the bar at the top of its parent; it goes away by itself unless LENGTH_INDEFINITE. */
    public void show() {
        if (!isShown()) {
            ViewGroup.LayoutParams params;
            if (mParent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.TOP;
                params = lp;
            } else if (mParent instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            } else {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mParent.addView(mView, params);
        }
        mHandler.removeCallbacks(mDismiss);
        if (mDuration != LENGTH_INDEFINITE) {
            mHandler.postDelayed(mDismiss, mDuration == LENGTH_SHORT ? SHORT_DURATION_MS
                    : mDuration == LENGTH_LONG ? LONG_DURATION_MS : mDuration);
        }
    }

    public void dismiss() {
        mHandler.removeCallbacks(mDismiss);
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
