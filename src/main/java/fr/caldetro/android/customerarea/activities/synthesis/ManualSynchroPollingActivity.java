/*
 * Runs a manual bank-aggregation sync screen built on AggregSynchroActivity. newIntent packs a
 * bank view model and a connection id into extras, init reads them back into fields, and
 * loadSynchronisationStatus passes that id to the presenter. As the presenter reports animation
 * steps, each step is looked up in the static stepsInfo table to show a message and a progress
 * value. On success the screen opens the synthesis screen and finishes itself; on a
 * strong-authentication event it pauses the animation and opens the strong-auth screen. init must
 * run before loadSynchronisationStatus and getAuthenticationType, because both read the fields it
 * fills.
 */
package fr.caldetro.android.customerarea.activities.synthesis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.banks.AggregSynchroActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregSynchroStrongAuthActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.models.aggregation.SynchronisationAnimStep;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.ManualSynchroPollingPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.SettingAddAccountListViewModel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ManualSynchroPollingActivity extends AggregSynchroActivity<ManualSynchroPollingPresenter> {

    /**
     * Maps animation steps to a string resource and a progress value, filled once in the static
     * block below. The values climb 13, 30, 50, 80, 100 in step order. A step with no entry
     * produces no display update.
     */
    public static final Map<SynchronisationAnimStep, Pair<Integer, Float>> stepsInfo
            = new EnumMap<>(SynchronisationAnimStep.class);
    public BankViewModel mBankViewModel;
    public String authorisationId;

    static {
        stepsInfo.put(SynchronisationAnimStep.START, new Pair<>(R.string.aggregation_synchro_connecting_to_bank, 13f));
        stepsInfo.put(SynchronisationAnimStep.LOAD_START, new Pair<>(R.string.aggregation_synchro_retrieving_accounts, 30f));
        stepsInfo.put(SynchronisationAnimStep.LOAD_PROGRESS, new Pair<>(R.string.aggregation_synchro_patience, 50f));
        stepsInfo.put(SynchronisationAnimStep.LOAD_END, new Pair<>(R.string.aggregation_synchro_wait_to_discover_synthesis, 80f));
        stepsInfo.put(SynchronisationAnimStep.END, new Pair<>(R.string.aggregation_synchro_update_data_congratulations, 100f));
    }

    /**
     * The extra keys used here must match the ones init reads back.
     */
    public static Intent newIntent(@NonNull Context context, BankViewModel bankViewModel, String idConnection) {
        Intent intent = new Intent(context, ManualSynchroPollingActivity.class);
        intent.putExtra("BANK_EXTRA", bankViewModel);
        intent.putExtra("ID_CONNECTION_EXTRA", idConnection);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intentStart = getIntent();
        // The typed IntentCompat getter works across API levels and yields null when the extra is
        // absent.
        mBankViewModel = IntentCompat.getParcelableExtra(intentStart, "BANK_EXTRA", BankViewModel.class);
        authorisationId = intentStart.getStringExtra("ID_CONNECTION_EXTRA");
    }

    @Override
    public void loadSynchronisationStatus() {
        // authorisationId is null if the launch intent carried no connection id.
        getPresenter().loadSynchronisationStatus(authorisationId);
    }

    @NonNull
    @Override
    public ManualSynchroPollingPresenter instantiatePresenter() {
        return new ManualSynchroPollingPresenter();
    }

    @Override
    public void displayBankAccounts(@NonNull SettingAddAccountListViewModel model) {
        // Empty
    }

    @Override
    public void displayNoNewBankAccounts(String bankName) {
        // Empty
    }

    @Override
    public int getSynchronizationType() {
        return 2;
    }

    @NonNull
    @Override
    public List<AggregModeAuthentification> getAuthenticationModesSelected() {
        return Collections.emptyList();
    }

    @Override
    public void onSynchronizationStepChange(SynchronisationAnimStep step) {
        // For example, LOAD_START yields (aggregation_synchro_retrieving_accounts, 30f), so
        // displayAnimationStepInfo gets that message and 30. A step missing from the map leaves
        // the display unchanged.
        Pair<Integer, Float> pair = stepsInfo.get(step);
        if (pair != null) {
            displayAnimationStepInfo(pair.first, pair.second);
        }
    }

    @Override
    public void onSynchronizationSuccess() {
        // SynthesisActivity.createIntent sets FLAG_ACTIVITY_CLEAR_TOP, so an existing synthesis
        // instance in the task comes forward and the activities above it are cleared. finish()
        // then drops this screen as well.
        Intent intent = SynthesisActivity.createIntent(this, false);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToCredentialAuthentificationEmbedded() {
        // Empty
    }

    @Override
    public void displayStrongAuthentRequired(AggregSynchroLastEvent lastEvent) {
        // The animation is paused before the strong-auth screen covers this one. The same
        // synchronization type is forwarded so that screen runs the same flow.
        pauseAnimation();
        startActivity(AggregSynchroStrongAuthActivity.createIntent(this, getSynchronizationType(), lastEvent));
    }

    @Override
    public AuthenticationTypeEnum getAuthenticationType() {
        // valueOf throws IllegalArgumentException if the mode's type string does not exactly match
        // a constant name of AuthenticationTypeEnum.
        return AuthenticationTypeEnum.valueOf(mBankViewModel.getEmbeddedAuthenticationMode().getType());
    }
}
