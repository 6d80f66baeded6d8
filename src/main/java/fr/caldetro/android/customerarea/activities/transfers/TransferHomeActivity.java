/*
 * Home screen of the transfers section, shown inside the navigation drawer. Its four buttons open
 * the beneficiaries list, the scheduled transfers list, the options (routed through the presenter)
 * and the new-transfer flow, and each click sends an analytics action first. backToActivity
 * returns here with CLEAR_TOP and can carry a new beneficiary IBAN, method type and contact list.
 * On a fresh creation these extras launch AddBeneficiaryIbanActivity, and an OK result under
 * request code 1 sends the user to the synthesis screen.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseDrawerActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.AddBeneficiaryIbanActivity;
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.BeneficiariesListActivity;
import fr.caldetro.android.customerarea.activities.transfers.options.TransferOptionsActivity;
import fr.caldetro.android.customerarea.paylib.PaylibOptionsChoiceListActivity;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferHomeContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferHomePresenter;

import java.util.ArrayList;
import java.util.List;

public class TransferHomeActivity extends BaseDrawerActivity<TransferHomePresenter> implements TransferHomeContract.View {

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, TransferHomeActivity.class);
    }

    public static void startActivity(@NonNull Context context) {
        context.startActivity(createIntent(context));
    }

    public static void backToActivity(@NonNull Context context, @NonNull String newBeneficiaryIban, @NonNull String methodType, @NonNull List<String> paylibContact) {
        Intent intent = createBackToActivity(context);

        intent.putExtra("startNewBeneficiary", newBeneficiaryIban);
        intent.putExtra("methodType", methodType);
        // Copied into an ArrayList so that initExtras can read it back with
        // getStringArrayListExtra.
        intent.putExtra("contacts", new ArrayList(paylibContact));
        context.startActivity(intent);
    }

    public static void backToActivity(@NonNull Context context) {
        context.startActivity(createBackToActivity(context));
    }

    public static Intent createBackToActivity(@NonNull Context context) {
        final Intent intent = createIntent(context);
        // CLEAR_TOP alone, without SINGLE_TOP, finishes a standard-launch existing instance and
        // recreates it, so onCreate sees the new extras and a null savedInstanceState.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @Override
    @NonNull
    protected TransferHomePresenter instantiatePresenter() {
        return new TransferHomePresenter();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View.inflate(this, R.layout.activity_transfer_home, mContentView);
        initViews();
        // Restricted to a fresh creation so that recreating the screen, for instance on rotation,
        // does not launch the add-beneficiary screen a second time.
        if (savedInstanceState == null) {
            initExtras();
        }
        sendStats();
    }

    private void initExtras() {
        String newBeneficiaryIban = getIntent().getStringExtra("startNewBeneficiary");
        String methodType = getIntent().getStringExtra("methodType");
        ArrayList<String> paylibContact = getIntent().getStringArrayListExtra("contacts");

        if (newBeneficiaryIban != null) {
            // Opened only when an IBAN extra is present. It shares request code 1 with the
            // beneficiaries list, so either one returning OK leads to the synthesis screen.
            startActivityForResult(AddBeneficiaryIbanActivity.newIntent(this, newBeneficiaryIban, methodType, paylibContact), 1);
        }
    }

    private void sendStats() {
        // Records the page view once per onCreate, including when the screen is recreated.
        getXitiManager().sendPage(this, "Operations::Virement::Accueil");
    }

    @Override
    public int getNavigationItemType() {
        return 1;
    }

    @Override
    public void startPaylibTransferOptionsActivity() {
        getXitiManager().sendAction(getContext(), "Operations::Virement::Accueil::Clic_Mes_Options");
        startActivity(PaylibOptionsChoiceListActivity.newIntent(this));
    }

    @Override
    public void startTransferOptionsActivity() {
        getXitiManager().sendAction(getContext(), "Operations::Virement::Accueil::Clic_Mes_Options");
        startActivity(TransferOptionsActivity.newIntent(this));
    }

    @Override
    public void showAccessRightError(@NonNull String message) {
        getWsAlertDelegate().showAccessRightError(message);
    }

    private void initViews() {
        initBackground(R.id.activity_transfer_main_layout);

        initToolbar(R.id.activity_transfer_home_toolbar, 1, R.string.title_transfer);

        initClickActions();
    }

    private void initClickActions() {
        findViewById(R.id.activity_transfer_home_beneficiaries_list_button).setOnClickListener(view -> goToMyBeneficiariesScreen());
        findViewById(R.id.activity_transfer_home_transfer_list_button).setOnClickListener(view -> goToMyTransfersScreen());
        // This click goes to the presenter instead of opening a screen directly;
        // startPaylibTransferOptionsActivity and startTransferOptionsActivity are the view
        // callbacks for its two outcomes.
        findViewById(R.id.activity_transfer_home_options_list_button).setOnClickListener(view -> getPresenter().startTransferOptions());
        findViewById(R.id.activity_transfer_home_new_transfer_button).setOnClickListener(view -> goToNewTransferScreen());
    }

    private void goToMyBeneficiariesScreen() {
        getXitiManager().sendAction(getContext(), "Operations::Virement::Accueil::Clic_Mes_Beneficiaires");
        // Started for result with code 1 so that an OK answer from the beneficiaries list is
        // handled in onActivityResult.
        startActivityForResult(BeneficiariesListActivity.createIntent(this), 1);
    }

    private void goToMyTransfersScreen() {
        getXitiManager().sendAction(getContext(), "Operations::Virement::Accueil::Clic_Mes_Virements_Programmes");
        startActivity(TransferListActivity.createIntent(this));
    }

    private void goToNewTransferScreen() {
        getXitiManager().sendAction(getContext(), "Operations::Virement::Accueil::Clic_Nouveau_Virement");
        // Started without a request code, so no result from the new-transfer flow comes back to
        // this screen.
        SelectTransferActivity.startActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // On OK from either screen started with code 1, the synthesis screen is opened and
                // this one finishes, so back does not return to it.
                if (resultCode == RESULT_OK) {
                    startActivity(SynthesisActivity.createIntent(getContext(), false));
                    finish();
                }
                break;
        }
    }
}
