/*
 * Builds a cheque book order from an account, a destination, a quantity and a type, with the
 * presenter keeping each selection. onCreate binds the views and asks the presenter to load
 * accounts, optionally preselecting the account number passed in the intent. The presenter answers
 * through the display methods, which fill the account and destination rows and flip between the
 * form and the error placeholder. The account and destination pickers are separate screens opened
 * through result launchers; their results are shown at once and then handed to the presenter.
 * Validation sends the presenter's current order to the confirmation screen, and a cancellation
 * there also closes this form.
 */
package fr.caldetro.android.customerarea.activities.chequebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.common.AccountChooserActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.presentations.contracts.chequebook.ChequeBookContract;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookPresenter;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookDestinationViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.views.account.AccountChooserView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.ArrayList;

public class ChequeBookActivity extends BaseActivity<ChequeBookPresenter> implements ChequeBookContract.View {

    /**
     * Extra holding the account number to preselect; createIntent only adds it when it is
     * non-empty, so otherwise loadChequeBookOrder passes null to the presenter.
     */
    public static final String EXTRA_ACCOUNT = "extra_account";

    public ViewFlipper mFlipperView;
    public AccountChooserView mAccountChooserView;
    public WSErrorPlaceHolderView mWSErrorPlaceHolderView;

    /**
     * All launchers are registered as field initializers because AndroidX requires
     * registerForActivityResult to be called before the activity is started; result codes other
     * than RESULT_CANCELED leave this form open.
     */
    public final ActivityResultLauncher<Intent> chequeBookConfirmation = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The confirmation screen ends with RESULT_CANCELED when the flow is aborted, so
                // this form closes as well and passes the cancellation on to its own caller.
                if (result.getResultCode() == RESULT_CANCELED) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

    public final ActivityResultLauncher<Intent> accountChooser = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Cancellations and results without data are ignored, so the previous account
                // selection stays in effect.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    onSelectAccountActivityResult(IntentCompat.getParcelableExtra(result.getData(),
                            "selected_account_extra",
                            LightAccountViewModel.class));
                }
            });

    public final ActivityResultLauncher<Intent> selectDestination = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // As with accounts, only RESULT_OK with data changes the destination; anything
                    // else keeps the current one.
                    onSelectDestinationActivityResult(IntentCompat.getParcelableExtra(result.getData(),
                            ChequeBookSelectDestinationActivity.SELECTED_DESTINATION_EXTRA,
                            ChequeBookDestinationViewModel.class));
                }
            });

    /**
     * Creates an {@link Intent} for the activity
     *
     * @param context The context to create the intent
     * @return Intent intent to start the activity
     */
    public static Intent createIntent(Context context) {
        // Delegates with a null account number, which the two-argument overload treats like an
        // empty one and adds no extra.
        return createIntent(context, null);
    }

    /**
     * Creates an {@link Intent} for the activity
     *
     * @param context The context to create the intent
     * @param accountNumber The account number to display
     * @return Intent intent to start the activity
     */
    public static Intent createIntent(Context context, String accountNumber) {
        Intent intent = new Intent(context, ChequeBookActivity.class);
        // TextUtils.isEmpty covers both null and an empty string, so for example
        // createIntent(context, "") yields an intent without EXTRA_ACCOUNT.
        if (!TextUtils.isEmpty(accountNumber)) {
            intent.putExtra(EXTRA_ACCOUNT, accountNumber);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chequebook);
        initBackground(R.id.chequebook_mainLayout);
        initToolbar(R.id.chequebook_toolbar, 2, R.string.title_activity_cheque);
        initViews();
        loadChequeBookOrder();
    }

    @NonNull
    @Override
    public ChequeBookPresenter instantiatePresenter() {
        return new ChequeBookPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent on every start, so returning from a picker or from the confirmation screen reports
        // the page again.
        getXitiManager().sendPage("Operations::::Commande_Chequier");
    }

    public final void initViews() {
        mFlipperView = findViewById(R.id.chequebook_flipperView);
        mAccountChooserView = findViewById(R.id.chequebook_accounts_chooser);
        mWSErrorPlaceHolderView = findViewById(R.id.chequebook_errorView);
        RadioGroup quantityButton = findViewById(R.id.chequebook_number_radioGroup);
        // Quantity and type are pushed to the presenter as soon as a radio button is checked, not
        // when the order is validated.
        quantityButton.setOnCheckedChangeListener(new QuantityCheckedChangeListener());

        RadioGroup typeButton = findViewById(R.id.chequebook_type_radioGroup);
        typeButton.setOnCheckedChangeListener(new TypeCheckedChangeListener());

        findViewById(R.id.chequebook_validate_button).setOnClickListener(view -> {
            getXitiManager().sendAction("Operations::Commande_Chequier::Clic_Valider");
            // The order is read from the presenter at click time, so it reflects the latest
            // quantity, type, account and destination.
            Intent intent = ChequeBookConfirmationActivity.createIntent(getContext(), getPresenter().getChequeBookOrder());
            chequeBookConfirmation.launch(intent);
        });

        // Account select
        mAccountChooserView.setOnClickListener(view -> {

            ArrayList<LightAccountViewModel> accountViewModels = getPresenter().getAccountViewModels();
            // The chooser opens only when there are two or more accounts; with null, zero or one
            // account, a click does nothing.
            if (accountViewModels != null && accountViewModels.size() > 1) {
                // Passes the current account number, or null when nothing is selected yet, so the
                // chooser can mark the current choice.
                String currentSelectedAccountNumber = getPresenter().getSelectedAccountViewModel() == null ? null
                        : getPresenter().getSelectedAccountViewModel().getAccountNumber();
                Intent intent = AccountChooserActivity.createIntent(getContext(),
                        getString(R.string.account_title),
                        accountViewModels, currentSelectedAccountNumber);
                accountChooser.launch(intent);
            }
        });
        // Destination select
        findViewById(R.id.chequebook_destination_chooser).setOnClickListener(view -> {
            ArrayList<ChequeBookDestinationViewModel> destinationViewModels = getPresenter().getDestinationViewModels();
            // Same rule as for accounts: with fewer than two destinations, the picker is not
            // opened.
            if (destinationViewModels != null && destinationViewModels.size() > 1) {
                ChequeBookDestination currentSelectedDestination = getPresenter().getSelectedDestination();
                Intent intent = ChequeBookSelectDestinationActivity.createIntent(getContext(),
                        destinationViewModels, currentSelectedDestination);
                selectDestination.launch(intent);
            }
        });
    }

    public final void loadChequeBookOrder() {
        showProgressDialog();
        getPresenter().loadChequeBookOrderAccounts(getIntent().getStringExtra(EXTRA_ACCOUNT));
    }

    @Override
    public void displayChequeBookOrderAccounts(LightAccountViewModel accountViewModel, boolean clickable) {
        // clickable only controls the arrow; the click listener stays set, and the size check in
        // initViews decides whether the chooser really opens.
        mAccountChooserView.bind(accountViewModel);
        mAccountChooserView.setArrowVisibility(clickable);
    }

    @Override
    public void displayChequeBookDestination(ChequeBookDestinationViewModel destinationViewModel, boolean clickable) {
        ((TextView)findViewById(R.id.chequebook_choose_address_address)).setText(destinationViewModel.getTitle());
        ((TextView)findViewById(R.id.chequebook_choose_address_desc)).setText(destinationViewModel.getDescription());
        // GONE rather than INVISIBLE removes the arrow's space when the destination cannot be
        // changed.
        findViewById(R.id.chequebook_choose_address_arrow).setVisibility(clickable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayChequeBookOrder() {
        // Child 0 is the form and child 1 the error placeholder; both display paths set visibility
        // explicitly, so either works whatever the flipper's visibility was before.
        mFlipperView.setDisplayedChild(0);
        mFlipperView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayPlaceholderWSError(Throwable throwable) {
        // The retry reruns loadChequeBookOrder with the same intent extra, and a fresh progress
        // dialog is shown.
        mWSErrorPlaceHolderView.setNetworkError(throwable, this::loadChequeBookOrder);
        mFlipperView.setVisibility(View.VISIBLE);
        mFlipperView.setDisplayedChild(1);
    }

    /**
     * Maps the checked radio id to 1, 2 or 3 books. Any other id, including -1 when the group is
     * cleared, leaves quantity at 0, and the presenter is not called.
     */
    public class QuantityCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        private QuantityCheckedChangeListener() {}

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            int quantity = 0;
            switch (i) {
                case R.id.chequebook_number_oneBook_text:
                    quantity = 1;
                    break;
                case R.id.chequebook_number_twoBook_text:
                    quantity = 2;
                    break;
                case R.id.chequebook_number_threeBook_text:
                    quantity = 3;
                    break;
                default:
                    break;
            }

            if (quantity > 0) {
                getPresenter().selectChequeBookQuantity(quantity);
            }
        }
    }

    /**
     * Maps the checked radio id to CLASSICAL or WALLET; any other id leaves type null, so the
     * presenter is not called.
     */
    public class TypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        private TypeCheckedChangeListener() {}

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            ChequeBookType type = null;
            switch (i) {
                case R.id.chequebook_type_classical_text:
                    type = ChequeBookType.CLASSICAL;
                    break;
                case R.id.chequebook_type_wallet_text:
                    type = ChequeBookType.WALLET;
                    break;
                default:
                    break;
            }

            if (type != null) {
                getPresenter().selectChequeBookType(type);
            }
        }
    }

    /**
     * The chosen account is shown at once with its arrow visible before the presenter is told. A
     * progress dialog is opened first, unlike on the destination path.
     */
    public final void onSelectAccountActivityResult(LightAccountViewModel accountViewModel) {
        displayChequeBookOrderAccounts(accountViewModel, true);
        showProgressDialog();
        getPresenter().selectChequeBookAccount(accountViewModel);
    }

    public final void onSelectDestinationActivityResult(ChequeBookDestinationViewModel chequeBookDestination) {
        // A destination change updates the row and the presenter without a progress dialog.
        displayChequeBookDestination(chequeBookDestination, true);
        getPresenter().selectChequeBookDestination(chequeBookDestination);
    }

}
