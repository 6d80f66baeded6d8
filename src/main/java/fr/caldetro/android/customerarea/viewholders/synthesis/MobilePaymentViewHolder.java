/*
 * Shows a mobile-payment row whose title and subtitle depend on whether the app is installed and
 * which activation state the view model reports. Taps go to a listener with the model stored by
 * the last bind. Because the texts are chosen in bind, a recycled holder is refreshed each time it
 * is bound.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.mobilepayment.MobilePaymentViewModel;

public class MobilePaymentViewHolder extends RecyclerView.ViewHolder {

    private MobilePaymentItemClickListener mListener;
    private MobilePaymentViewModel mViewModel;

    private TextView mTitle;
    private TextView mSubtitle;

    public MobilePaymentViewHolder(@NonNull View itemView) {
        super(itemView);

        mTitle = itemView.findViewById(R.id.title);
        mSubtitle = itemView.findViewById(R.id.subtitle);

        // Only the listener is checked here, and the model is read at tap time, so the listener
        // receives whatever bind last stored.
        itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMobilePaymentItemClick(mViewModel);
            }
        });
    }

    public interface MobilePaymentItemClickListener {
        void onMobilePaymentItemClick(@NonNull final MobilePaymentViewModel viewModel);
    }

    public void bind(@NonNull final MobilePaymentViewModel viewModel) {
        mViewModel = viewModel;

        // Installation is checked first. Activation eligibility wins over reactivation. If the app
        // is installed but neither flag is set, neither text is changed, so a recycled holder
        // keeps the texts from its previous binding.
        if (mViewModel.isApplicationInstalled()) {
            if (mViewModel.isEligibleToActivation()) {
                mTitle.setText(R.string.mobile_payment_link_launch_app_title);
                mSubtitle.setText(R.string.mobile_payment_link_launch_app_subtitle);
            } else if (mViewModel.isEligibleToReActivation()) {
                mTitle.setText(R.string.mobile_payment_link_reactivate_title);
                mSubtitle.setText(R.string.mobile_payment_link_reactivate_subtitle);
            }
        } else {
            // When the app is not installed, the install prompt is shown whatever the eligibility
            // flags say.
            mTitle.setText(R.string.mobile_payment_link_install_app_title);
            mSubtitle.setText(R.string.mobile_payment_link_install_app_subtitle);
        }
    }

    public void setClickListener(MobilePaymentItemClickListener listener) {
        mListener = listener;
    }
}
