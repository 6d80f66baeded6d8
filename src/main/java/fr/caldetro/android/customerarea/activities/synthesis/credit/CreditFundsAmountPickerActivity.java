/*
 * Lets the user choose an amount for a credit funds action. The action arrives as a Parcelable
 * extra, sets the toolbar title and goes to the presenter, which loads the allowed increments.
 * displayFundsIncrements fills the titles and total and shows one child of the ViewFlipper: for
 * type 2 a free amount field whose validator enables Continue, otherwise a wheel of preset
 * increment strings, or an empty state when there are none. Each submit path ends in selectAmount,
 * which hides the keyboard, shows progress and hands the string to the presenter.
 * displayFundsConfirmation then opens the confirmation screen and sends a page tag.
 */
package fr.caldetro.android.customerarea.activities.synthesis.credit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.core.content.res.ResourcesCompat;

import com.shawnlin.numberpicker.NumberPicker;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.helpers.KeyboardHelper;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditAmountPickerContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditAmountPickerPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditFundsIncrementsViewModel;
import fr.caldetro.android.customerarea.views.edittexts.NumberAmountEditText;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

/**
 * Screen used to select the amount to use or to reimburse for various kinds of credits
 */
public class CreditFundsAmountPickerActivity extends BaseActivity<CreditAmountPickerPresenter> implements CreditAmountPickerContract.View {

    /**
     * Given to setMaxValueLength on the amount field in the type 2 path.
     */
    public static final double MAX_VALUE_LENGTH = 9999;
    /**
     * The wheel uses values 1 to n, so wheel value v maps to values[v - 1].
     */
    public static final int PICKER_FIRST_VALUE = 1;
    /**
     * Index of the flipper child shown for the type 2 amount field.
     */
    public static final int CREDIT_RENEWABLE_AMOUNT_PICKER_INDEX = 2;

    // Layout
    public View mContentLayout;
    public TextView mTitle;
    /**
     * Child 0 holds the wheel, child 1 is shown when there are no increments, and child 2 holds
     * the amount field.
     */
    public ViewFlipper mViewFlipper;
    public NumberPicker mAmountPicker;
    public TextView mTotalTitle;
    public TextView mTotalAmount;
    public TextView mPickerDescription;
    public NumberAmountEditText mAmountEditText;
    public Button mContinueButton;

    // Models
    public CreditFundsAction mAction;

    // Place holder
    public WSErrorPlaceHolderView mWSErrorPlaceHolderView;

    /**
     * Start new CreditFundsAmountPickerActivity
     *
     * @param context Activity context
     * @param action  Action done on the credit
     */
    public static void startActivity(@NonNull Context context, CreditFundsAction action) {
        Intent intent = new Intent(context, CreditFundsAmountPickerActivity.class);
        intent.putExtra("FundsAction", action);
        context.startActivity(intent);
    }

    @Override
    public @NonNull
    CreditAmountPickerPresenter instantiatePresenter() {
        return new CreditAmountPickerPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews runs before loadIncrements, which needs the toolbar. The title passed here is
        // 0 and is replaced once the action is read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_amount_picker);
        initBackground(R.id.credit_amount_picker_mainLayout);
        initToolbar(R.id.credit_amount_picker_toolbar, 2, 0);
        initViews();
        loadIncrements();
    }

    public final void initViews() {
        mContentLayout = findViewById(R.id.credit_amount_content_layout);
        // Assigns the base class's toolbar field from the same id that initToolbar used.
        toolbar = findViewById(R.id.credit_amount_picker_toolbar);
        mWSErrorPlaceHolderView = findViewById(R.id.credit_amount_picker_wsError_placeholder);
        mTitle = findViewById(R.id.credit_amount_picker_title);
        mViewFlipper = findViewById(R.id.credit_amount_picker_flipper);
        mAmountPicker = findViewById(R.id.credit_amount_picker_numberPicker);
        mTotalTitle = findViewById(R.id.credit_amount_picker_total);
        mTotalAmount = findViewById(R.id.credit_amount_picker_totalValue);
        mPickerDescription = findViewById(R.id.credit_amount_picker_description);
        mAmountEditText = findViewById(R.id.credit_amount_editText);
        mContinueButton = findViewById(R.id.credit_amount_picker_continue_btn);
        Typeface boldFont = ResourcesCompat.getFont(this, R.font.montserrat_semibold);
        mAmountPicker.setTypeface(boldFont);
    }

    /**
     * Without the extra nothing loads, no progress is shown and mAction stays null. This method is
     * also the placeholder's retry, so it rereads the extra and reloads.
     */
    public final void loadIncrements() {
        if (getIntent().hasExtra("FundsAction")) {
            mAction = IntentCompat.getParcelableExtra(getIntent(), "FundsAction", CreditFundsAction.class);
            toolbar.setPageTitle(CreditFundsIncrementsViewModel.buildTitle(this, mAction), true);
            showProgressDialog();
            getPresenter().loadFundsIncrements(mAction);
        }
    }

    @Override
    public void displayFundsIncrements(@NonNull CreditFundsIncrementsViewModel incrementsViewModel) {
        // Replaces the title built from the action in loadIncrements.
        toolbar.setPageTitle(incrementsViewModel.getTitle());
        mTitle.setText(incrementsViewModel.getAmountPickerTitle());
        mTotalTitle.setText(incrementsViewModel.getTotalTitle());
        mTotalAmount.setText(incrementsViewModel.getTotalAmount());

        // When a maximum is present, tapping the total row submits that maximum as the amount, in
        // the text String.valueOf gives it.
        if (incrementsViewModel.getMaximumAmount() != null) {
            findViewById(R.id.credit_amount_picker_total_layout).setOnClickListener(v ->
                    selectAmount(String.valueOf(incrementsViewModel.getMaximumAmount())));
        }
        // Type 2 gets the free amount field; every other type gets the increment wheel.
        if (incrementsViewModel.getCreditType() == 2) {
            displayRenewableFundsIncrements(incrementsViewModel);
        } else {
            displayProfessionalFundsIncrements(incrementsViewModel);
        }
        // The placeholder is hidden and the content shown only after the chosen input is set up,
        // so a successful retry restores the screen.
        mWSErrorPlaceHolderView.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayFundsConfirmation(@NonNull CreditFundsAction fundsAction) {
        // Opens the confirmation screen, then sends a page tag for type 2 with USE or REFUND, or
        // for type 3 with any action; other cases send none.
        CreditFundsConfirmationActivity.startActivity(this, fundsAction);
        if (fundsAction.getCreditType() == 2) {
            if (fundsAction.getFundsAction() == CreditFundsActionType.USE) {
                getXitiManager().sendPage("Operations::Credit_Renouvelable::Recap_Utilisation");
            } else if (fundsAction.getFundsAction() == CreditFundsActionType.REFUND) {
                getXitiManager().sendPage("Operations::Credit_Renouvelable::Recap_Remboursement");
            }
        } else if (fundsAction.getCreditType() == 3) {
            getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro::Recap_Utilisation");
        }
    }

    @Override
    public void displayPlaceholderWSError(Throwable error) {
        // Hides the content, shows the placeholder and wires its retry to loadIncrements.
        mContentLayout.setVisibility(View.GONE);
        mWSErrorPlaceHolderView.setVisibility(View.VISIBLE);

        mWSErrorPlaceHolderView.setNetworkError(error, CreditFundsAmountPickerActivity.this::loadIncrements);
    }

    /**
     * Wheel path. The increments are copied into an array that the Continue listener keeps. For
     * example, ["500","1000","1500"] gives a maximum of 3 and a start value of 1, and choosing 2
     * submits values[1] = "1000".
     */
    public final void displayProfessionalFundsIncrements(@NonNull CreditFundsIncrementsViewModel incrementsViewModel) {
        String[] values = incrementsViewModel.getIncrements().toArray(new String[incrementsViewModel.getIncrements().size()]);
        if (values.length > 0) {
            mAmountPicker.setVisibility(View.VISIBLE);
            mAmountPicker.setMaxValue(values.length);
            mAmountPicker.setDisplayedValues(values);
            mAmountPicker.setValue(PICKER_FIRST_VALUE);
            // Wrapping is off, so the wheel stops at its first and last entries.
            mAmountPicker.setWrapSelectorWheel(false);

            mContinueButton.setEnabled(true);
            mContinueButton.setOnClickListener(v -> {
                selectAmount(values[mAmountPicker.getValue() - 1]);
                getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro::Montant_Credit_a_Utiliser::Clic_Continuer");
            });

            mViewFlipper.setDisplayedChild(0);
        } else {
            mAmountPicker.setVisibility(View.INVISIBLE);
            mContinueButton.setEnabled(false);
            mViewFlipper.setDisplayedChild(PICKER_FIRST_VALUE);
        }
        // The page tag is sent whether or not increments exist.
        sendStatsProTag();
    }

    /**
     * Amount-field path. A validator is set only when the minimum, maximum and multiple are all
     * present. Continue starts disabled here, and in this class only IncrementRangeValidator
     * enables it.
     */
    public final void displayRenewableFundsIncrements(@NonNull CreditFundsIncrementsViewModel incrementsViewModel) {
        mAmountEditText.setMaxValueLength(MAX_VALUE_LENGTH);
        if (incrementsViewModel.getMinimumIncrement() != null && incrementsViewModel.getMaximumAmount() != null && incrementsViewModel.getMultiple() != null) {
            mAmountEditText.setAmountValidator(new IncrementRangeValidator(incrementsViewModel.getMinimumIncrement(),
                    incrementsViewModel.getMaximumAmount(), incrementsViewModel.getMultiple()));
        }
        mPickerDescription.setText(incrementsViewModel.getAmountPickerDescription());
        mContinueButton.setEnabled(false);
        // Continue submits the field's value, then tags according to mAction's funds action.
        mContinueButton.setOnClickListener(v -> {
            selectAmount(mAmountEditText.getValue());
            if (mAction.getFundsAction() == CreditFundsActionType.USE) {
                getXitiManager().sendAction("Operations::Credit_Renouvelable::Montant_Credit_a_Utiliser::Clic_Continuer");
            } else if (mAction.getFundsAction() == CreditFundsActionType.REFUND) {
                getXitiManager().sendAction("Operations::Credit_Renouvelable::Montant_Credit_a_Rembourser::Clic_Continuer");
            }
        });
        mViewFlipper.setDisplayedChild(CREDIT_RENEWABLE_AMOUNT_PICKER_INDEX);
        sendStatsRenewableTag();
    }

    /**
     * Tags only USE and REFUND; any other action sends nothing.
     */
    public final void sendStatsRenewableTag() {
        if (mAction.getFundsAction() == CreditFundsActionType.USE) {
            getXitiManager().sendPage("Operations::Credit_Renouvelable::Montant_Credit_a_Utiliser");
        } else if (mAction.getFundsAction() == CreditFundsActionType.REFUND) {
            getXitiManager().sendPage("Operations::Credit_Renouvelable::Montant_Credit_a_Rembourser");
        }
    }

    public final void sendStatsProTag() {
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro::Montant_Credit_a_Utiliser");
    }

    /**
     * Common end of the three submit paths: the wheel, the amount field and the total row.
     */
    public final void selectAmount(String amount) {
        hideKeyBoard();
        showProgressDialog();
        getPresenter().selectFundsAmount(amount);
    }

    public final void hideKeyBoard() {
        // Always targets the amount field's edit text, even in the wheel path.
        KeyboardHelper.hideSoftInputFromWindow(this, mAmountEditText.getEditTextView());
    }

    /**
     * Enables the continue button only when the amount is within the range and a multiple of the increment
     */
    public class IncrementRangeValidator implements NumberAmountEditText.AmountValidator {

        public double mMin;
        public double mMax;
        public double mMultiple;

        /**
         * Keeps the bounds that were read when the increments were displayed. A new validator
         * replaces the old one on each display.
         */
        public IncrementRangeValidator(double min, double max, double multiple) {
            mMin = min;
            mMax = max;
            mMultiple = multiple;
        }

        @Override
        public void validate(String value) {
            double number = TextUtils.isEmpty(value) ? 0 : Double.valueOf(value);
            onValidate(number >= mMin && number <= mMax && number % mMultiple == 0);
        }

        /**
         * Being an inner class, it sets the enclosing activity's Continue button directly on every
         * validation.
         */
        public final void onValidate(boolean isValid) {
            mContinueButton.setEnabled(isValid);
        }
    }
}
