/*
 * Drives the progress screen shown while a bank is being added to aggregation. init reads the bank
 * and the optional redirect parameters from the launching Intent, and loadSynchronisationStatus
 * then picks the redirect or the default polling from them. Each step change is looked up in
 * stepsInfo to show a message and a progress percentage. On success it sends a tracking page,
 * drops cached credit data, opens the account-selection screen and closes itself. When embedded
 * credentials are requested it ends the animation and opens the credentials screen 3 s later.
 */
package fr.caldetro.android.customerarea.activities.banks;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.listeners.LightAnimatorListener;
import fr.caldetro.android.customerarea.models.aggregation.SynchronisationAnimStep;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroAddBankPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.SettingAddAccountListViewModel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

/**
 * Agrégation - BAM - Comptes
 */
public class AggregSynchroAddBankActivity extends AggregSynchroActivity<AggregSynchroAddBankPresenter> {

	/**
	 * Maps each animation step to a pair of message string resource and progress percentage, e.g.
	 * LOAD_PROGRESS shows the patience message at 50. The table is static and is filled once in
	 * the block below, so all instances share it.
	 */
	public static final EnumMap<SynchronisationAnimStep, Pair<Integer, Float>> stepsInfo = new EnumMap<>(
		SynchronisationAnimStep.class);

	static {

		stepsInfo.put(SynchronisationAnimStep.START,
			new Pair<>(R.string.aggregation_synchro_connecting_to_bank, 13.0F));
		stepsInfo.put(SynchronisationAnimStep.LOAD_START,
			new Pair<>(R.string.aggregation_synchro_retrieving_accounts, 30.0F));
		stepsInfo.put(SynchronisationAnimStep.LOAD_PROGRESS,
			new Pair<>(R.string.aggregation_synchro_patience, 50.0F));
		stepsInfo.put(SynchronisationAnimStep.LOAD_END,
			new Pair<>(R.string.aggregation_synchro_wait_to_discover_synthesis, 80.0F));
		stepsInfo.put(SynchronisationAnimStep.END,
			new Pair<>(R.string.aggregation_synchro_add_bank_congratulations, 100.0F));
	}

	/**
	 * Set from BANK_EXTRA in init and read for the bank id and authentication modes, then passed
	 * on to the next screens.
	 */
	public BankViewModel mBankViewModel;

	/**
	 * Null when the bank-only newIntent was used, which makes loadSynchronisationStatus take its
	 * default branch.
	 */
	public AuthenticationTypeEnum mAuthenticationType;

	/**
	 * Null for a bank-only launch; used only by the redirect polling.
	 */
	public String mIdQueue;

	/**
	 * Null for a bank-only launch; used by the redirect polling and passed to the embedded
	 * credentials screen.
	 */
	public String mIdConnection;

	/**
	 * Create Intent of Activity for bank auth
	 *
	 * @return Intent of the activity
	 */
	public static Intent newIntent(@NonNull Context context, BankViewModel bankViewModel) {
		Intent intent = new Intent(context, AggregSynchroAddBankActivity.class);
		// Only the bank is stored, so init reads null for the type, queue and connection extras.
		intent.putExtra("BANK_EXTRA", bankViewModel);
		return intent;
	}

	/**
	 * Create Intent of Activity for redirect auth
	 *
	 * @return Intent of the activity
	 */
	public static Intent newIntent(@NonNull Context context, BankViewModel bankViewModel,  AuthenticationTypeEnum authenticationType, String idQueue, String idConnection) {
		Intent intent = new Intent(context, AggregSynchroAddBankActivity.class);
		// The extra keys written here must match the ones init reads.
		intent.putExtra("BANK_EXTRA", bankViewModel);
		intent.putExtra("AUTH_TYPE_EXTRA", authenticationType);
		intent.putExtra("QUEUE_ID_EXTRA", idQueue);
		intent.putExtra("ID_CONNECTION_EXTRA", idConnection);
		return intent;
	}


	@Override
	public void init(@Nullable Bundle savedInstanceState) {
		super.init(savedInstanceState);

		Intent intent = getIntent();
		// The class-taking IntentCompat call gives the typed extra on every Android version, or
		// null if it is absent.
		mBankViewModel = IntentCompat.getParcelableExtra(intent, "BANK_EXTRA", BankViewModel.class);
		mAuthenticationType = (AuthenticationTypeEnum) intent.getSerializableExtra("AUTH_TYPE_EXTRA");
		mIdQueue = intent.getStringExtra("QUEUE_ID_EXTRA");
		mIdConnection = intent.getStringExtra("ID_CONNECTION_EXTRA");
	}

	/**
	 * Lance la récupération de l'état de la synchro auprès du webservice de manière périodique
	 */
	@Override
	public void loadSynchronisationStatus() {
		// Calling equals on the constant keeps a null type safe: it just falls to the default
		// polling.
		if (AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.equals(mAuthenticationType)) {
			super.loadSynchronisationStatus(mBankViewModel.getBankId(), getNameFromAuthenticationModes(mBankViewModel, mAuthenticationType), mIdQueue,
				mIdConnection);
		} else {
			super.loadSynchronisationStatus();
		}
	}

	@NonNull
	@Override
	public AggregSynchroAddBankPresenter instantiatePresenter() {
		return new AggregSynchroAddBankPresenter();
	}

	@Override
	public int getSynchronizationType() {
		// Returns 0 here, while the credential-update screen returns 2.
		return 0;
	}

	@Override
	public void onSynchronizationStepChange(SynchronisationAnimStep synchronizationStep) {
		// A step absent from the table yields null, and then nothing is displayed.
		Pair<Integer, Float> stepInfos = stepsInfo.get(synchronizationStep);
		if (stepInfos != null) { // shouldn't be null
			displayAnimationStepInfo(stepInfos.first, stepInfos.second);
		}
	}

	@Override
	public void onSynchronizationSuccess() {
		getXitiManager().sendPage("Agregation::Ajout_Banque::Banque_Ajoutee");
		// Cached credit data is cleared before moving on to the account list.
		getPresenter().getCachesProvider().getSessionCache().getCreditCacheApollo().clearCredits();
		startActivity(AggregAddBankAccountsActivity.newIntent(this, mBankViewModel, mAuthenticationType));
		// Finishing removes this screen from the back stack, so Back does not return to the
		// finished animation.
		finish();
	}

	@Override
	public void displaySynchronizationError(AggregSynchroStatusEnum status) {
		super.displaySynchronizationError(status);
		// The base error display runs first, then the error page is tracked.
		getXitiManager().sendPage("Agregation::Ajout_Banque::Erreur_Connexion");
	}

	@Override
	public void displayBankAccounts(@NonNull SettingAddAccountListViewModel settingAddAccountListViewModel) {

	}

	@Override
	public void displayNoNewBankAccounts(String bankName) {

	}

	@Override
	public AuthenticationTypeEnum getAuthenticationType() {
		return mAuthenticationType;
	}

	/**
	 * Scans the bank's modes and returns the name of the first one whose type equals
	 * authenticationType's type, e.g. modes [A type "1", B type "2"] with type "2" give B's name.
	 * A null list or no match gives "". It is only called from the redirect branch, so
	 * authenticationType is non-null there.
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
		List<AggregModeAuthentification> aggregModeAuthentifications = mBankViewModel.getAuthenticationModesSelected();
		if(aggregModeAuthentifications == null) {
			// The immutable empty list stands in for null so that the @NonNull contract holds.
			aggregModeAuthentifications = Collections.emptyList();
		}
		return aggregModeAuthentifications;
	}

	@Override
	public void navigateToCredentialAuthentificationEmbedded() {
		// Without an animation view nothing happens and the credentials screen is not opened.
		if(animView != null){
			// Removing the existing listeners leaves this end listener as the only one fired by
			// endAnimation below.
			animView.removeAllAnimatorListeners();
			animView.addAnimatorListener(new LightAnimatorListener(){
				@Override
				public void onAnimationEnd(Animator animation) {
					//add a 3s delay before launching CredentialsActivity
					new Handler(Looper.getMainLooper()).postDelayed(AggregSynchroAddBankActivity.this::launchCredentialsActivity, 3000);
				}
			});
			// Ending the animation fires onAnimationEnd, which posts launchCredentialsActivity on
			// the main thread after 3000 ms.
			animView.endAnimation();
		}
	}


	/**
	 * Opens the credentials screen in embedded mode with the connection id from init, then
	 * finishes this screen.
	 */
	public final void launchCredentialsActivity(){
		//Launch the Embedded CredentialsActivity
		AggregCredentialsActivity.startActivityForAddBank(this, mBankViewModel, AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE, mIdConnection);
		finish();
	}


}
