/*
 * Renders an editable transfer-detail row with a title, a value, an optional icon and an arrow,
 * filled from XML attributes or setters. Four fields hold shared state: the enabled flag, the raw
 * value, the hint and the prefix format resource. setValue and setItemEnabled both end by calling
 * setValueHint, so the hint follows the current value and enabled state. The view listens to its
 * own clicks and forwards them to an OnClickItemListener only while enabled.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.views.imageviews.CustomImageView;

public class ItemTransferDetailEditableView extends ConstraintLayout implements View.OnClickListener {

    public TextView mTitle;
    public TextView mValue;
    public CustomImageView mIconImage;
    public CustomImageView mArrowImage;
    public boolean mItemEnabled;
    public String mValueText;
    public String mValueHint;
    /**
     * String resource used as a format for the value. Set to -1 when the XML attribute is absent.
     */
    @StringRes
    public int mPrefixHintResID;

    /**
     * Called only for clicks on an enabled row.
     */
    public interface OnClickItemListener {
        void onItemClickEnabled(View view);
    }

    public OnClickItemListener mClickItemListener;

    public ItemTransferDetailEditableView(Context context) {
        this(context, null);
    }

    public ItemTransferDetailEditableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs on every construction path.
     */
    public ItemTransferDetailEditableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.listitem_transfer_detail_editable, this, true);

        mTitle = findViewById(R.id.item_transfer_detail_editable_title);
        mValue = findViewById(R.id.item_transfer_detail_editable_value);
        mIconImage = findViewById(R.id.item_transfer_detail_editable_icon);
        mArrowImage = findViewById(R.id.item_transfer_detail_editable_arrow);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemTransferDetailEditableView);
            if (typedArray != null) {
                try {
                    // A value of -1 stands for an absent icon or prefix; setIcon and setValue test
                    // for it.
                    int iconID = typedArray.getResourceId(R.styleable.ItemTransferDetailEditableView_itemTransferDetailEditableView_icon, -1);
                    String title = typedArray.getString(R.styleable.ItemTransferDetailEditableView_itemTransferDetailEditableView_title);
                    mValueText = typedArray.getString(R.styleable.ItemTransferDetailEditableView_itemTransferDetailEditableView_value);
                    mValueHint = typedArray.getString(R.styleable.ItemTransferDetailEditableView_itemTransferDetailEditableView_hint);
                    mPrefixHintResID = typedArray.getResourceId(R.styleable.ItemTransferDetailEditableView_itemTransferDetailEditableView_valuePrefix, -1);

                    // The enabled flag, hint and prefix are read before setValue runs. setValue
                    // formats with the prefix, and its setValueHint call decides on the hint from
                    // the flag. setItemEnabled then applies the remaining enabled styling.
                    mItemEnabled = typedArray.getBoolean(R.styleable.ItemTransferDetailEditableView_itemTransferDetailEditableView_itemEnabled, false);
                    setIcon(iconID);
                    setTitle(title);
                    setValue(mValueText);
                    setItemEnabled(mItemEnabled);
                } finally {
                    typedArray.recycle();
                }
            }
        }
        // Set onClick.
        setOnClickListener(this);
    }

    /**
     * Stores the hint and shows it only when the row is enabled and has no value; otherwise the
     * hint is cleared. For example, an enabled row with a null value shows the hint, and after
     * setValue("12") the hint is removed.
     */
    public void setValueHint(String hint) {
        mValueHint = hint;
        if (mItemEnabled && TextUtils.isEmpty(mValueText)) {
            mValue.setHint(hint);
        } else {
            mValue.setHint(null);
        }
    }

    public void setValue(String value) {
        mValueText = value;

        // Null or empty values display as an empty string and skip the prefix. With a prefix
        // resource, the value is passed as the format argument to getString, so "50" is placed at
        // the resource's placeholder.
        String prefixValue = !TextUtils.isEmpty(value) ? value : "";
        if (!TextUtils.isEmpty(value) && mPrefixHintResID != -1) {
            prefixValue = getContext().getString(mPrefixHintResID, value);
        }
        mValue.setText(prefixValue);
        setValueHint(mValueHint);
    }

    public void setTitle(String title) {
        mTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * A resource id of -1 hides the icon with GONE, so it takes no space.
     */
    public void setIcon(@DrawableRes int resID) {
        if (resID != -1) {
            mIconImage.setVisibility(VISIBLE);
            mIconImage.setImageResource(resID);
        } else {
            mIconImage.setVisibility(View.GONE);
        }
    }

    /**
     * Enable the item.
     *
     * @param enable State of the item.
     */
    public void setItemEnabled(boolean enable) {
        mItemEnabled = enable;
        mArrowImage.setVisibility(mItemEnabled ? VISIBLE : GONE);
        mValue.setEnabled(mItemEnabled);
        mTitle.setEnabled(mItemEnabled);
        mIconImage.setEnabled(mItemEnabled);

        setValueHint(mValueHint);
        // A negated state attribute matches the selector's not-enabled entry. If no entry matches,
        // getColorForState falls back to white.
        final int[] stateSet = {mItemEnabled ? android.R.attr.state_enabled : -android.R.attr.state_enabled};

        int color = ContextCompat.getColorStateList(getContext(), R.color.selector_white_grey_background)
                .getColorForState(stateSet, Color.WHITE);
        setBackgroundColor(color);
    }

    /**
     * Register callback to handle click on view.
     *
     * @param onClickItemListener Listener notified when the enabled item is clicked.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mClickItemListener = onClickItemListener;
    }

    /**
     * v is this view, because the view registers itself as its own click listener. Clicks are
     * dropped while the row is disabled or no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (mClickItemListener != null && mItemEnabled) {
            mClickItemListener.onItemClickEnabled(v);
        }
    }
}
