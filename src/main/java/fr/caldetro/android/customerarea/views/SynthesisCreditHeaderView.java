/*
 * Shows the header card of a credit in the synthesis screen, filled from a CreditHeaderViewModel,
 * and routes taps to a CreditActionListener. setContent drives everything: it rebuilds the child
 * layout, stores the listener, then picks how to fill the card by credit type. Types 2 and 3 get a
 * body title, the available amount and up to two action buttons. A click on one of those buttons
 * either starts a refund or use action or reports an eligibility error. Every other type only gets
 * a title and the amount, with no button labels or clicks set.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditHeaderViewModel;
import fr.caldetro.android.customerarea.widget.BubbleCardView;

public class SynthesisCreditHeaderView extends FrameLayout {

    public CreditActionListener mListener;

    public SynthesisCreditHeaderView(Context context) {
        super(context);
    }

    public SynthesisCreditHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SynthesisCreditHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The order matters: the layout must be inflated before findViewById can reach bubble_view,
     * and the listener must be stored before setHeaderContent, because the button handlers are
     * only attached when mListener is non-null at that moment.
     */
    public void setContent(CreditHeaderViewModel headerVM, CreditActionListener listener) {
        inflateLayout(headerVM);
        setListener(listener);
        setHeaderContent(headerVM);
    }

    private void setListener(CreditActionListener listener) {
        mListener = listener;
    }

    private void setHeaderContent(CreditHeaderViewModel headerVM) {
        // 2 : crédit renouvelable, 3 : crédit pro
        switch (headerVM.getCreditType()) {
            case 2:
            case 3:
                setRenewableOrProCreditContent(headerVM);
                break;
            default:
                setOthersCreditContent(headerVM);
        }
    }

    private void setRenewableOrProCreditContent(CreditHeaderViewModel headerVM) {
        BubbleCardView view = findViewById(R.id.bubble_view);

        view.setTextBody2(headerVM.getAvailableAmount());

        if(headerVM.getCreditType() == 3) {
            view.setTextBody1(getContext().getString(R.string.synthesis_credit_pro_header_title));
            view.setTextButton1(null);
            if(headerVM.isTopDueDate() || !headerVM.hasAmount()) {
                view.setTextButton2(null);
            } else {
                view.setTextButton2(getContext().getString(R.string.app_use));
            }
            if(!headerVM.isTopDueDate()) {
                view.setTextButton2(getContext().getString(R.string.app_use));
            }
        } else {
            // Reimburse is offered only when the available amount is known and differs from the
            // borrowed amount; for example 500.0 available of 1000.0 borrowed shows it, while
            // 1000.0 of 1000.0 does not.
            if(headerVM.getAvailableAmountAsDouble() != null && !headerVM.getAvailableAmountAsDouble().equals(headerVM.getBorrowedAmountAsDouble())) {
                view.setTextButton1(getContext().getString(R.string.app_reimburse));
            }
            view.setTextBody1(getContext().getString(R.string.synthesis_credit_renewable_header_title));
            // Use needs a strictly positive available amount, so 0.0 or an unknown amount leaves
            // button 2's label unset here.
            if(headerVM.getAvailableAmountAsDouble() != null && headerVM.getAvailableAmountAsDouble() > 0) {
                view.setTextButton2(getContext().getString(R.string.app_use));
            }
        }

        if(mListener != null) {
            view.setOnClickListenerButton1(v -> {
                // TextUtils.isEmpty treats null and an empty string alike, so a missing error
                // message lets the refund action go through; otherwise the message goes to the
                // listener instead.
                if(TextUtils.isEmpty(headerVM.getRepaymentEligibilityError())) {
                    mListener.onCreditFundsActionClick(new CreditFundsAction(headerVM, CreditFundsActionType.REFUND));
                } else {
                    mListener.displayFundsEligibilityError(headerVM.getRepaymentEligibilityError());
                }
            });

            view.setOnClickListenerButton2(v -> {
                if(TextUtils.isEmpty(headerVM.getUseEligibilityError())) {
                    CreditFundsAction creditAction = new CreditFundsAction(headerVM, CreditFundsActionType.USE);
                    // For a renewable credit the use action carries the available amount as its
                    // total, formatted by String.valueOf, so 1500.0 becomes "1500.0".
                    if (creditAction.getCreditType() == 2) {
                        creditAction.setTotalAmount(String.valueOf(headerVM.getAvailableAmountAsDouble()));
                    }
                    mListener.onCreditFundsActionClick(creditAction);
                } else {
                    mListener.displayFundsEligibilityError(headerVM.getUseEligibilityError());
                }
            });
        }
    }

    private void setOthersCreditContent(CreditHeaderViewModel headerVM) {
        BubbleCardView view = findViewById(R.id.bubble_view);
        view.setTextBody1(headerVM.getTitle());
        view.setTextBody2(headerVM.getAvailableAmount());
    }

    public final void inflateLayout(CreditHeaderViewModel headerVM) {
        // Clearing the children first keeps repeated setContent calls from stacking one header
        // layout on top of another.
        removeAllViews();

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(layoutInflater != null) {
            layoutInflater.inflate(R.layout.view_credit_header, this);
        }
    }

    public interface CreditActionListener {
        void onCreditFundsActionClick(CreditFundsAction creditFundsAction);

        void displayFundsEligibilityError(String error);
    }
}
