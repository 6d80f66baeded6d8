/*
 * Shared amount input step of the transfer flow; subclasses complete it by deciding where a
 * validated amount goes. initViews inflates the amount layout into the base container, caps the
 * integer digits by beneficiary area, reads the transfer from the launch intent and hands it to
 * the presenter. It then forwards every amount change to the presenter. The continue button sends
 * the typed text to the presenter's checkAmount. The presenter answers through the View contract:
 * an error message, an error page with a retry, a parsed amount written back, the limit notice, or
 * the button state.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.amount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.modification.TransferBaseModificationActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo.BeneficiaryArea;
import fr.caldetro.android.customerarea.helpers.KeyboardHelper;
import fr.caldetro.android.customerarea.managers.BackgroundManager;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.modification.TransferBaseAmountContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferAmountPresenter;
import fr.caldetro.android.customerarea.views.PaletteButton;
import fr.caldetro.android.customerarea.views.edittexts.amountLayout.AmountLayout;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

/**
 * Allows to input amount
 */
public abstract class TransferBaseAmountActivity extends TransferBaseModificationActivity<TransferAmountPresenter> implements TransferBaseAmountContract.View
{
    /* Views */
    private ViewFlipper               viewFlipper;
    /**
     * Second child of the view flipper, shown when parsing the amount fails.
     */
    private WSErrorPlaceHolderView    errorPlaceHolder;
    protected AmountLayout mAmountEditText;

    /**
     * Shows the notice built by displayExternalHint and is hidden whenever that notice is empty.
     */
    private TextView      mExternalNoticeView;
    private PaletteButton mValidateButton;

    /** Datas */
    protected TempTransferInfo tempTransferInfo;

    /* ************************************************************************************************
     *
     * INTERNAL METHODS
     *
     *************************************************************************************************/
    @Override
    protected void initViews(ViewGroup parent) {
        // attachToRoot is true, so the included views become children of the container and the
        // findViewById calls in initViews() can find them.
        LayoutInflater.from(this).inflate(R.layout.include_transfer_amount, parent, true);
        initViews();
    }

    @Override
    public void initBackground(@IdRes int layoutResId) {
        // The base onCreate calls this with its main layout id, so the background is set through
        // BackgroundManager.
        BackgroundManager.setBackground(findViewById(layoutResId));
    }

    private void initViews() {
        mValidateButton = findViewById(R.id.activity_transfer_amount_next_button);
        mValidateButton.setOnClickListener(v -> checkAmount());

        viewFlipper = findViewById(R.id.activity_transfer_amount_viewFlipper);
        viewFlipper.setVisibility(View.VISIBLE);
        // Child 0 is the input page; displayTransferParseAmountError switches to child 1.
        viewFlipper.setDisplayedChild(0);
        errorPlaceHolder = findViewById(R.id.activity_transfer_amount_errorPlaceHolderView);
        mExternalNoticeView = findViewById(R.id.activity_transfer_amount_external_notice);

        mAmountEditText = findViewById(R.id.activity_transfer_amount_input);
        // FRANCE_MONACO allows 8 integer digits, up to 99999999; every other area allows 5, up to
        // 99999.
        if (getBeneficiaryArea() == BeneficiaryArea.FRANCE_MONACO) {
            mAmountEditText.setIntegerMaxLength(8);
        } else {
            mAmountEditText.setIntegerMaxLength(5);
        }
        // Set here, inside the base onCreate and before its toolbar setup, because the subclasses'
        // getToolbarTitle and showToolbarCloseButton read this field.
        tempTransferInfo = parseBundleData();
        getPresenter().parseData(tempTransferInfo);

        // Each change passes a fresh read of the launch intent, not the tempTransferInfo field,
        // together with the new amount.
        mAmountEditText.setAmountChangedListener(amount -> getPresenter().amountChanged(parseBundleData(), amount));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the two SEPA areas send a page here; FRANCE_MONACO and PAYLIB send none from this
        // method.
        if (getBeneficiaryArea() == BeneficiaryArea.OUTSIDE_SEPA) {
            getXitiManager().sendPage(this, "Operations::Virement_Etranger_hors_SEPA::Saisie_Montant");
        }

        if (getBeneficiaryArea() == BeneficiaryArea.INSIDE_SEPA) {
            getXitiManager().sendPage(this, "Operations::Virement_SEPA::Saisie_Montant");
        }
    }

    /* ************************************************************************************************
     *
     * OVERRIDDEN METHODS
     *
     *************************************************************************************************/
    @NonNull
    @Override
    protected TransferAmountPresenter instantiatePresenter() {
        return new TransferAmountPresenter();
    }

    /* ************************************************************************************************
     *
     * INTERNAL METHODS
     *
     *************************************************************************************************/
    @Override
    public void displayTransferMaxAmountError(@NonNull String transferMaxAmount) {
        wsAlertDelegate.showError(getString(R.string.transfer_amount_error_exceed_max_amount, transferMaxAmount));
    }

    @Override
    public void displayTransferParseAmountError(Throwable throwable) {
        // Retry runs checkAmount again with whatever the input holds at that moment.
        errorPlaceHolder.setNetworkError(throwable, this::checkAmount);
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void handleTransferAmountParsedSuccess(@NonNull String parsedAmount) {
        mAmountEditText.setText(parsedAmount);
    }

    @Override
    public void displayExternalHint(@Nullable String amountLimit, boolean isPaylib) {

        // The notice stays empty when there is no amount limit. The external suffix is only
        // added after the limit line. An empty result hides the view.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(amountLimit)) {
            sb.append(getString(R.string.transfer_modification_amount_input_notice, amountLimit));
            if (!isPaylib) {
                sb.append(getString(R.string.transfer_modification_amount_external_notice));
            }
        }

        String externalNotice = sb.toString();
        // For example, with a limit and isPaylib false, the view shows the limit line followed by
        // the external line; with isPaylib true, only the limit line; with a null or empty limit,
        // the text is empty and the view is gone.
        mExternalNoticeView.setText(externalNotice);
        mExternalNoticeView.setVisibility(TextUtils.isEmpty(externalNotice) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideExternalHint() {
        mExternalNoticeView.setVisibility(View.GONE);
    }

    @Override
    public void enableContinueButton(boolean enabled) {
        mValidateButton.setEnabled(enabled);
    }

    private void checkAmount() {
        // The text is read at click time, so the presenter checks what is on screen, not the last
        // value the change listener sent.
        String amount = mAmountEditText.getText();
        getPresenter().checkAmount(amount);
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden before the screen closes so that it does not stay open over
        // the previous one.
        KeyboardHelper.hideSoftInputFromWindow(this);
        super.onBackPressed();
    }
}
