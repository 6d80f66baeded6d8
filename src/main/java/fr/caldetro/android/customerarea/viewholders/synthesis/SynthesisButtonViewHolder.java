/*
 * Turns a numeric type code into a tappable text row with a label, an optional start icon and a
 * trailing chevron, and gives that code back to a listener on tap. bindView stores the code and
 * styles the row. The click handler set in the constructor reads the stored code and listener when
 * tapped, so either may be set or changed later.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

public class SynthesisButtonViewHolder extends RecyclerView.ViewHolder {
    private SynthesisButtonItemClickListener mClickListener;

    /**
     * Holds the code from the last bindView; before any bind it is 0, which no case below handles.
     */
    private int mType;

    public SynthesisButtonViewHolder(final View view){
        super(view);
        view.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onSynthesisButtonItemClick(mType);
            }
        });
    }
    public void bindView(final int type){
        mType = type;
        // The root view passed to the constructor must be a TextView, or this cast throws
        // ClassCastException.
        TextView buttonView = (TextView) itemView;
        // Account type codes: 10 revolving credit, 3 stock exchange, 7 real estate credit, 1 unpaid
        switch (type){
            // A code that matches no case leaves the text and drawables unchanged, including those
            // from a previous binding of a recycled holder.
            case 10:
                buttonView.setText(itemView.getContext().getString(R.string.synthesis_access_revolving_credit));
                // The arguments are start, top, end and bottom drawables, and 0 means none, so
                // each case puts the chevron at the end.
                buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_cart,0,R.drawable.ic_chevron_right,0);
                break;

            case 3:
                buttonView.setText(itemView.getContext().getString(R.string.synthesis_access_stock_exchange));
                buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_stock,0,R.drawable.ic_chevron_right,0);
                break;

            case 7:
                buttonView.setText(itemView.getContext().getString(R.string.synthesis_access_immo_credit));
                // This code has no start icon, only the chevron.
                buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_chevron_right,0);
                break;

            case 1:
                buttonView.setText(itemView.getContext().getString(R.string.synthesis_access_unpaid));
                buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_unpaid,0,R.drawable.ic_chevron_right,0);
                break;
        }
    }

    public void setClickListener(SynthesisButtonItemClickListener listener) {
        mClickListener = listener;
    }

    public interface SynthesisButtonItemClickListener {
        void onSynthesisButtonItemClick(int type);
    }
}
