package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;

/**
 * A market choice (personal, professional, online bank): its title and line of text. Once
 * compiled for a market, a tap tells the listener which market was chosen.
 */
public class MarketClientTypeLayout extends LinearLayout {

    /**
     * Told when the user taps a market choice.
     */
    public interface OnMarketChoiceClickListener {
        void onMarketChoiceClick(View marketView, MarketTypeEnum marketType);
    }

    public TextView mTitleText;
    public TextView mDescriptionText;
    public MarketTypeEnum mMarketType;
    public OnMarketChoiceClickListener mListener;

    public MarketClientTypeLayout(Context context) {
        super(context);
        init(context);
    }

    public MarketClientTypeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarketClientTypeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(18);
        addView(mTitleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mDescriptionText = new TextView(context);
        addView(mDescriptionText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(view -> {
            if (mListener != null && mMarketType != null) {
                mListener.onMarketChoiceClick(view, mMarketType);
            }
        });
    }

    /**
     * Shows the title and text of the given market.
     */
    public void compileClientType(@NonNull MarketTypeEnum marketType) {
        mMarketType = marketType;
        switch (marketType) {
            case CLA:
                mTitleText.setText(R.string.entry_market_pro_title);
                mDescriptionText.setText(R.string.entry_market_pro_text);
                break;
            case ELCL:
                mTitleText.setText(R.string.entry_market_online_title);
                mDescriptionText.setText(R.string.entry_market_online_text);
                break;
            case CLI:
            default:
                mTitleText.setText(R.string.entry_market_part_title);
                mDescriptionText.setText(R.string.entry_market_part_text);
                break;
        }
    }

    public void setOnMarketChoiceClickListener(@Nullable OnMarketChoiceClickListener listener) {
        mListener = listener;
    }
}
