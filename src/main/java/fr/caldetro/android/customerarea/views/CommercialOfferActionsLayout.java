/*
 * A horizontal row that turns a list of product card buttons into clickable TextViews. fill
 * rebuilds the row from scratch: it clears the listener and children, then picks a layout by
 * count. One item gives a single button with its icon at the start. Several items give narrow
 * buttons with their icons on top, separated by weighted Space views. Each button gets its own
 * click listener holding its data and the listener current when it was built.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.ProductCardButton;
import fr.caldetro.android.customerarea.helpers.CommercialAnimHelper;
import fr.caldetro.android.customerarea.utils.UIUtils;

import java.util.List;

/**
 *  Lays out the action buttons of a commercial offer
 */
public class CommercialOfferActionsLayout extends LinearLayout {


    public interface ActionListener {
        void onActionClicked(ProductCardButton actionDescription);
    }

    public ActionListener mActionListener;
    /**
     * Read once at construction, so later changes in screen width do not update it.
     */
    public int mScreenWidth;

    public CommercialOfferActionsLayout(Context context) {
        super(context);
        init();
    }

    public CommercialOfferActionsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommercialOfferActionsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {

        setOrientation(HORIZONTAL);
        mScreenWidth = UIUtils.getScreenWidth(getContext());
    }

    /**
     * Fill list in layout
     * @param listActionData the buttons to show
     * @param actionListener notified when a button is clicked
     */
    public void fill(List<ProductCardButton> listActionData, ActionListener actionListener) {

        // The listener and children are cleared before the empty check, so a null or empty list
        // leaves an empty row with no listener.
        removeActionListener();
        removeAllViews();

        /* Add dynamic buttons */
        if (listActionData == null || listActionData.isEmpty()) {
            return;
        }

        setActionListener(actionListener);
        // One item gives mode 0. Two give mode 1, with outer weight 2 and inner weight 1. Three or
        // more give mode 2, with outer 1.3 and inner 1.8.
        switch (getFillMode(listActionData.size())) {
            case 0:
                fill(listActionData.get(0));
                break;
            case 1:
                fill(listActionData, 2.f, 1.f);
                break;
            case 2:
                fill(listActionData, 1.3f, 1.8f);
                break;
        }
    }

    public final void fill(@NonNull ProductCardButton productCardButton) {

        // The icon goes at the start with none on top, regular text size, and 20 px padding on
        // every side.
        int drawableId = getActionButtonDrawable(productCardButton.getIconId());
        int[] drawables = {drawableId, 0};
        TextView button = buildActionButton(productCardButton, R.dimen.text_size_regular, drawables, 20);
        addView(button);
    }

    public final void fill(@NonNull List<ProductCardButton> listActionData, float paddingLongDimensionWeight, float spaceLongDimensionWeight) {

        // Each button is capped at screen width / (count + 1). For example, 1080 px and 3 buttons
        // give 270 px, which leaves width for the spaces.
        int longButtonMaxWidth = mScreenWidth / (listActionData.size() + 1);

        // Spaces have zero width and a layout weight, so they share whatever width the buttons
        // leave.
        addView(buildSpace(paddingLongDimensionWeight));

        for (int i = 0 ; i < listActionData.size() ; ++i) {

            int drawableId = getActionButtonDrawable(listActionData.get(i).getIconId());
            int[] drawables = {0, drawableId};

            TextView button = buildActionButton(listActionData.get(i), R.dimen.text_size_tiny, drawables);
            button.setMaxWidth(longButtonMaxWidth);
            addView(button);

            // Spaces go only between buttons. With n buttons the row holds n buttons, n − 1 inner
            // spaces and 2 outer ones.
            if (i != listActionData.size() - 1){
                addView(buildSpace(spaceLongDimensionWeight));
            }
        }

        addView(buildSpace(paddingLongDimensionWeight));
    }

    public final TextView buildActionButton(ProductCardButton productCardButton, @DimenRes int textSize, int[] drawables, int padding) {

        TextView button = new TextView(getContext());

        button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        button.setGravity(Gravity.CENTER);
        button.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.lcl_margin_nano));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
        button.setText(getButtonLabel(productCardButton));
        button.setPadding(padding, padding, padding, padding);

        // The listener is captured when the button is built, which is why fill sets
        // mActionListener first. Buttons keep that listener until fill runs again.
        CardButtonOnClickListener cardButtonOnClickListener = new CardButtonOnClickListener(productCardButton, mActionListener);
        button.setOnClickListener(cardButtonOnClickListener);

        if (drawables != null && drawables.length >= 2) {
            // In the relative form, drawables[0] goes on the start side and drawables[1] on top.
            // An id of 0 means no drawable there.
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], 0, 0);
        }

        return button;
    }

    public final String getButtonLabel(ProductCardButton productCardButton) {
        // Falls back to the app_other string for a null button or an empty label.
        return productCardButton == null || TextUtils.isEmpty(productCardButton.getLabel()) ? getContext().getString(R.string.app_other) : productCardButton.getLabel();
    }

    public final TextView buildActionButton(ProductCardButton productCardButton, @DimenRes int textSize, int[] drawables) {

        return buildActionButton(productCardButton, textSize, drawables, 0);
    }

    public final Space buildSpace(float spaceWeight) {

        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, spaceWeight);
        Space space = new Space(getContext());
        space.setLayoutParams(layoutParams);
        return space;
    }

    private void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public final void removeActionListener() {
        setActionListener(null);
    }

    @DrawableRes
    public final int getActionButtonDrawable(int actionId) {
        // The numeric icon id is passed as a string, and the result is used as a drawable resource
        // id.
        return CommercialAnimHelper.getActionIcon(getContext(), String.valueOf(actionId));
    }

    public static class CardButtonOnClickListener implements OnClickListener {

        public ProductCardButton mProductCardButton;
        public ActionListener mListener;

        private CardButtonOnClickListener(ProductCardButton productCardButton, ActionListener listener) {
            mProductCardButton = productCardButton;
            mListener = listener;
        }

        @Override
        public void onClick(View v) {

            // A click does nothing if the data or the listener was null when the button was built.
            if (mProductCardButton != null && mListener != null) {
                mListener.onActionClicked(mProductCardButton);
            }
        }
    }

    /**
     * Any count other than 1 or 2 maps to mode 2. fill never passes 0, because it returns early on
     * an empty list.
     */
    public final int getFillMode(int nbActions) {
        switch (nbActions) {
            case 1 : return 0;
            case 2 : return 1;
            default : return 2;
        }
    }
}
