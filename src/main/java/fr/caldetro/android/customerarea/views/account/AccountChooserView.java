/*
 * Shows one account as a horizontal row: its label, its displayed number, a coloured side strip
 * and an arrow. The constructor inflates the layout into the view itself and looks up the four
 * children once. `bind` then fills them from a `LightAccountViewModel` and can be called again for
 * another account. The arrow is shown or removed on its own, through `setArrowVisibility` or
 * `hideArrowView`.
 */
package fr.caldetro.android.customerarea.views.account;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

/**
 * The account chosen on a screen (label, number and colour of the account), with an arrow when
 * another account can be chosen by a click.
 */
public class AccountChooserView extends LinearLayout {

    private final TextView mLabelTextView;
    private final TextView mNumberTextView;
    private final View mSideColorView;
    private final ImageView mArrowView;

    public AccountChooserView(Context context) {
        // Passes null attributes so both constructors share one setup path.
        this(context, null);
    }

    public AccountChooserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflating with this view as the root attaches the layout's children to it, so the
        // lookups below only find them after this call.
        inflate(context, R.layout.shared_view_account_chooser, this);
        mLabelTextView = findViewById(R.id.view_account_chooser_label);
        mNumberTextView = findViewById(R.id.view_account_chooser_number);
        mSideColorView = findViewById(R.id.view_account_chooser_side_color);
        mArrowView = findViewById(R.id.view_account_chooser_arrow);
    }

    public void bind(@NonNull LightAccountViewModel account) {
        mLabelTextView.setText(account.getLabel());
        mNumberTextView.setText(account.getDisplayedAccountNumber());
        // A new drawable is built on every bind, so the strip takes the colour of whichever
        // account was bound last.
        GradientDrawable sideColorRect = PaletteHelper.generateRectDrawable(account.getColor(), new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        mSideColorView.setBackground(sideColorRect);
    }

    /**
     * @param visible whether another account can be chosen
     */
    public void setArrowVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden arrow takes no width in the row.
        mArrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideArrowView() {
        setArrowVisibility(false);
    }
}
