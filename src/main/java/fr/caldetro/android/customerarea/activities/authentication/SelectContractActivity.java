/*
 * Lets the user pick one of several login contracts and hands the chosen number back to the caller
 * as an activity result. The contract list travels in the launch intent and is given to the
 * presenter, which is asked to load it once the RecyclerView and its adapter exist; a tap on a row
 * comes back through onContractSelected. Back always opens a confirmation popup whose confirm
 * button logs the user out.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.SelectionContractAdapter;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginContract;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.SelectContractContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.SelectContractPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectContractActivity extends BaseActivity<SelectContractPresenter> implements SelectContractContract.View, SelectionContractAdapter.OnContractItemClickListener {

    /**
     * Result extra key under which onContractSelected returns the chosen contract number.
     */
    public static final String CONTRACT_NUMBER_EXTRA = "contract_number_extra";

    public SelectionContractAdapter mAdapter;

    /**
     * A null list leaves the extra out, and instantiatePresenter then gets null from IntentCompat.
     */
    public static Intent createIntent(Activity activity, ArrayList<LoginContract> listContract) {
        Intent intent = new Intent(activity, SelectContractActivity.class);
        if (listContract != null) {
            intent.putParcelableArrayListExtra("contract_list_key", listContract);
        }
        return intent;
    }

    @Override
    @NonNull
    public SelectContractPresenter instantiatePresenter() {
        ArrayList<LoginContract> listContract = IntentCompat.getParcelableArrayListExtra(getIntent(), "contract_list_key", LoginContract.class);
        return new SelectContractPresenter(listContract);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent from onStart, so the page is reported each time the screen becomes visible again,
        // not only when it is created.
        getXitiManager().sendPage("Connexion::Creation_Profil::Selection_Contrat");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from creation, so back never closes the screen directly; it always goes through
        // the confirmation popup.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackInvoked();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        setContentView(R.layout.activity_select_contract);
        initToolbar(R.id.activity_select_contract_toolbar, 2, R.string.toolbar_title_contract_select);
        initViews();
        // Called after initViews so that a displayContracts callback finds mAdapter already set.
        getPresenter().loadContract();
    }

    public final void onBackInvoked() {
        displayConfirmationPopup();
    }

    @Override
    public void onContractSelected(String contractNumber) {
        Intent intent = new Intent();
        intent.putExtra(CONTRACT_NUMBER_EXTRA, contractNumber);
        // Returns RESULT_OK with the number under CONTRACT_NUMBER_EXTRA, then closes the screen.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void initViews() {
        RecyclerView recyclerView = findViewById(R.id.activity_select_contract_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The activity itself is the adapter's click listener, so taps on a contract arrive in
        // onContractSelected.
        mAdapter = new SelectionContractAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    public final void displayConfirmationPopup() {
        AlertDialogListener listener = new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // Confirming logs the user out rather than just leaving, while cancelling keeps
                // the user on the list.
                logoutDelegate.logout();
            }

            @Override
            public void onClickNegative() {
            }
        };

        DialogUtils.showAlertDialog(listener,this, 0, R.string.contract_cancel_popup_text, R.string.confirmer_maj, R.string.annuler_maj);
    }

    @Override
    public void displayContracts(List<LoginContract> list) {
        mAdapter.setContracts(list);
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }
}
