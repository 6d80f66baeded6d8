/*
 * Bank search screen that starts the add-bank flow. It loads popular banks first, and after that
 * each change of the search text, or a switch to all or popular banks, goes to the presenter,
 * which answers through displayBanks. A bank group opens its own screen, and the bank picked there
 * returns through the addGroupBank launcher. A chosen bank goes to presenter.selectAccountProduct,
 * whose callbacks open product selection, credential entry or a redirect web view. The web view's
 * result is sent back to the presenter for polling, and displayPolling then opens the synchro
 * screen. The ViewFlipper shows the bank list as child 0 and the error placeholder as child 1.
 */
package fr.caldetro.android.customerarea.activities.banks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.banks.AggregBanksAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.helpers.KeyboardHelper;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationBanksContract;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBanksPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.List;

/**
 * Display an Activity allowing the user to search a bank, with the aggreg parameters.
 */
public class AggregAddBanksActivity extends BaseActivity<AggregBanksPresenter> implements AggregationBanksContract.View,
        AggregBanksAdapter.ItemClickListener {
    public ViewFlipper mViewFlipper;
    public WSErrorPlaceHolderView mWSErrorPlaceHolderView;
    public AggregBanksAdapter mAdapter;

    /**
     * The launchers are registered as field initializers, so they exist before the activity
     * starts. This launcher ignores any result that is not OK or carries no data. Its extra key
     * must match the one set by AggregAddGroupBankActivity.onBankClicked.
     */
    public final ActivityResultLauncher<Intent> addGroupBank =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                            BankViewModel bank = IntentCompat.getParcelableExtra(result.getData(), "bankViewModelExtra", BankViewModel.class);
                            selectAccountProduct(bank);
                        }
                    });

    /**
     * Only forwards the raw result code and data; the checks happen in
     * onAggregWebViewActivityResult.
     */
    public final ActivityResultLauncher<Intent> aggregWeb =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> onAggregWebViewActivityResult(result.getResultCode(), result.getData()));

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AggregAddBanksActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public AggregBanksPresenter instantiatePresenter() {
        return new AggregBanksPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aggregation_banks);
        initBackground(R.id.aggregation_banks_mainLayout);

        initToolbar(R.id.aggregation_banks_toolbar, 2, R.string.aggregation_add_banks_title);

        initViews();

        loadBanks();

        getXitiManager().sendPage("Agregation::Ajout_Banque");
    }

    /**
     * The keyboard is closed even when the bank is null, but a null bank never reaches the
     * presenter.
     */
    public final void selectAccountProduct(BankViewModel bank) {
        closeKeyboard();
        if (bank != null) {
            getPresenter().selectAccountProduct(this, bank);
        }
    }

    /**
     * Only an OK result that carries extras is used. A missing queue id becomes an empty string
     * before its Base64 transform, and the connection id is passed through as is.
     */
    public final void onAggregWebViewActivityResult(int resultCode, @Nullable Intent data) {
        Bundle extra = data != null ? data.getExtras() : null;
        if (resultCode == Activity.RESULT_OK && extra != null) {
            String queueId = extra.getString("queue_id", "");
            queueId = StringUtils.transformToBase64(queueId);

            String connectionId = extra.getString("connection_id", "");
            getPresenter().prepareDataForPolling(queueId, connectionId);
        }
    }

    @Override
    public void onPause() {
        // Hide keyboard.
        KeyboardHelper.hideSoftInputFromWindow(this);
        // The keyboard is hidden before super.onPause runs.
        super.onPause();
    }

    /**
     * @param queueId        The key for polling
     * @param connectionId   The key for the add bank
     */
    @Override
    public void displayPolling(BankViewModel bankViewModel, String queueId, String connectionId) {
        // Always opens the synchro screen with the redirect authentication type. This activity is
        // not finished, so it stays underneath in the back stack.
        startActivity(AggregSynchroAddBankActivity.newIntent(getContext(), bankViewModel, AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE, queueId, connectionId));
    }

    @Override
    public void showBankViewModelError() {
        // A generic exception stands in for the error, so the shared network error display can be
        // used.
        showNetworkError(new GeneralErrorException());
    }

    /**
     * Also the retry action of the error placeholder, so a retry reloads popular banks whatever
     * list failed before.
     */
    public final void loadBanks() {
        showProgressDialog();
        getPresenter().loadPopularBanks();
    }

    public final void initViews() {
        RecyclerView recyclerView = findViewById(R.id.aggregation_banks_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new AggregBanksAdapter(this);
        recyclerView.setAdapter(mAdapter);

        mViewFlipper = findViewById(R.id.aggregation_banks_viewFlipper);
        mWSErrorPlaceHolderView = findViewById(R.id.aggregation_banks_wsError_placeholder);

        SearchView searchView = findViewById(R.id.aggregation_banks_searchView);
        // A tap anywhere on the collapsed search view expands it, not only on the search icon.
        searchView.setOnClickListener(v -> searchView.setIconified(false));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false keeps SearchView's default submit handling. No extra search is
                // needed because every text change already queries.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, including when the text is cleared to an empty string.
                getPresenter().loadSearchBanks(newText);
                return false;
            }
        });
    }

    @Override
    public void onBankClicked(BankViewModel bank) {
        selectAccountProduct(bank);
    }

    @Override
    public void onGroupBankClicked(BankViewModel bank) {
        closeKeyboard();
        // The group's members are looked up by its short label. The answer comes back through
        // displayBanks with the group type.
        getPresenter().loadGroupBanks(bank.getShortLabel());
    }

    @Override
    public void onSeeAllBanksClicked() {
        getPresenter().loadAllBanks();
    }

    @Override
    public void onSeePopularBanksClicked() {
        getPresenter().loadPopularBanks();
    }

    @Override
    public void displayBanks(List<BankViewModel> banksList, int bankType) {
        // Type 2 is a group of banks, shown in its own screen
        if (bankType == 2) {
            // The group screen's result is handled by the addGroupBank launcher, and the current
            // list is left as it is.
            Intent intent = AggregAddGroupBankActivity.newIntent(this, banksList);
            addGroupBank.launch(intent);
        } else {
            if (banksList.isEmpty()) {
                // An empty result is tagged but still set on the adapter, so the list is cleared
                // instead of keeping stale banks.
                getXitiManager().sendPage("Agregation::Aucune_Banque_Trouvee");
            }
            mAdapter.setBanks(banksList, bankType);

            displayFlipperView(0);
        }
    }

    @Override
    public void displayPlaceholderWSError(Throwable throwable) {
        mWSErrorPlaceHolderView.setNetworkError(throwable, this::loadBanks);
        displayFlipperView(1);
    }

    @Override
    public void displaySelectAccountProductView(BankViewModel bankViewModel) {
        // Opened with startActivity and not through a launcher, so this screen gets no result from
        // it.
        startActivity(AggregSelectAccountProductActivity.createIntent(this, bankViewModel, 0));
    }

    @Override
    public void displayCredentialView(BankViewModel bankViewModel) {
        // Embedded authentication goes straight to credential entry with an empty final argument.
        AggregCredentialsActivity.startActivityForAddBank(this, bankViewModel, AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE, "");
    }

    @Override
    public void displayRedirectView(BankViewModel bankViewModel) {
        // Asks the presenter for the redirect data. The web view itself is opened by the
        // three-string overload below.
        getPresenter().getInfosForRedirectActivity(bankViewModel);
    }

    @Override
    public void displayRedirectView(String url, String queueId, String connectionId) {
        Intent intent = AggregWebViewActivity.newIntent(getContext(), url, queueId, connectionId, null, 0);
        // Launched through aggregWeb so that the queue and connection ids come back to
        // onAggregWebViewActivityResult.
        aggregWeb.launch(intent);
    }

    public final void displayFlipperView(int childIndex) {
        // Does nothing when the wanted child is already on screen.
        if (mViewFlipper.getDisplayedChild() != childIndex) {
            mViewFlipper.setDisplayedChild(childIndex);
        }
    }
}
