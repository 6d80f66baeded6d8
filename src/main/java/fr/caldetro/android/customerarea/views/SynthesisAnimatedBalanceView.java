package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.appbar.AppBarLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.listeners.AppBarScrollListener;
import fr.caldetro.android.customerarea.utils.AppBarScrollWatcher;

/**
 * Cette vue gère l'animation des totaux de la synthèse.
 */
public class SynthesisAnimatedBalanceView extends FrameLayout {
    /**
     * Transition duration in milliseconds, shared by the move to the compact layout and the move
     * back.
     */
    public static final int APPBAR_ANIM_DURATION = 300;

    public TextView mTotalBalanceTextView;
    public TextSwitcher mSwitcher;
    public ConstraintSet mApplyConstraintSet = new ConstraintSet();
    public ConstraintSet mResetConstraintSet = new ConstraintSet();
    public ConstraintLayout mConstraintLayout;
    public AppBarScrollWatcher mWatcher;

    public String mShortTitle;
    public String mLongTitle;

    /**
     * Records which side of the 0.41 threshold the last event reported, so setBalanceTexts can
     * show the matching title when the texts arrive after scrolling has started. It starts false,
     * so the long title is shown until an event arrives.
     */
    public boolean isPercentageReachedLastEvent = false;

    public SynthesisAnimatedBalanceView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SynthesisAnimatedBalanceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SynthesisAnimatedBalanceView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The layout is attached to this view. The three children must be found before
        // initAppBarWatcherAnimation runs, because it clones mConstraintLayout.
        View inflate = inflate(getContext(), R.layout.view_synthesis_animated_balance, this);
        mTotalBalanceTextView = inflate.findViewById(R.id.synthesis_total_balance_textView);
        mConstraintLayout = inflate.findViewById(R.id.synthesis_animated_balance_layout);
        mSwitcher = inflate.findViewById(R.id.synthesis_textSwitcher);
        initAppBarWatcherAnimation();
    }

    /**
     * Cette méthode initialise l'AppBarScrollWatcher pour faire des transitions
     * sur le ConstraintLayout au scroll de la page.
     */
    public final void initAppBarWatcherAnimation() {
        mWatcher = new AppBarScrollWatcher();

        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(APPBAR_ANIM_DURATION);

        // Both sets copy the constraints as inflated. The reset set is never modified, so
        // scrolling back always restores the original placement. The apply set is the one edited
        // once the 40% threshold is reached.
        mResetConstraintSet.clone(mConstraintLayout);
        mApplyConstraintSet.clone(mConstraintLayout);

        // Évenement au scroll à 40%
        mWatcher.addListener(0.4f, new AppBarScrollListener() {
            @Override
            public void onPercentageReached() {
                // beginDelayedTransition must be called before the constraints are applied;
                // otherwise the change would jump instead of animating over APPBAR_ANIM_DURATION.
                TransitionManager.beginDelayedTransition(mConstraintLayout, autoTransition);

                handleConstraintOnPercentageReached();
            }

            /**
             * Cette méthode gère les modifications à apporter aux constraints lorsque
             * le pourcentage du scroll a été atteint.
             */
            public final void handleConstraintOnPercentageReached() {
                // Clearing drops every earlier constraint of the two views from this set. Only the
                // connections below then apply, and repeated events produce the same layout.
                mApplyConstraintSet.clear(R.id.synthesis_total_balance_textView);
                mApplyConstraintSet.clear(R.id.synthesis_textSwitcher);

                // The switcher is pinned to the start and the balance to the end. The balance is
                // centred in the container and the switcher is centred on the balance, so the
                // title and the amount share one row.
                mApplyConstraintSet.connect(R.id.synthesis_textSwitcher, ConstraintSet.START, R.id.synthesis_animated_balance_layout, ConstraintSet.START, 0);
                mApplyConstraintSet.connect(R.id.synthesis_total_balance_textView, ConstraintSet.END, R.id.synthesis_animated_balance_layout, ConstraintSet.END, 0);
                mApplyConstraintSet.centerVertically(R.id.synthesis_total_balance_textView, R.id.synthesis_animated_balance_layout);
                mApplyConstraintSet.centerVertically(R.id.synthesis_textSwitcher, R.id.synthesis_total_balance_textView);

                // Wrap-content sizes let both views fit side by side on that row.
                mApplyConstraintSet.constrainWidth(R.id.synthesis_textSwitcher, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                mApplyConstraintSet.constrainWidth(R.id.synthesis_total_balance_textView, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                mApplyConstraintSet.constrainHeight(R.id.synthesis_textSwitcher, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                mApplyConstraintSet.constrainHeight(R.id.synthesis_total_balance_textView, ConstraintLayout.LayoutParams.WRAP_CONTENT);

                mApplyConstraintSet.applyTo(mConstraintLayout);
            }

            @Override
            public void onPercentageUnreached() {
                TransitionManager.beginDelayedTransition(mConstraintLayout, autoTransition);
                mResetConstraintSet.applyTo(mConstraintLayout);
            }
        });

        // Évenement au scroll à 41%
        mWatcher.addListener(0.41f, new AppBarScrollListener() {
            // This threshold sits just past the 0.4 layout change. It only swaps the title and
            // remembers the state; it plays no transition of its own.
            @Override
            public void onPercentageReached() {
                mSwitcher.setText(mShortTitle);
                isPercentageReachedLastEvent = true;
            }

            @Override
            public void onPercentageUnreached() {
                mSwitcher.setText(mLongTitle);
                isPercentageReachedLastEvent = false;
            }
        });
    }

    /**
     * Cette méthode permet d'insérer les différents chaînes de caractères possibles
     * dans la vue.
     * @param shortText Le titre court pour le total.
     * @param longText Le titre long pour le total.
     * @param balanceText Le solde total à afficher.
     */
    public void setBalanceTexts(String shortText, String longText, String balanceText) {
        mShortTitle = shortText;
        mLongTitle = longText;
        // The title follows the last scroll event, so a text update made while scrolled does not
        // bring back the long title.
        mSwitcher.setText(isPercentageReachedLastEvent ? shortText : longText);
        // balanceText must not be null because trim is called on it.
        mTotalBalanceTextView.setText(balanceText.trim());
    }

    /**
     * Cette méthode permet d'associer cette vue au système de scroll de la synthèse, il
     * faut l'appeler avec un AppBarLayout correctement configuré.
     * @param appBarLayout L'app bar utilisée pour faire le scroll.
     */
    public void subscribeToWatcher(AppBarLayout appBarLayout) {
        // mWatcher is registered as an offset listener. Each call adds it again, so calling this
        // twice with the same app bar delivers every offset twice.
        appBarLayout.addOnOffsetChangedListener(mWatcher);
    }
}
