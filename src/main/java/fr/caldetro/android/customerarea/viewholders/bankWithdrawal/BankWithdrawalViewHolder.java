/*
 * Draws one bank withdrawal as a timeline entry. bind hides the arrow, applies the unread look to
 * the indicator and the message, sets a fixed title and builds the message from the withdrawal's
 * amount, date, account label and creditor. showTimeline is separate from bind, so the top segment
 * of the timeline keeps its last setting until it is called again.
 */
package fr.caldetro.android.customerarea.viewholders.bankWithdrawal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;

public class BankWithdrawalViewHolder extends RecyclerView.ViewHolder {

    private View mTimelineTop;
    private TextView mMsg;
    private TextView mType;
    private ImageView mTimeLineIndicator;
    private View mArrow;

    public BankWithdrawalViewHolder(@NonNull View itemView) {
        super(itemView);
        mTimelineTop = itemView.findViewById(R.id.bank_withdrawal_timeline_top);
        mMsg = itemView.findViewById(R.id.bank_withdrawal_message_textView);
        mType = itemView.findViewById(R.id.bank_withdrawal_type_textView);
        mTimeLineIndicator = itemView.findViewById(R.id.bank_withdrawal_timeline_indicator);
        mArrow = itemView.findViewById(R.id.bank_withdrawal_arrow);
    }

    public void bind(@NonNull BankWithdrawal item) {
        setArrow();
        setReadState();
        setType(R.string.bank_withdrawals_item_title);
        setMessage(item);
    }

    public void showTimeline(boolean visible) {
        // INVISIBLE rather than GONE keeps the segment's space, so rows stay aligned whether or
        // not it is drawn.
        mTimelineTop.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setMessage(@NonNull BankWithdrawal item) {
        Context context = mMsg.getContext();
        String text;
        // The four values fill the resource's format arguments in this order: amount, date,
        // account label, creditor. The string resource must expect them in the same positions.
        text = context.getString(R.string.incoming_standing_order_publication_text,
                                         item.getFormattedAmountInEuros(),
                                         item.getDate(),
                                         item.getFormattedAccountLabel(),
                                         item.getCreditor());
        mMsg.setText(text);
    }

    private void setArrow() {
        mArrow.setVisibility(View.GONE);
    }

    private void setReadState() {
        // Every withdrawal is drawn as unread; no read state is taken from the item.
        mTimeLineIndicator.setImageResource(R.drawable.shape_circle_news_unread);
        mMsg.setTextColor(ContextCompat.getColor(mMsg.getContext(), R.color.newsfeed_blue));
    }

    private void setType(int titleResId) {
        mType.setText(titleResId);
    }
}
