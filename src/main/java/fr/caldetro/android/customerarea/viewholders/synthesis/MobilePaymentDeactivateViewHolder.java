/*
 * Shows a fixed title and subtitle for a mobile-payment row and passes taps to a listener along
 * with the bound view model. The text is set once in the constructor, so bind only stores the
 * model. A tap does nothing until both bind and setClickListener have been called.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.mobilepayment.MobilePaymentViewModel;

public class MobilePaymentDeactivateViewHolder extends RecyclerView.ViewHolder {

    private MobilePaymentDeactivateClickListener mListener;
    private MobilePaymentViewModel mViewModel;

    private TextView mTitle;
    private TextView mSubtitle;

    public MobilePaymentDeactivateViewHolder(@NonNull View itemView) {
        super(itemView);

        mTitle = itemView.findViewById(R.id.title);
        mSubtitle = itemView.findViewById(R.id.subtitle);

        mTitle.setText(R.string.mobile_payment_link_launch_app_title);
        mSubtitle.setText(R.string.mobile_payment_link_deactivate_subtitle);

        // The lambda reads both fields at tap time, so a recycled holder reports the model from
        // its latest bind, and clearing either field turns taps off.
        itemView.setOnClickListener(v -> {
            if (mListener != null && mViewModel != null) {
                mListener.onDeactivateMobilePaymentClick(mViewModel);
            }
        });
    }

    public interface MobilePaymentDeactivateClickListener {
        void onDeactivateMobilePaymentClick(@NonNull final MobilePaymentViewModel viewModel);
    }

    public void bind(@NonNull final MobilePaymentViewModel viewModel) {
        mViewModel = viewModel;
    }

    public void setClickListener(MobilePaymentDeactivateClickListener listener) {
        mListener = listener;
    }
}
