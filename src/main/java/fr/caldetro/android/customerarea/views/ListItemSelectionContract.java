/*
 * Displays a contract selection row. init inflates its layout into this RelativeLayout and keeps
 * the check icon, and setContractSelected shows or hides that icon while switching the row
 * background between grey and white.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;

public class ListItemSelectionContract extends RelativeLayout {

    public ImageView mIcon;

    public ListItemSelectionContract(Context context) {
        super(context);
        init(context);
    }

    public ListItemSelectionContract(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListItemSelectionContract(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context)
                      .inflate(R.layout.listitem_selection_contract, this, true);

        mIcon = findViewById(R.id.selection_contrat_selected);
    }

    /**
     * The if unboxes the Boolean, so passing null throws NullPointerException.
     */
    public void setContractSelected(Boolean selected) {
        if (selected) {
            mIcon.setVisibility(View.VISIBLE);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.very_light_grey));
        } else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift between states.
            mIcon.setVisibility(View.INVISIBLE);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.custom_white));
        }
    }
}
