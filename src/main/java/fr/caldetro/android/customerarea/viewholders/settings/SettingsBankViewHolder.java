/*
 * Shows one bank row in a settings list: bindView stores the BankViewModel, sets its label and
 * shows a warning icon unless the bank's connection sync status is SUCCES. The row click handler,
 * set once in the constructor, reads the stored view model at click time, so after recycling it
 * reports whichever bank was bound last.
 */
package fr.caldetro.android.customerarea.viewholders.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.requests.type.ClientConnectionSyncStatus;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;

public class SettingsBankViewHolder extends RecyclerView.ViewHolder {

    public TextView labelTextView;
    public View warningIcon;
    public SettingsBankViewHolder.OnClickListener clickListener;
    public BankViewModel viewModel;

    public SettingsBankViewHolder(View view, SettingsBankViewHolder.OnClickListener clickListener) {
        super(view);

        this.clickListener = clickListener;

        this.labelTextView = view.findViewById(R.id.banks_settings_item_bank_label);
        this.warningIcon = view.findViewById(R.id.banks_settings_item_warning_icon);

        view.setOnClickListener(view1 -> {
            // Clicks that arrive before the first bindView call, or with no listener set, are
            // dropped rather than passing null to onClick.
            if (this.clickListener != null && this.viewModel != null) {
                this.clickListener.onClick(this.viewModel);
            }
        });
    }

    public void bindView(BankViewModel viewModel) {
        this.viewModel = viewModel;
        this.labelTextView.setText(viewModel.getLabel());
        this.warningIcon.setVisibility(this.viewModel.getConnectionSyncStatus()
                == ClientConnectionSyncStatus.SUCCES ? View.GONE : View.VISIBLE);
    }

    public interface OnClickListener {
        void onClick(@NonNull BankViewModel settingsSubscriptionViewModel);
    }
}
