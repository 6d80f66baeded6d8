/*
 * Shows synchronisation progress while an aggregated bank's credentials are updated. The screen
 * can be launched bare, with an authorisation id only, or with the redirect parameters (bank,
 * type, queue, connection), with or without an authorisation id. init copies the redirect fields
 * only when a bank extra is present, and it hands any non-empty authorisation id to the presenter.
 * loadSynchronisationStatus then polls with the redirect parameters when the type is redirect and
 * with the default parameters otherwise. Step changes go through stepsInfo, and success opens the
 * synthesis screen and closes this one.
 */
package fr.caldetro.android.customerarea.activities.banks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.models.aggregation.SynchronisationAnimStep;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroCredentialsPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.SettingAddAccountListViewModel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

/**
 * Agrégation - Credential Update
 * Synchronisation / MAJ identifiants - Mise à jour en cours Animation
 */
public class AggregSynchroCredentialsActivity extends AggregSynchroActivity<AggregSynchroCredentialsPresenter> {

    /**
     * Uses the same percentages as the add-bank table (13, 30, 50, 80, 100), but LOAD_START,
     * LOAD_END and END show update-credentials messages. The map is static and shared, and it is
     * filled by the block below.
     */
    public static final EnumMap<SynchronisationAnimStep, Pair<Integer, Float>> stepsInfo = new EnumMap<>(SynchronisationAnimStep.class);

    /**
     * Stays null unless BANK_EXTRA was supplied; the three fields below follow the same rule.
     */
    public BankViewModel mBankViewModel;

    /**
     * Set only together with mBankViewModel, so a redirect value here means the bank is non-null.
     */
    public AuthenticationTypeEnum mAuthenticationType;

    public String mIdQueue;

    public String mIdConnection;

    static {
        stepsInfo.put(SynchronisationAnimStep.START, new Pair<>(R.string.aggregation_synchro_connecting_to_bank, 13f));
        stepsInfo.put(SynchronisationAnimStep.LOAD_START, new Pair<>(R.string.aggregation_synchro_update_credentials, 30f));
        stepsInfo.put(SynchronisationAnimStep.LOAD_PROGRESS, new Pair<>(R.string.aggregation_synchro_patience, 50f));
        stepsInfo.put(SynchronisationAnimStep.LOAD_END, new Pair<>(R.string.aggregation_synchro_wait, 80f));
        stepsInfo.put(SynchronisationAnimStep.END, new Pair<>(R.string.aggregation_synchro_update_credentials_congratulations, 100f));
    }


    /**
     * Create Intent of Activity for credential update
     *
     * @return Intent of the activity
     */
    public static Intent newIntent(@NonNull Context context) {
        // Carries no extras, so init leaves every field null, the presenter gets no authorisation
        // id and the default polling is used.
        return new Intent(context, AggregSynchroCredentialsActivity.class);
    }
    /**
     * Create Intent of Activity for credential update
     *
     * @param authorisationId
     * @return Intent of the activity
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String authorisationId) {
        Intent intent = new Intent(context, AggregSynchroCredentialsActivity.class);
        // Authorisation-only launch.
        intent.putExtra("ID_AUTHORISATION_ID_EXTRA", authorisationId);
        return intent;
    }

    /**
     * Create Intent of Activity for BAM redirect credential update
     * @return Intent of the activity
     */
    public static Intent newIntent(@NonNull Context context, BankViewModel bankViewModel,  AuthenticationTypeEnum authenticationType, String idQueue, String idConnection) {
        // This is the redirect launch without an authorisation id, so init fills the fields but
        // the presenter gets no id.
        Intent intent = new Intent(context, AggregSynchroCredentialsActivity.class);
        intent.putExtra("BANK_EXTRA", bankViewModel);
        intent.putExtra("AUTH_TYPE_EXTRA", authenticationType);
        intent.putExtra("QUEUE_ID_EXTRA", idQueue);
        intent.putExtra("ID_CONNECTION_EXTRA", idConnection);
        return intent;
    }/**
     * Create Intent of Activity for BAM redirect credential update
     * @return Intent of the activity
     */
    public static Intent newIntent(@NonNull Context context, BankViewModel bankViewModel,  AuthenticationTypeEnum authenticationType, String idQueue, String idConnection, @NonNull String authorisationId) {
        // The bank extra is present, so init takes the redirect branch, then hands the
        // authorisation id to the presenter.
        Intent intent = new Intent(context, AggregSynchroCredentialsActivity.class);
        intent.putExtra("BANK_EXTRA", bankViewModel);
        intent.putExtra("AUTH_TYPE_EXTRA", authenticationType);
        intent.putExtra("QUEUE_ID_EXTRA", idQueue);
        intent.putExtra("ID_CONNECTION_EXTRA", idConnection);
        intent.putExtra("ID_AUTHORISATION_ID_EXTRA", authorisationId);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Intent intent = getIntent();
        // With a bank, the redirect fields are filled; with or without one, the authorisation id
        // is looked at.
        if(IntentCompat.getParcelableExtra(intent, "BANK_EXTRA", BankViewModel.class) != null){
            // The extra is read a second time to store it; the check above guarantees that it is
            // non-null here.
            mBankViewModel = IntentCompat.getParcelableExtra(intent, "BANK_EXTRA", BankViewModel.class);
            // The type may still be null if the caller passed none, and then
            // loadSynchronisationStatus uses the default polling.
            mAuthenticationType = (AuthenticationTypeEnum) intent.getSerializableExtra("AUTH_TYPE_EXTRA");
            mIdQueue = intent.getStringExtra("QUEUE_ID_EXTRA");
            mIdConnection = intent.getStringExtra("ID_CONNECTION_EXTRA");
        }
        String authorisationId = intent.getStringExtra("ID_AUTHORISATION_ID_EXTRA");
        // TextUtils.isEmpty treats null and "" alike, so the presenter only ever receives a
        // non-empty id.
        if(!TextUtils.isEmpty(authorisationId)){
            getPresenter().defineAuthorisationId(authorisationId);
        }

    }






    @NonNull
    @Override
    public AggregSynchroCredentialsPresenter instantiatePresenter() {
        return new AggregSynchroCredentialsPresenter();
    }

    @Override
    public int getSynchronizationType() {
        // Returns 2 here, against 0 in the add-bank screen.
        return 2;
    }

    @Override
    public void onSynchronizationStepChange(SynchronisationAnimStep synchronizationStep) {
        // A step with no entry gives null and is skipped without updating the display.
        Pair<Integer, Float> stepInfos = stepsInfo.get(synchronizationStep);
        if (stepInfos != null) { // shouldn't be null
            displayAnimationStepInfo(stepInfos.first, stepInfos.second);
        }
    }

    @Override
    public void onSynchronizationSuccess() {
        // On lance la synthese
        SynthesisActivity.startActivity(this);
        // Finishing removes the progress screen, so Back from the synthesis does not return to it.
        finish();
    }

    /**
     * Lance la récupération de l'état de la synchro auprès du webservice de manière périodique
     */
    @Override
    public void loadSynchronisationStatus() {
        // The type is only set when a bank extra exists, so mBankViewModel is non-null in the
        // redirect branch; a null type safely fails equals.
        if (AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.equals(mAuthenticationType)) {
            super.loadSynchronisationStatus(mBankViewModel.getBankId(), getNameFromAuthenticationModes(mBankViewModel, mAuthenticationType), mIdQueue,
                    mIdConnection);
        } else {
            super.loadSynchronisationStatus();
        }
    }


    /**
     * Returns the name of the first mode whose type matches, or "" when the list is null or
     * nothing matches. It is reached only with a non-null redirect type.
     */
    public final String getNameFromAuthenticationModes(BankViewModel mBankViewModel, AuthenticationTypeEnum authenticationType){
        List<AggregModeAuthentification> authenticationModes = mBankViewModel.getAuthenticationModes();
        if(authenticationModes != null){
            for (AggregModeAuthentification authenticationMode : authenticationModes){
                if(authenticationType.getType().equals(authenticationMode.getType())){
                    return authenticationMode.getNom();
                }
            }
        }
        return "";
    }

    @NonNull
    @Override
    public List<AggregModeAuthentification> getAuthenticationModesSelected() {
        // Always empty, whatever bank was passed in.
        return Collections.emptyList();
    }

    @Override
    public void displayBankAccounts(@NonNull SettingAddAccountListViewModel settingAddAccountListViewModel) {

    }

    @Override
    public void displayNoNewBankAccounts(String bankName) {

    }

    @Override
    public AuthenticationTypeEnum getAuthenticationType() {
        return null;
    }

    @Override
    public void navigateToCredentialAuthentificationEmbedded() {

    }
}
