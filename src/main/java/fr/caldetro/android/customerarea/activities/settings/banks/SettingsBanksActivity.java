/*
 * Lists the user's bank connections and opens the account screen of a chosen one, refreshing
 * itself when that screen reports a deletion. onCreate binds the list and asks the presenter to
 * load banks, optionally with a callback that jumps to a particular bank. Taps go through the
 * settingBank launcher to SettingsBankAccountsActivity, whose result handleBanksRefresh reads to
 * reload and then show a labelled deletion snackbar. Deleting all banks is confirmed in a dialog
 * before the presenter is asked, and both deletion confirmations go through
 * showConfirmationSnackBar.
 */
package fr.caldetro.android.customerarea.activities.settings.banks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.banks.AggregCheckEnrolmentActivity;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.settings.SettingsBanksAdapter;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsBanksContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBanksPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.settings.SettingBankListViewModel;

/**
 * This class display the list of banks.
 */
public class SettingsBanksActivity extends BaseActivity<SettingsBanksPresenter>
        implements SettingsBanksContract.View, SettingsBanksAdapter.ItemClickListener {

    //The name of the background task to refresh the banks
    public static final String REFRESH_BANKS_TASK = "REFRESH_BANKS_TASK";

    private LottieAnimationView mAnimationView;
    private SettingsBanksAdapter mAdapter;

    /**
     * Creates an intent to open the {@link SettingsBanksActivity}
     *
     * @param context - The context used to create the intent.
     * @return an intent to open the {@link SettingsBanksActivity}
     */
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, SettingsBanksActivity.class);
    }

    /**
     * Creates an intent to open the {@link SettingsBanksActivity}
     *
     * @param context - The context used to create the intent.
     * @param goToLcl - True if after the loading we go to the LCL account list.
     * @return an intent to open the {@link SettingsBanksActivity}
     */
    public static Intent createIntent(@NonNull Context context, boolean goToLcl) {
        Intent intent = new Intent(context, SettingsBanksActivity.class);
        // Read in loadBanks; only true makes it attach the presenter's navigateToLclBank callback
        // to the load.
        intent.putExtra("GO_TO_LCL_ACCOUNT", goToLcl);
        return intent;
    }

    /**
     * Starts the {@link SettingsBanksActivity}
     *
     * @param context - The context used to start the activity.
     */
    public static void startActivity(@NonNull Context context) {
        context.startActivity(createIntent(context));
    }

    @NonNull
    @Override
    protected SettingsBanksPresenter instantiatePresenter() {
        return new SettingsBanksPresenter();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_banks);
        initToolbar(R.id.activity_banks_settings_toolbar, 2, R.string.settings_item_accounts);

        initRecyclerView();
        loadBanks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including returns from child screens, not only when the activity
        // is first created.
        getXitiManager().sendPage("Agregation::Mes_Banques");
    }

    private void initRecyclerView() {
        mAnimationView = findViewById(R.id.activity_banks_settings_header_animation);
        RecyclerView recyclerView = findViewById(R.id.activity_banks_settings_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new SettingsBanksAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void loadBanks() {
        // Without the flag the callback is null and the load only fills the list.
        final Runnable callback = (getIntent() != null &&
                getIntent().getBooleanExtra("GO_TO_LCL_ACCOUNT", false))
                ? () -> getPresenter().navigateToLclBank() : null;

        loadBanks(callback);
    }

    private void loadBanks(Runnable callback) {
        // Progress is shown before each load, including reloads after a deletion.
        showProgressDialog();
        getPresenter().loadBanks(callback);
    }

    @Override
    public void displayBanks(@NonNull SettingBankListViewModel settingBankListViewModel) {
        // The header animation replays on every delivered list, reloads included.
        mAnimationView.playAnimation();
        mAdapter.setBanks(settingBankListViewModel);
    }

    @Override
    public void displayLclBankAccounts(BankViewModel lclBankViewModel) {
        // A null bank is ignored. Otherwise it takes the same path as a tap, so its result also
        // comes back through settingBank.
        if (lclBankViewModel != null) {
            onBankClicked(lclBankViewModel);
        }
    }

    @Override
    public void onBankClicked(BankViewModel bankViewModel) {
        // The last-bank flag is true when exactly one aggregated bank exists;
        // SettingsBankAccountsActivity uses it to choose the deactivation wording of its delete
        // prompt.
        Intent intent = SettingsBankAccountsActivity.createIntent(
                this,
                bankViewModel,
                getPresenter().getBankListViewModel().getAggregatedBanksSize() == 1);
        settingBank.launch(intent);
    }

    @Override
    public void onAddBankClicked() {
        getXitiManager().sendAction("Agregation::Mes_Banques::Clic_Ajouter_Banque");
        // Started without a result launcher, so its outcome does not refresh this screen directly;
        // onResume still records the page when the user returns.
        AggregCheckEnrolmentActivity.startActivity(this);
    }

    @Override
    public void onDeleteBanksClicked() {
        getXitiManager().sendPage("Agregation::Mes_Banques::PopUp_Supprimer_Banques");
        // All banks are deleted only after the positive button, with progress shown first; the
        // negative button only records a tracking action.
        DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                getXitiManager().sendAction("Agregation::Mes_Banques::PopUp_Supprimer_Banques::Clic_Confirmer");
                showProgressDialog();
                getPresenter().deleteBanks();
            }

            @Override
            public void onClickNegative() {
                getXitiManager().sendAction("Agregation::Mes_Banques::PopUp_Supprimer_Banques::Clic_Annuler");
            }
        }, this, 0, R.string.settings_delete_banks_alert_label, R.string.app_delete, R.string.app_cancel, true);
    }

    private final ActivityResultLauncher<Intent> settingBank = registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Cancelled results, and results without data, are ignored.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    handleBanksRefresh(result.getData());
                }
            });

    private void handleBanksRefresh(Intent data) {
        // Only a result flagged with DELETE_BANK_EXTRA triggers work. The reload is queued with
        // the presenter under REFRESH_BANKS_TASK through startOnViewAttached, and its callback
        // shows the snackbar using the label from BANK_LABEL_EXTRA.
        if (data.getBooleanExtra(SettingsBankAccountsActivity.DELETE_BANK_EXTRA, false)) {
            getPresenter().startOnViewAttached(REFRESH_BANKS_TASK,
                    view -> loadBanks(() ->
                            displayDeleteBankSuccess(data.getStringExtra(SettingsBankAccountsActivity.BANK_LABEL_EXTRA))));
        }
    }

    @Override
    public void displayDeleteBanksSuccess() {
        showConfirmationSnackBar(getString(R.string.aggregation_add_bank_remove_banks_confirmation));
    }

    private void displayDeleteBankSuccess(String bankLabel) {
        // The deleted bank's label fills the string's format argument; a missing extra passes
        // null.
        showConfirmationSnackBar(getString(R.string.aggregation_add_bank_remove_bank_confirmation, bankLabel));
    }

    private void showConfirmationSnackBar(String snackBarText) {
        final View snackBarContainer = findViewById(R.id.activity_banks_snackbar_container);
        // Set up the trash's drawable.
        Drawable trashDrawable = ContextCompat.getDrawable(this, R.drawable.ic_trash);
        // The icon is squared to the regular margin; a missing drawable reaches the snackbar as
        // null with no bounds set.
        if (trashDrawable != null) {
            int trashHeight = getResources().getDimensionPixelSize(R.dimen.lcl_margin_regular);
            trashDrawable.setBounds(0, 0, trashHeight, trashHeight);
        }

        // Uses the same colour, icon sizing and tiny-margin spacing as the account deletion
        // snackbar in SettingsBankAccountsActivity.
        SnackBarHelper.getTopSnackbar(snackBarContainer, snackBarText, R.color.burnt_sienna, trashDrawable, R.dimen.lcl_margin_tiny).show();
    }
}
