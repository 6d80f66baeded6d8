package fr.caldetro.android.customerarea.activities.banks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.helpers.KeyboardHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationCredentialsContract;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregCredentialsPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel;
import fr.caldetro.android.customerarea.views.aggregation.CredentialsView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Display a form to request user login and password.
 *
 * <p>
 *     Used for following flavors
 * </p>
 *
 * <ul>
 *     <li>
 *         <b>Add Bank</b>: this form should validate user informations on the server and
 *         add the bank to the user's account; then, if the server does not answer
 *         himself with an account list for the added bank, it will run synchronization
 *         process to display the account list.
 *     </li>
 * </ul>
 *
 * <ul>
 *     <li>
 *         <b>Credentials update</b>: this form should update user informations on the server
 *         and run synchronization process to display actual user account datas.
 *     </li>
 * </ul>
 *
 */
public class AggregCredentialsActivity extends BaseActivity<AggregCredentialsPresenter> implements AggregationCredentialsContract.View {
    /** Synchro type extra */
    private static final String SYNCHRONIZATION_TYPE_EXTRA = "SYNCHRONIZATION_TYPE_EXTRA";
    /** Bank information extra */
    private static final String BANK_EXTRA = "BANK_EXTRA";
    /** Authentication type extra */
    private static final String AUTHENTICATION_TYPE_EXTRA = "AUTHENTICATION_TYPE_EXTRA";
    /** Connection information extra */
    private static final String CONNECTION_EXTRA = "CONNECTION_EXTRA";
    /** Connection model Id if redirect from external web page */
    private static final String CONNECTION_ID_FROM_REDIRECT_EXTRA = "CONNECTION_ID_FROM_REDIRECT_EXTRA";
    /** True if activity launched from Connection synchro error popup */
    private static final String IS_FROM_POPUP_EXTRA = "IS_FROM_POPUP_EXTRA";

    public View mCredentialsScrollView;
    public View mCredentialsHeaderView;
    public LinearLayout mCredentialsLayout;
    public WSErrorPlaceHolderView mWSErrorPlaceHolderView;
    /**
     * Holds 0 for adding a bank or 2 for a credentials update, read from the launching intent; -1
     * when the extra is absent.
     */
    public int mSynchroType;
    public boolean isFromUpdateCredentialPopup;
    public String bankLabel;

    /**
     * Static method used to start activity for update credentials to a connection
     *
     * @param context The context
     * @param connection The connection to update
     * @param isFromUpdateCredentialPopup True if activity launched from connection synch error popup
     */
    public static void startActivityForUpdateCredentials(@NonNull final Context context, @NonNull BankViewModel connection, boolean isFromUpdateCredentialPopup) {
        context.startActivity(newIntentForUpdateCredentials(context, connection, isFromUpdateCredentialPopup));
    }

    /**
     * Creates the intent for {@link #startActivityForUpdateCredentials(Context, BankViewModel, boolean)}
     * @param context The context
     * @param connection The connection to update
     * @param isFromUpdateCredentialPopup True if activity launched from connection synch error popup
     * @return The intent
     */
    @NonNull
    public static Intent newIntentForUpdateCredentials(@NonNull final Context context, @NonNull BankViewModel connection, boolean isFromUpdateCredentialPopup) {
        final Intent intent = new Intent(context, AggregCredentialsActivity.class);
        // 2 selects the credentials-update flow; loadCredentials, initToolbar and
        // displaySynchronizationPage all branch on this value.
        intent.putExtra(SYNCHRONIZATION_TYPE_EXTRA, 2);
        intent.putExtra(CONNECTION_EXTRA, connection);
        intent.putExtra(IS_FROM_POPUP_EXTRA, isFromUpdateCredentialPopup);
        return intent;
    }

    /**
     * Static method used to start activity for new Bank creation
     *
     * @param context The context
     * @param bank The bank to create
     * @param activationType The activation type for this bank, used to create intent
     * @param connectionId The connection id from redirect, used when validating the credentials
     */
    public static void startActivityForAddBank(@NonNull final Context context, @NonNull final BankViewModel bank, @NonNull final AuthenticationTypeEnum activationType, @NonNull String connectionId) {
        context.startActivity(newIntentForAddBank(context, bank, activationType, connectionId));
    }

    /**
     * Create the intent for {@link #startActivityForAddBank(Context, BankViewModel, AuthenticationTypeEnum, String)}
     *
     * @param context The context
     * @param bank The bank to create
     * @param activationType The activation type for this bank, used to create intent
     * @param connectionId The connection id from redirect, used when validating the credentials
     */
    public static Intent newIntentForAddBank(@NonNull final Context context, @NonNull final BankViewModel bank, @NonNull final AuthenticationTypeEnum activationType, @NonNull String connectionId) {
        Intent intent =  new Intent(context, AggregCredentialsActivity.class);
        // 0 selects the add-bank flow; it also controls the page analytics in onResume and the
        // close button in initToolbar.
        intent.putExtra(SYNCHRONIZATION_TYPE_EXTRA, 0);
        intent.putExtra(BANK_EXTRA, bank);
        intent.putExtra(AUTHENTICATION_TYPE_EXTRA, activationType);
        // An empty connectionId makes validateCredentials fall back to embedded authentication
        // instead of the redirect call.
        intent.putExtra(CONNECTION_ID_FROM_REDIRECT_EXTRA, connectionId);
        return intent;
    }

    @Override
    @NonNull
    public AggregCredentialsPresenter instantiatePresenter() {
        return new AggregCredentialsPresenter();
    }

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back always goes to onBackInvoked, which just finishes, because the callback is enabled
        // from the start.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackInvoked();
            }
        });

        // The layout must be set before initViews and loadCredentials, because both look up views
        // by id.
        setContentView(R.layout.activity_aggregation_credentials);

        // Init background
        initBackground(R.id.aggregation_credentials_mainLayout);

        // Init views
        initViews();

        // Load data for user to fill
        loadCredentials();

        // Runs after loadCredentials, which fills the presenter models. The label feeds the
        // analytics page names; an empty or missing bank label falls back to the connection label.
        if (getPresenter().getBankViewModel() != null && getPresenter().getBankViewModel().getLabel() != null && !getPresenter().getBankViewModel().getLabel().isEmpty()) {
            bankLabel = getPresenter().getBankViewModel().getLabel();
        } else {
            bankLabel = getPresenter().getConnectionViewModel().getLabel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Analytic
        if(getIntent().getIntExtra(SYNCHRONIZATION_TYPE_EXTRA, -1) == 0) {
            getXitiManager().sendPage("Agregation::Ajout_Banque::Saisie_Identifiant_MdP");
        }
    }

    @Override
    public void onPause() {
        // The soft keyboard is dismissed before the activity leaves the foreground.
        KeyboardHelper.hideSoftInputFromWindow(this);
        super.onPause();
    }

    /**
     * Initialize toolbar
     * @param synchroType The synchronization type. Should be 0 (add bank) or 2 (update credentials).
     */
    public final void initToolbar(int synchroType) {
        // Only the add-bank toolbar gets a close button, which returns to the synthesis screen;
        // unknown types get a toolbar with no title.
        if (synchroType == 0) {
            initToolbar(R.id.aggregation_credentials_toolbar, 3, R.string.aggregation_add_banks_title).setCloseButtonListener(v -> SynthesisActivity.backToActivity(getContext()));
        } else if (synchroType == 2){
            initToolbar(R.id.aggregation_credentials_toolbar, 2, R.string.settings_update_credententials);
        } else {
            initToolbar(R.id.aggregation_credentials_toolbar, 0, 0);
        }
    }

    /**
     * Init the views of activity
     */
    public final void initViews() {
        mCredentialsLayout = (LinearLayout) findViewById(R.id.aggregation_credentials_container);
        mCredentialsScrollView = findViewById(R.id.aggregation_credentials_scrollView);
        mCredentialsHeaderView = findViewById(R.id.aggregation_credentials_header_view);

        mWSErrorPlaceHolderView =  findViewById(R.id.aggregation_credentials_wsError_placeholder);

        // Forgotten Ids button
        View mForgottenCredentials = findViewById(R.id.aggregation_credentials_forgotten_id_button);
        mForgottenCredentials.setOnClickListener(v -> {
            getXitiManager().sendAction("Agregation::Ajout_Banque::Saisie_Identifiant_MdP::Clic_Ident_MdP_Non_Trouve");
            AggregForgottenIdsActivity.startActivity(getContext());
        });

        // Validate button
        View mValidateButton = findViewById(R.id.aggregation_credentials_validate_button);
        // The form is sent only when every field passes validation. An existing connection first
        // needs the user to confirm. Otherwise the redirect id comes from the intent, and only
        // add-bank intents carry it.
        mValidateButton.setOnClickListener(v -> {
            // If all inputs are valid
            if (checkAreValidCredentials()) {
                // Existing connection: display alert before sync
                if (getPresenter().getConnectionViewModel() != null) {
                    displayUpdateCredentialsAlert();
                } else {
                    String connectionIdForRedirect = getIntent().getStringExtra(CONNECTION_ID_FROM_REDIRECT_EXTRA);
                    validateCredentials(connectionIdForRedirect);
                }
            }
        });
    }

    /**
     * Method used to display alert for update credentials case.
     */
    public final void displayUpdateCredentialsAlert() {
        getXitiManager().sendPage(String.format("Agregation::%s::Mise_a_jour_Identifiant::Affichage_PopUp", bankLabel));
        DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // Passing null forces the embedded-authentication path in validateCredentials.
                validateCredentials(null);
            }

            @Override
            public void onClickNegative() {
            }
        }, this, R.string.settings_credententials_alert_title,
                getString(R.string.settings_credententials_alert_label,getPresenter().getConnectionViewModel().getLabel()), R.string.app_ok, 0, true);
    }

    /**
     * Method used validate or update credentials
     * @param connectionIdForRedirect The connection ID for sync
     */
    public final void validateCredentials(String connectionIdForRedirect) {
        showProgressDialog();
        // TextUtils.isEmpty treats null and "" the same way, so both take the embedded path.
        if (!TextUtils.isEmpty(connectionIdForRedirect)) {
            getPresenter().callConnectionsWS(connectionIdForRedirect, getCredentialsValues());
        } else {
            getPresenter().validateCredentials(getCredentialsValues(), AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE);
        }
    }

    @Override
    public void loadCredentials() {
        final Intent intent = getIntent();
        mSynchroType = intent.getIntExtra(SYNCHRONIZATION_TYPE_EXTRA, -1);
        isFromUpdateCredentialPopup = intent.getBooleanExtra(IS_FROM_POPUP_EXTRA, false);

        getPresenter().setSynchronizationType(mSynchroType);
        initToolbar(mSynchroType);

        // For update credentials
        if (2 != mSynchroType || isFromUpdateCredentialPopup) {
            // No update credentials => add, new bank
            if (intent.hasExtra(BANK_EXTRA)) {
                // The bank from the intent already holds its credential definitions, so the form
                // is built at once.
                final BankViewModel bank = IntentCompat.getParcelableExtra(intent, BANK_EXTRA, BankViewModel.class);
                getPresenter().setBankViewModel(bank);
                displayCredentials(bank);
            } else if (intent.hasExtra(CONNECTION_EXTRA)) {
                // Credentials are loaded by the presenter for the received connection
                getPresenter().setConnectionViewModel(IntentCompat.getParcelableExtra(intent, CONNECTION_EXTRA,
                        BankViewModel.class));
                // No credentials are known yet for this connection, so a progress dialog covers
                // the load that the presenter runs.
                showProgressDialog();
                getPresenter().loadCredentials();
            }
        } else {
            if (intent.hasExtra(CONNECTION_EXTRA)) {
                final BankViewModel connection = IntentCompat.getParcelableExtra(intent, CONNECTION_EXTRA, BankViewModel.class);
                getPresenter().setConnectionViewModel(connection);
                //Utilisation pour l'affichage sur Update Credential
                getPresenter().setBankViewModel(connection);
                displayCredentials(connection);
            }
        }
    }

    @Override
    public void displaySelectAccountProductView(BankViewModel bank) {
        // At this state, credentials have been validate, there is nothing to load,
        // just start add bank (is there are several elements to select, not a final result)
        startActivity(AggregSelectAccountProductActivity.createIntent(this, bank, mSynchroType));

        // When opened from the popup, this screen closes once the selection screen is started, so
        // back does not return to it.
        if (isFromUpdateCredentialPopup) {
            finish();
        }
    }

    @Override
    public void displayCredentials(BankViewModel bank) {
        final TextView bankName = (TextView) findViewById(R.id.aggregation_credentials_bank_name);
        bankName.setText(bank.getLabel());

        // Construct the views
        for (CredentialViewModel credential : bank.getCredentials()) {
            final CredentialsView credentialsView = new CredentialsView(this);
            mCredentialsLayout.addView(credentialsView);
            credentialsView.setCredential(credential);
        }

        // Hide error placeholder view
        mWSErrorPlaceHolderView.setVisibility(View.GONE);
        // Display header and list
        mCredentialsHeaderView.setVisibility(View.VISIBLE);
        mCredentialsScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayPlaceholderWSError(Throwable networkError) {
        getXitiManager().sendPage(String.format("Agregation::%s::Mise_a_jour_Identifiant::Erreur_Synchro", bankLabel));
        // Hide header and list
        mCredentialsHeaderView.setVisibility(View.GONE);
        mCredentialsScrollView.setVisibility(View.GONE);
        // Display placeholder view
        mWSErrorPlaceHolderView.setNetworkError(networkError, this::loadCredentials);
        mWSErrorPlaceHolderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displaySynchronizationPage(int synchroType, String initialConnectionId) {
        // 0 starts the add-bank synchro with the bank model, and 2 starts the update synchro with
        // the initial connection id. Any other value only closes this screen.
        switch (synchroType) {
            case 0:
                startActivity(AggregSynchroAddBankActivity.newIntent(this, getPresenter().getBankViewModel()));
                break;

            case 2:
                getXitiManager().sendPage(String.format("Agregation::%s::Mise_a_jour_Identifiant::Synchronisation", bankLabel));
                startActivity(AggregSynchroCredentialsActivity.newIntent(this, initialConnectionId));
                break;

            default:
                finish();
                break;
        }
    }

    /**
     * Check all of the filled credentials are correct.
     *
     * @return True if all of them are, false otherwise.
     */
    public final boolean checkAreValidCredentials() {
        boolean correct = true;
        for (int index = 0; index < mCredentialsLayout.getChildCount(); index++) {
            CredentialsView credentialView = (CredentialsView) mCredentialsLayout.getChildAt(index);
            // checkInputIsCorrect is evaluated before the && so it runs for every field. Each
            // field shows its own error state even after an earlier field fails.
            correct = credentialView.checkInputIsCorrect() && correct;
        }

        return correct;
    }

    /**
     * Returns all of the user credentials values.
     *
     * @return A list of pair which contains each credentials model and its corresponding value.
     */
    public final List<Pair<CredentialViewModel, String>> getCredentialsValues() {
        final List<Pair<CredentialViewModel, String>> values = new ArrayList<>();

        for (int index = 0; index < mCredentialsLayout.getChildCount(); index++) {
            CredentialsView credentialsView = (CredentialsView) mCredentialsLayout.getChildAt(index);
            // The pairs follow the child order of the layout, which is the order of the bank's
            // credentials.
            values.add(credentialsView.getInputValue());
        }

        return values;
    }

    /**
     * Method called by back button
     */
    public final void onBackInvoked() {
        // Back closes the form without confirmation and discards what was typed.
        finish();
    }
}
