/*
 * Shows the recap of a transfer before it is validated and lets the user edit each field. onCreate
 * reads a TempTransferInfo from the launch intent, binds the views and passes the data to
 * TransfersRecapPresenter through refreshData. The presenter answers through the display and hide
 * methods of TransfersRecapContract.View. Tapping a row opens an editing screen for result, and
 * onActivityResult hands the edited TempTransferInfo back to refreshData, so the presenter's
 * getNewTransfer holds the working copy. The launch object's beneficiaryArea picks the titles,
 * tracking tags and validation path, which runs through access checks and then waiting-screen or
 * personal-code screens, ending on a confirmation screen.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.modification.TransferBaseModificationActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.amount.TransferEditAmountActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.beneficiaryName.EditTransferBeneficiaryNameActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.motifs.TransferAddMotifActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.motifs.TransferBaseMotifActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.operationDate.TransferAddOperationDateActivity;
import fr.caldetro.android.customerarea.adapters.transfers.TransferFrequenciesAdapter;
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.dialogs.DatePickerDialogFragment;
import fr.caldetro.android.customerarea.dialogs.NumberPickerDialog;
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel;
import fr.caldetro.android.customerarea.dsp2.connexion.WaitingScreenActivity;
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel;
import fr.caldetro.android.customerarea.dsp2.enrollment.PhoneNumberChoiceActivity;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.paylib.PaylibPersonalCodeActivity;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferEditableContract;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransfersRecapContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersRecapPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.utils.PhoneUtils;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferRecapViewModel;
import fr.caldetro.android.customerarea.views.PaletteButton;
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView;
import fr.caldetro.android.customerarea.views.switchviews.TriggerSwitch;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view and listens to the permanent switch. It handles clicks on every
 * editable row through one onClick and receives frequency picks from the adapter.
 */
public class TransferRecapActivity extends CloudCardActivity<TransfersRecapPresenter> implements TransfersRecapContract.View, CompoundButton.OnCheckedChangeListener, View.OnClickListener, TransferFrequenciesAdapter.FrequencyListener {
    /**
     * Intent key for the transfer info, built from the simple name of TempTransferInfo. newIntent
     * writes it, and both onCreate and initViews read it back.
     */
    private static String EXTRA_TEMP_INFO = TempTransferInfo.class.getSimpleName();
    /**
     * Extra set to true on the intents for the BIC, country, address and cost distribution screens
     * opened from here, so those screens open in edit mode.
     */
    public static final String EXTRA_EDIT_MODE = "IsEditMode";

    /**
     * The beneficiary row reuses the account-picker item layout, and its child views below are
     * looked up inside this root.
     */
    private LinearLayout beneficiaryRoot;
    private View mBeneficiarySideColor;
    private TextView mBeneficiaryName;
    private TextView mBeneficiaryIban;
    private TextView mBeneficiaryAmount;

    /**
     * Their containers are made visible only by displayOutsideSepaView.
     */
    private TextView mBeneficiaryCountry;
    private TextView mBeneficiaryBic;
    private TextView mBeneficiaryAdress;

    private LinearLayout issuerRoot;
    private View mIssuerSideColor;
    private TextView mIssuerName;
    private TextView mIssuerIban;
    private TextView mIssuerAmount;

    private TextView mAmountView;
    private TextView mCommentView;

    private TextView mCostDistribution;
    private TextView mReference;

    /**
     * Deferred section: the execution date of a one-off transfer. It is hidden while the permanent
     * switch is on.
     */
    private TextView mExecutionDate;
    private LinearLayout mDeferredContainer;
    private TextView mDeferredWarning;
    /**
     * Hidden at start and shown only when the presenter calls displayPermanentSwitch.
     */
    private TriggerSwitch mPermanentSwitch;
    private ConstraintLayout mPermanentDateContainer;
    private TextView mPermanentExpirationDate;
    private TextView mPermanentExecutionDay;

    private CustomRecyclerView mFrequencyRecyclerView;
    private TransferFrequenciesAdapter mTransferFrequenciesAdapter;

    /**
     * Request code for the phone number choice screen, used by both displayPhoneNumberChoice
     * variants.
     */
    public static final int PHONE_CHOICE_RESULT = 22;
    /**
     * Request code shared by both personal code screens started in displayPersonnalCode.
     */
    public static final int PERSONAL_CODE = 333;

    /**
     * Transfer info read from the launch intent. Edits made on sub-screens go to the presenter,
     * and this object only changes where this class writes to it: the comment, the reference and
     * the operation date.
     */
    private TempTransferInfo mTransferInfo;

    //============================================================= INTENT  =======================================================================//
    public static Intent newIntent(@NonNull final Context context, @NonNull final TempTransferInfo tempTransferInfo)
    {
        // The transfer is put as a parcelable extra, and onCreate reads it back with
        // getParcelableExtra under the same key.
        Intent intent = new Intent(context, TransferRecapActivity.class);
        intent.putExtra(EXTRA_TEMP_INFO, tempTransferInfo);
        return intent;
    }

    //============================================================= LIFE CYCLE =======================================================================//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initViews because initToolbar and sendTag dereference mTransferInfo. A
        // launch without the extra leaves it null and fails there.
        mTransferInfo = getIntent().getParcelableExtra(EXTRA_TEMP_INFO);
        // The layout must be set before initViews, or its findViewById calls would find no views.
        setContentView(R.layout.activity_transfers_recap);

        initViews();
    }

    private void initViews()
    {
        initBackground(R.id.activity_transfers_recap_root_view);
        initToolbar();
        // The deferred, permanent and common views are all bound before refreshData runs.
        initDeferredViews();
        initPermanentViews();
        initCommonView();
        // Called last, so any display call the presenter makes back finds its fields assigned. It
        // reads the extra again from the intent instead of using mTransferInfo.
        getPresenter().refreshData(getIntent().getParcelableExtra(EXTRA_TEMP_INFO));
    }

    private void initToolbar() {
        // The number 7 is passed as is to the base initToolbar. PAYLIB transfers get their own
        // title, and every other area gets the new-transfer title.
        initToolbar(R.id.activity_transfers_recap_toolbar, 7, mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB ? R.string.paylib_toolbar_title : R.string.new_transfer)
            .setCloseButtonListener(v -> onCloseClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so returning from an edit screen sends the recap page tag again.
        sendTag();
    }

    private void sendTag() {
        // Only the four listed areas send a tag; any other value sends nothing.
        switch (mTransferInfo.beneficiaryArea) {
            case OUTSIDE_SEPA:
                getXitiManager().sendPage(this, "Operations::Virement_Etranger_hors_SEPA::Recap");
                break;
            case INSIDE_SEPA:
                getXitiManager().sendPage(this, "Operations::Virement_SEPA::Recap");
                break;
            case FRANCE_MONACO:
                getXitiManager().sendPage(this, "Operations::Virement::Recap");
                break;
            case PAYLIB:
                getXitiManager().sendPage(this, "Operations::Virement::Paylib::Recap");
                break;
        }
    }


    //============================================================== NAVIGATION ====================================================================//
    private void onCloseClick()
    {
        // Closing never leaves directly: it sends the interruption tag, then DialogManager shows
        // the stop dialog, which decides what happens next.
        getXitiManager().sendPage(this, "Operations::Virement::PopIn_Interruption");
        DialogManager dialogManager = new DialogManager();
        dialogManager.showStopNewTransferDialog(this);
    }


    //============================================================== INIT  =========================================================================//
    private void initIssuerView() {
        issuerRoot = findViewById(R.id.activity_transfer_recap_issuer_layout);
        // Both rows include the same item layout, so the item ids are looked up under each root to
        // get that row's own views.
        mIssuerSideColor = issuerRoot.findViewById(R.id.item_account_picker_side_color);
        mIssuerName = issuerRoot.findViewById(R.id.item_account_picker_label);
        mIssuerIban = issuerRoot.findViewById(R.id.item_account_picker_number);
        mIssuerAmount = issuerRoot.findViewById(R.id.item_account_picker_amount);
        // The Paylib and SEPA display methods clear this listener again, so the row stays tappable
        // only when none of them is called.
        issuerRoot.setOnClickListener(this);
    }

    private void initBeneficiaryView() {
        beneficiaryRoot = findViewById(R.id.activity_transfer_recap_beneficiary_layout);
        mBeneficiarySideColor = beneficiaryRoot.findViewById(R.id.item_account_picker_side_color);
        mBeneficiaryName = beneficiaryRoot.findViewById(R.id.item_account_picker_label);
        mBeneficiaryIban = beneficiaryRoot.findViewById(R.id.item_account_picker_number);
        mBeneficiaryAmount = beneficiaryRoot.findViewById(R.id.item_account_picker_amount);
        beneficiaryRoot.setOnClickListener(this);

        mBeneficiaryBic = findViewById(R.id.activity_transfers_recap_bic);
        mBeneficiaryBic.setOnClickListener(this);
        mBeneficiaryCountry = findViewById(R.id.activity_transfers_recap_country);
        mBeneficiaryCountry.setOnClickListener(this);
        mBeneficiaryAdress = findViewById(R.id.activity_transfers_recap_adress);
        // Shown over several lines, so a long address is not cut to one line.
        mBeneficiaryAdress.setSingleLine(false);
        mBeneficiaryAdress.setOnClickListener(this);
    }

    private void initCommonView() {
        initIssuerView();
        initBeneficiaryView();
        mAmountView = findViewById(R.id.activity_transfers_recap_amount);
        mAmountView.setOnClickListener(this);
        mCommentView = findViewById(R.id.activity_transfers_recap_comment);
        mCommentView.setOnClickListener(this);
        mCostDistribution = findViewById(R.id.activity_transfers_recap_cost_dist);
        mCostDistribution.setOnClickListener(this);
        mReference = findViewById(R.id.activity_transfers_recap_reference);
        mReference.setOnClickListener(this);
        // Kept only in a local variable; its click reaches onValidateButtonClicked through
        // onClick.
        PaletteButton mActivityTransfersRecapValidateButton = findViewById(R.id.activity_transfers_recap_validate_button);
        mActivityTransfersRecapValidateButton.setOnClickListener(this);
    }


    private void initPermanentViews() {
        mPermanentDateContainer = findViewById(R.id.activity_transfers_recap_permanent_date_container);
        mPermanentExecutionDay = findViewById(R.id.activity_transfers_recap_permanent_execution_day);
        mPermanentExecutionDay.setOnClickListener(this);
        mPermanentExpirationDate = findViewById(R.id.activity_transfers_recap_permanent_expiration_date);
        mPermanentExpirationDate.setOnClickListener(this);
        mPermanentSwitch = findViewById(R.id.activity_transfers_recap_type);
        mPermanentSwitch.setOnCheckedChangeListener(this);
        mPermanentSwitch.setVisibility(View.GONE);
        // The frequency list is built here but shown only while the switch is on, through
        // onCheckedChanged.
        initFrequencyRecyclerView();
    }

    @Override
    public void displayPermanentSwitch() {
        mPermanentSwitch.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePermanentSwitch() {
        // Unchecked before hiding, so a hidden switch never leaves the transfer permanent. When
        // the state changes, onCheckedChanged runs, brings back the deferred views and tells the
        // presenter.
        mPermanentSwitch.setChecked(false);
        mPermanentSwitch.setVisibility(View.GONE);
    }


    private void initFrequencyRecyclerView() {
        mFrequencyRecyclerView = findViewById(R.id.activity_transfers_recap_permanent_frequency_recyclerView);
        // A horizontal, non-reversed list, so the frequencies scroll sideways.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mFrequencyRecyclerView.setLayoutManager(linearLayout);
        // The activity is the adapter's FrequencyListener, so a tap on a frequency reaches
        // onFrequencyChosen.
        mTransferFrequenciesAdapter = new TransferFrequenciesAdapter(this);
        mFrequencyRecyclerView.setAdapter(mTransferFrequenciesAdapter);
    }


    private void initDeferredViews() {
        mDeferredContainer = findViewById(R.id.activity_transfers_recap_deferred_execution_date_container);
        mDeferredWarning = findViewById(R.id.activity_transfers_recap_deferred_warning);
        mExecutionDate = findViewById(R.id.activity_transfers_recap_execution_date);
        mExecutionDate.setOnClickListener(this);
    }


    //============================================================== PRESENTER =====================================================================//
    @NonNull
    @Override
    protected TransfersRecapPresenter instantiatePresenter() {
        return new TransfersRecapPresenter();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the switch turning on is tracked.
        if (isChecked)
            getXitiManager().sendAction(getContext(), "Operations::Virement::Recap::Clic_Virement_Permanent");
        // The deferred date and the permanent fields exclude each other. When checked, the
        // deferred container is GONE and the date container and frequency list are VISIBLE; when
        // unchecked, the reverse.
        mDeferredContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        mPermanentDateContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mFrequencyRecyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // The presenter is told after the views change, so the screen already matches the new
        // type.
        getPresenter().updateTransferType(isChecked);
    }

    @Override
    public void displayIssuer(@Nullable String name, @Nullable String iban, @Nullable GradientDrawable sideColor, @Nullable String amount, @ColorInt int color) {
        mIssuerName.setText(name);
        mIssuerIban.setText(iban);
        // The drawable becomes the background of the side stripe, and a null drawable clears it.
        mIssuerSideColor.setBackground(sideColor);
        mIssuerAmount.setText(amount);
        mIssuerAmount.setTextColor(color);
    }

    @Override
    public void displayBeneficiary(@Nullable String name, @Nullable String iban, @Nullable GradientDrawable sideColor, boolean isBeneficiaryExternal, @Nullable String amount, @ColorInt int color) {
        mBeneficiaryName.setText(name);
        mBeneficiaryIban.setText(iban);
        mBeneficiarySideColor.setBackground(sideColor);
        // For an external beneficiary the balance is hidden, and amount and color are ignored.
        if (isBeneficiaryExternal) {
            mBeneficiaryAmount.setVisibility(View.GONE);
        } else {
            mBeneficiaryAmount.setVisibility(View.VISIBLE);
            mBeneficiaryAmount.setText(amount);
            mBeneficiaryAmount.setTextColor(color);
        }
    }

    @Override
    public void displayAmount(@NonNull String amount) {
        mAmountView.setText(amount);
    }

    @Override
    public void displayComment(@NonNull String comment) {
        mCommentView.setText(comment);
    }

    @Override
    public void displayFrequency(@NonNull TransferFrequencyEnum frequency) {
        // setCheckedPosition returns the adapter index of the frequency. The list scrolls to that
        // index so the checked item is visible.
        int position = mTransferFrequenciesAdapter.setCheckedPosition(frequency);
        mFrequencyRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void displayDeferredOperationDate(@NonNull String operationDate) {
        mExecutionDate.setText(operationDate);
    }

    @Override
    public void displayPermanentExpirationDate(@NonNull SpannableString expirationDay) {
        mPermanentExpirationDate.setText(expirationDay);
    }

    @Override
    public void displayDeferredWarning() {
        mDeferredWarning.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideDeferredWarning() {
        mDeferredWarning.setVisibility(View.GONE);
    }


    @Override
    public void displayPaylibView(String beneficiaryName, @NonNull String phoneNumber, String issuerName,
                                  String issuerIban, String issuerAmount, int issuerAmountColor) {

        // Paylib transfers have no deferred date, so that section is hidden.
        mDeferredContainer.setVisibility(View.GONE);

        mIssuerName.setText(issuerName);
        mIssuerIban.setText(issuerIban);
        mBeneficiaryName.setText(beneficiaryName);
        // The phone number, formatted by PhoneUtils, takes the place of the IBAN line in the
        // beneficiary row.
        String formattedPhoneNumberDisplay = PhoneUtils.formatNumberPhoneWithSplitTensSpace(phoneNumber);
        mBeneficiaryIban.setText(formattedPhoneNumberDisplay);
        mIssuerAmount.setText(issuerAmount);
        mIssuerAmount.setTextColor(issuerAmountColor);
        // Issuer and beneficiary cannot be changed on this view, so their row clicks are removed;
        // the other fields keep their listeners.
        issuerRoot.setOnClickListener(null);
        beneficiaryRoot.setOnClickListener(null);
    }

    @Override
    public void displayOperationDateNotUpdatable() {
        // displayOperationDateUpdatable undoes this, re-enabling the date on a white background.
        mExecutionDate.setEnabled(false);
        mDeferredContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.very_light_grey));
    }

    @Override
    public void displayInsideSepaView(@Nullable String reference, @NonNull String beneficiaryName, @NonNull String beneficiaryIban, @NonNull String issuerName, @NonNull String issuerIban, @NonNull String operationDate) {
        // The reference row stays hidden until an inside or outside SEPA view needs it.
        findViewById(R.id.activity_transfers_recap_reference_view).setVisibility(View.VISIBLE);
        mIssuerName.setText(issuerName);
        mIssuerIban.setText(issuerIban);
        mBeneficiaryName.setText(beneficiaryName);
        mBeneficiaryIban.setText(beneficiaryIban);
        mReference.setText(reference);
        // The date is display-only here: with no listener, onOperationDateClicked is never reached
        // for this view.
        mExecutionDate.setOnClickListener(null);
        mExecutionDate.setText(operationDate);
        issuerRoot.setOnClickListener(null);
        beneficiaryRoot.setOnClickListener(null);
    }

    @Override
    public void displayOutsideSepaView(@NonNull String beneficiaryCountry, @NonNull String beneficiaryBic, @Nullable String beneficiaryAdress,
                                       @Nullable String reference, @NonNull String beneficiaryName, @NonNull String beneficiaryIban,
                                       @NonNull String issuerName, @NonNull String issuerIban, @NonNull String executionDate, @Nullable String costDistribution) {

        mIssuerName.setText(issuerName);
        mIssuerIban.setText(issuerIban);
        mBeneficiaryName.setText(beneficiaryName);
        mBeneficiaryIban.setText(beneficiaryIban);

        // These five containers are made visible only here. Country, BIC, address and cost
        // distribution appear for OUTSIDE_SEPA alone.
        findViewById(R.id.activity_transfers_recap_country_view).setVisibility(View.VISIBLE);
        findViewById(R.id.activity_transfers_recap_bic_view).setVisibility(View.VISIBLE);
        findViewById(R.id.activity_transfers_recap_adress_view).setVisibility(View.VISIBLE);
        findViewById(R.id.activity_transfers_recap_reference_view).setVisibility(View.VISIBLE);
        findViewById(R.id.activity_transfers_recap_cost_dist_view).setVisibility(View.VISIBLE);

        mBeneficiaryCountry.setText(beneficiaryCountry);
        mBeneficiaryBic.setText(beneficiaryBic);
        mBeneficiaryAdress.setText(beneficiaryAdress);

        mExecutionDate.setOnClickListener(null);
        mExecutionDate.setText(executionDate);

        mReference.setText(reference);
        mCostDistribution.setText(costDistribution);

        issuerRoot.setOnClickListener(null);
        beneficiaryRoot.setOnClickListener(null);
    }

    @Override
    public void displayOperationDateUpdatable() {
        mExecutionDate.setEnabled(true);
        mDeferredContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void displayPermanentExecutionDay(@NonNull SpannableString executionDay) {
        mPermanentExecutionDay.setText(executionDay);
    }

    @Override
    public void goToPasswordVerification(@NonNull TempTransferInfo tempTransferInfo) {
        ConfirmTransferPasswordActivity.startActivity(this, tempTransferInfo);
    }

    /**
     * display phone choice area
     */
    @Override
    public void displayPhoneNumberChoice() {
        // Starts phone choice for a regular transfer with the launch transfer info. The answer
        // arrives in onActivityResult.
        startActivityForResult(PhoneNumberChoiceActivity.Companion.newIntentForVirement(this, mTransferInfo), PHONE_CHOICE_RESULT);
    }

    /**
     * display phone choice paylib area
     */
    @Override
    public void displayPhoneNumberChoicePaylib(List<String> phoneNumbers, List<String> eligibilityLastFivePhoneNumbers) {
        // The PAYLIB variant passes the phone numbers, an eligibility model built from
        // eligibilityLastFivePhoneNumbers, and the presenter's working transfer.
        startActivityForResult(PhoneNumberChoiceActivity.Companion.newIntentForPaylibTransfer(this, EligibilityViewModel.build(eligibilityLastFivePhoneNumbers), phoneNumbers, getPresenter().getNewTransfer()), PHONE_CHOICE_RESULT);
    }

    @Override
    public void showTransferError(Throwable e) {
        showNetworkError(e, WSErrorMsgSource.CMS_WS_DEFAULT);
    }

    @Override
    public void onClick(View v) {
        // One handler for every tappable view, dispatched on view id. Views whose listener was
        // removed, and ids not listed, do nothing.
        switch (v.getId()) {
            case R.id.activity_transfer_recap_beneficiary_layout:
                onBeneficiaryClicked();
                break;
            case R.id.activity_transfer_recap_issuer_layout:
                onIssuerClicked();
                break;
            case R.id.activity_transfers_recap_adress:
                onAddressClicked();
                break;
            case R.id.activity_transfers_recap_amount:
                onAmountClicked();
                break;
            case R.id.activity_transfers_recap_bic:
                onBicClicked();
                break;
            case R.id.activity_transfers_recap_comment:
                onCommentClicked();
                break;
            case R.id.activity_transfers_recap_cost_dist:
                onCostTransferClicked();
                break;
            case R.id.activity_transfers_recap_country:
                onCountryClicked();
                break;
            case R.id.activity_transfers_recap_execution_date:
                onOperationDateClicked();
                break;
            case R.id.activity_transfers_recap_permanent_execution_day:
                onPermanentExecutionDayClicked();
                break;
            case R.id.activity_transfers_recap_permanent_expiration_date:
                onPermanentExpirationDateClicked();
                break;
            case R.id.activity_transfers_recap_reference:
                onReferenceTransferClicked();
                break;
            case R.id.activity_transfers_recap_validate_button:
                onValidateButtonClicked();
                break;
        }
    }

    private void onIssuerClicked() {
        // Both pickers get the presenter's working transfer. Their results come back through the
        // SelectEditTransferActivity branch of onActivityResult.
        SelectEditTransferActivity.startActivityIssuersForResult(this, getPresenter().getNewTransfer());
    }

    private void onBeneficiaryClicked() {
        SelectEditTransferActivity.startActivityBeneficiariesForResult(this, getPresenter().getNewTransfer());
    }

    private void onAmountClicked() {
        // The edit screen title follows the toolbar: the Paylib title for PAYLIB, the add-transfer
        // title otherwise.
        TransferEditAmountActivity.startActivityForResult(this, getPresenter().getNewTransfer(), mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB ? R.string.paylib_toolbar_title : R.string.transfer_add_screen_title);
    }

    void onValidateButtonClicked() {
        // FRANCE_MONACO checks access rights first. With access, the progress dialog shows and the
        // parameters are verified. Without it, the message from the check is shown and nothing is
        // sent.
        if(mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.FRANCE_MONACO) {
            AccessRightCheckResult result = getPresenter().checkAccessPermission(getPresenter().getNewTransfer());
            if(result.hasAccess()){
                //it is good to proceed
                showProgressDialog();
                getPresenter().verifyTransferParameters();
            }else {
                //display not allowed alert
                showNotAllowedError(result.getMessage());
            }
        } else if(mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            // PAYLIB sends a tag and starts its init call without showing a progress dialog here.
            getXitiManager().sendAction( this, "Operations::Virement::Paylib::Clic_Valider_Virement");
            getPresenter().loadInitPaylibTransfer();
        } else {
            // Other areas, such as INSIDE_SEPA or OUTSIDE_SEPA, copy the edited comment into
            // mTransferInfo before the working transfer is checked. Later screens given
            // mTransferInfo then carry that comment.
            showProgressDialog();
            mTransferInfo.setComment(getPresenter().getNewTransfer().getComment());
            getPresenter().checkTransfer(getPresenter().getNewTransfer());
        }
    }

    void onCommentClicked() {
        // The value true is passed as is to the motif screen. Its result comes back through the
        // TransferBaseMotifActivity branch.
        TransferAddMotifActivity.startActivityForResult(this, getPresenter().getNewTransfer(), true,  mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB ? R.string.paylib_toolbar_title : R.string.transfer_add_screen_title);
    }

    void onPermanentExecutionDayClicked() {
        getXitiManager().sendAction(getContext(), "Operations::Virement::Recap::Clic_Validation_Jour_Virement_Permanent");
        // The picker allows days 1 to 31, starts on the view model's current day and formats with
        // %02d, so day 5 shows as 05.
        NumberPickerDialog dialog = NumberPickerDialog.newInstance(1, 31, getPresenter().getViewModel().getExecutionDay(), "%02d", getString(R.string.app_validate), getString(R.string.app_cancel));
        dialog.setListener(new NumberPickerDialog.NumberPickerDialogListener() {
            // Cancel leaves the execution day unchanged.
            @Override
            public void onClickNegative() {

            }

            @Override
            public void onClickPositive(int day) {
                getXitiManager().sendAction(getContext(), "Operations::Virement::Recap::Clic_Validation_Jour_Virement_Permanent");
                // The chosen day goes to the presenter, which holds the value.
                getPresenter().updatePermanentOperationDay(day);
            }
        });
        dialog.show(getSupportFragmentManager(), NumberPickerDialog.TAG);
    }

    void onPermanentExpirationDateClicked() {
        DialogManager dialogManager = new DialogManager();
        // Opens the date picker on the view model's current expiration date and also passes the
        // current time.
        dialogManager.showDatePickerDialog(this, getPresenter().getViewModel().getExpirationDate(), Calendar.getInstance().getTime(), new DatePickerDialogFragment.OnDateSelectedListener() {
            @Override
            public void onSelectedDate(@NonNull Date date) {
                getPresenter().updatePermanentExpirationDate(date);
            }

            @Override
            public void onClearDate() {
                // Clearing passes null to the presenter instead of a date.
                getPresenter().updatePermanentExpirationDate(null);
            }
        });
    }

    void onOperationDateClicked() {
        TransferRecapViewModel viewModel = getPresenter().getViewModel();
        // A null view model, or one that forbids deferred transfers, makes the tap do nothing.
        if (viewModel != null && viewModel.canDoDeferredTransfer()) {
            TransferAddOperationDateActivity.startActivityForResult(this, getPresenter().getNewTransfer());
        }
    }

    void onBicClicked() {
        startActivityEditableForResult(NewBeneficiaryBicActivity.Companion);
    }

    void onCountryClicked() {
        startActivityEditableForResult(NewBeneficiaryCountryActivity.Companion);
    }

    void onAddressClicked() {
        startActivityEditableForResult(NewBeneficiaryAddressActivity.Companion);
    }

    void startActivityEditableForResult(TransferEditableContract transferEditable) {
        // The contract builds the intent from the working transfer. Edit mode is added before the
        // same contract starts the screen for result.
        Intent intent = transferEditable.newIntent(this, getPresenter().getNewTransfer());
        intent.putExtra(EXTRA_EDIT_MODE, true);
        transferEditable.startActivityForResult(this, intent);
    }

    void onReferenceTransferClicked() {
        // Request codes 2002 here and 2003 below are passed as is. onActivityResult matches the
        // results through each activity's isActivityResult.
        startActivityForResult(TransferReferenceActivity.newIntent(this, getPresenter().getNewTransfer()), 2002);
    }

    void onCostTransferClicked() {
        Intent intent = TransferCostDistributionActivity.newIntent(this, getPresenter().getNewTransfer());
        intent.putExtra(EXTRA_EDIT_MODE, true);
        startActivityForResult(intent, 2003);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 531, the waiting screen from displayWaitingScreen, is handled before the result
        // code check because a non-OK result there must cancel the transfer. Every other request
        // is ignored unless it returns RESULT_OK.
        if (requestCode == 531){
            onWaitingScreenActivityResult(resultCode);
        } else if (resultCode == RESULT_OK) {
            // Branches are tested in order and the first match wins. Motif, date and amount
            // results are all unpacked by TransferBaseModificationActivity.
            if (TransferBaseMotifActivity.isActivityResult(requestCode)) {
                getPresenter().refreshData(TransferBaseModificationActivity.onActivityResult(data));
            } else if (TransferAddOperationDateActivity.isActivityResult(requestCode)) {
                getPresenter().refreshData(TransferBaseModificationActivity.onActivityResult(data));
            } else if (TransferEditAmountActivity.isActivityResult(requestCode)) {
                getPresenter().refreshData(TransferBaseModificationActivity.onActivityResult(data));
            } else if (SelectEditTransferActivity.isActivityResult(requestCode)) {
                // When the picked beneficiary needs a name, the name screen opens with the picked
                // transfer. refreshData then waits for that screen's own branch below.
                if(SelectEditTransferActivity.needEditBeneficiaryName(data)) {
                    EditTransferBeneficiaryNameActivity.startActivityForResult(this, SelectEditTransferActivity.onActivityResult(data));
                } else {
                    getPresenter().refreshData(SelectEditTransferActivity.onActivityResult(data));
                }
            } else if (EditTransferBeneficiaryNameActivity.isActivityResult(requestCode)){
                getPresenter().refreshData(EditTransferBeneficiaryNameActivity.onActivityResult(data));
            } else if (NewBeneficiaryBicActivity.isActivityResult(requestCode)) {
                TempTransferInfo tempTransferInfo = NewBeneficiaryBicActivity.getTempTransferInfo(data);
                getPresenter().refreshData(tempTransferInfo);
            } else if (NewBeneficiaryCountryActivity.isActivityResult(requestCode)) {
                TempTransferInfo tempTransferInfo = NewBeneficiaryCountryActivity.getTempTransferInfo(data);
                getPresenter().refreshData(tempTransferInfo);
            } else if (NewBeneficiaryAddressActivity.isActivityResult(requestCode)) {
                TempTransferInfo tempTransferInfo = NewBeneficiaryAddressActivity.getTempTransferInfo(data);
                getPresenter().refreshData(tempTransferInfo);
            } else if (TransferReferenceActivity.isActivityResult(requestCode)) {
                TempTransferInfo tempTransferInfo = TransferReferenceActivity.getTempTransferInfo(data);
                getPresenter().refreshData(tempTransferInfo);
            } else if (TransferCostDistributionActivity.isActivityResult(requestCode)) {
                TempTransferInfo tempTransferInfo = TransferCostDistributionActivity.getTempTransferInfo(data);
                getPresenter().refreshData(tempTransferInfo);
            } else if ( AddTransferConfirmationActivity.isActivityResult(requestCode)){
                // The confirmation, personal code and phone choice results all lead to
                // displayTransferSuccess.
                displayTransferSuccess();
            } else if (PersonalCodeTransferActivity.isActivityResult(requestCode)){
                displayTransferSuccess();
            } else if (PhoneNumberChoiceActivity.isActivityResult(requestCode)){
                displayTransferSuccess();
            }
        }
    }

    private void onWaitingScreenActivityResult(int resultCode) {
        if(resultCode == RESULT_OK) {
            displayTransferSuccess();
        } else {
            // Any result other than RESULT_OK, including a cancel, asks the presenter to cancel
            // the Paylib transfer with mTransferInfo.
            getPresenter().cancelPaylibTransfer(mTransferInfo);
        }
    }

    private void displayTransferSuccess(){
        // tempTransferInfo is the same object as mTransferInfo, so stamping the current date also
        // changes the field.
        TempTransferInfo tempTransferInfo = mTransferInfo;
        tempTransferInfo.setOperationDate(new Date());
        Intent confirmationIntent = AddTransferConfirmationActivity.newIntent(this, tempTransferInfo , true);
        // Request code 0 is passed as is.
        startActivityForResult(confirmationIntent, 0);
    }

    //============================================================== FREQUENCY ====================================================================//
    @Override
    public void onFrequencyChosen(TransferFrequencyEnum frequency) {
        getPresenter().updateFrequency(frequency);
    }


    //============================================================= NAVIGATION =======================================================================//
    @Override
    public void onBackPressed()
    {
        // Back behaves like close: the stop dialog shows instead of the activity finishing.
        onCloseClick();
    }


    private void showNotAllowedError(String errorMessage) {
        wsAlertDelegate.showAccessRightError(errorMessage);
    }

    @Override
    public void logout() {
        // The progress dialog is hidden before the logout delegate runs.
        hideProgressDialog();
        logoutDelegate.logout();
    }


    @Override
    public void showStrongAuthError(boolean isCodeMpinRequis) {
            hideProgressDialog();

            // isCodeMpinRequis picks both the message and the action that runs from the dialog
            // callback.
            String message = getString(isCodeMpinRequis? R.string.dsp2_error_2_code_mpin : R.string.error_eligible);
            DialogUtils.showGenericDialogErrorWithIcon(this.getContext(), message, () -> {
                // With the flag set, the progress dialog shows and the presenter unenrolls with an
                // empty string. Otherwise the result is set to RESULT_CANCELED and the transfer
                // home is reopened.
                if (isCodeMpinRequis) {
                    this.showProgressDialog();
                    getPresenter().unEnroll("");
                } else {
                    this.setResult(RESULT_CANCELED);
                    TransferHomeActivity.backToActivity(this);//back to home transfer
                }
            });
    }


    @Override
    public void displayWaitingScreen(@NotNull String requestId, @NonNull String uid, @Nullable String deviceName) {
        // Copies the working transfer's reference into mTransferInfo, so
        // onWaitingScreenActivityResult can confirm or cancel with it. Request 531 brings the
        // answer back, and the boolean argument is true only for PAYLIB.
        mTransferInfo.referenceTransfer = getPresenter().getNewTransfer().referenceTransfer;
        startActivityForResult(WaitingScreenActivity.newIntent(this, EligibleViewModel.build("", requestId, uid), mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB), 531);
    }

    @Override
    public void displayPersonnalCode(Transaction transaction, InitResponse authResponse) {
        if(mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            // Paylib and other transfers use different personal code screens under the same
            // request code. The Paylib reference is copied back as in displayWaitingScreen.
            mTransferInfo.referenceTransfer = getPresenter().getNewTransfer().referenceTransfer;
            startActivityForResult(PaylibPersonalCodeActivity.newIntent(this,  transaction, toPaylibTransferInfo(getPresenter().getNewTransfer()), authResponse ), PERSONAL_CODE);
        } else {
            // Non-Paylib transfers pass mTransferInfo, the launch object, rather than the working
            // transfer.
            startActivityForResult (PersonalCodeTransferActivity.newIntent(this,  transaction, mTransferInfo, authResponse), PERSONAL_CODE);
        }

    }

    /**
     * The Paylib personal code screen takes the transfer info of the newer screens: the fields it
     * executes the transfer with (the Paylib reference) and shows on the confirmation are copied.
     */
    @NonNull
    private static fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo toPaylibTransferInfo(@NonNull TempTransferInfo transferInfo) {
        fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo info = new fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo();
        // The area is mapped by constant name. valueOf throws IllegalArgumentException if the
        // target enum has no constant of that name.
        info.setBeneficiaryArea(fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo.BeneficiaryArea.valueOf(transferInfo.beneficiaryArea.name()));
        // Null text fields become empty strings through Objects.toString with a default. The name
        // comes from the field and the label from getBeneficiaryName.
        info.setBeneficiaryName(Objects.toString(transferInfo.beneficiaryName, ""));
        info.setBeneficiaryLabel(Objects.toString(transferInfo.getBeneficiaryName(), ""));
        info.setBeneficiaryIban(Objects.toString(transferInfo.beneficiaryIban, ""));
        info.setAmount(transferInfo.getAmount());
        info.setComment(Objects.toString(transferInfo.getComment(), ""));
        // The transfer type is copied only when set; otherwise the new object keeps its own
        // default.
        if (transferInfo.getTransferType() != null) {
            info.setTransferType(transferInfo.getTransferType());
        }
        info.setPaylibReferenceId(Objects.toString(transferInfo.referenceTransfer, ""));
        return info;
    }

    @Override
    public void goBackToTransferHome() {
        // Starts the transfer home through its back intent; this method does not finish the
        // activity.
        startActivity(TransferHomeActivity.createBackToActivity(this));
    }

    @Override
    public void transactionRefusedByClient() {
        showGenericDialogErrorWithSpecificMessage(getString(R.string.operation_refuse_success));
    }

    @Override
    public void transactionTimeOverhead() {
        showGenericDialogErrorWithSpecificMessage(getString(R.string.dsp2_validation_timeout_mesg));
    }

    @Override
    public void transactionBlocked() {
        showGenericDialogErrorWithSpecificMessage(getString(R.string.error_eligible));
    }

    private void showGenericDialogErrorWithSpecificMessage(@NonNull final String message){
        // The three transaction outcomes above each show their message and return to transfer home
        // when the dialog callback runs.
        DialogUtils.showGenericDialogErrorWithIcon(this.getContext(), message, this::goBackToTransferHome);
    }

}
