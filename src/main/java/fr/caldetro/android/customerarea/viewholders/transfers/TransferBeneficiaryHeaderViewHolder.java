/*
 * Wires the header row of a beneficiary list. It finds the add-beneficiary button, the Paylib
 * button and a description text, tints the add button, and attaches the two click listeners from
 * the caller. The listeners are fixed for the holder's lifetime, while the public final fields let
 * an adapter change the views later.
 */
package fr.caldetro.android.customerarea.viewholders.transfers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.views.PaylibButtonIconSeparator;

public class TransferBeneficiaryHeaderViewHolder extends RecyclerView.ViewHolder {
    public final FloatingActionButton addBeneficiaryView;
    public final TextView transferAccountBeneficiaryDesc;
    public final PaylibButtonIconSeparator paylibButtonIconSeparator;

    public TransferBeneficiaryHeaderViewHolder(@NonNull View itemView, @NonNull View.OnClickListener addBeneficiaryOnClickListener, @NonNull View.OnClickListener paylibOnClickListener) {
        super(itemView);
        addBeneficiaryView = itemView.findViewById(R.id.transfer_choose_beneficiary_add_beneficiary);
        // setBackgroundTintList takes a ColorStateList, so the button's background colour follows
        // the selector's state colours from the current context.
        addBeneficiaryView.setBackgroundTintList(PaletteHelper.getTextSelector(itemView.getContext()));
        addBeneficiaryView.setOnClickListener(addBeneficiaryOnClickListener);
        paylibButtonIconSeparator = itemView.findViewById(R.id.transfer_choose_beneficiary_paylib);
        paylibButtonIconSeparator.setOnClickListener(paylibOnClickListener);
        // No text is set here; callers fill the description through this public field.
        transferAccountBeneficiaryDesc = itemView.findViewById(R.id.transfer_account_beneficiary_desc);
    }
}
