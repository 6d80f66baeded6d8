/*
 * Shows a year label in a row whose root must be a TextView; a null year gives an empty label,
 * because TextView.setText treats null as empty.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.credit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CreditTransactionYearViewHolder extends RecyclerView.ViewHolder {

    public CreditTransactionYearViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(@Nullable String year) {
        ((TextView) itemView).setText(year);
    }
}
