/*
 * Screen where the user accepts or refuses the terms of use. Accept records a tracking action,
 * shows a progress dialog and asks the presenter to validate. The presenter then calls
 * displayPostCGU, which opens PostLoginActivity. Refuse and the system back press both open a
 * confirmation dialog; confirming logs the user out and cancelling leaves the screen as it is. The
 * PDF button flips the view to its document page and adds the PDF fragment.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.fragments.authentication.CGUValidationPdfFragment;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.CGUValidationContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.CGUValidationPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

public class CGUValidationActivity extends BaseActivity<CGUValidationPresenter> implements CGUValidationContract.View {

	/**
	 * Static launcher that stores the flag under the extra key
	 * "extra_comingFromGetContractAfterAf".
	 */
	public static void startActivity(Activity activity, boolean comingFromGetContractAfterAf) {
		activity.startActivity(new Intent(activity, CGUValidationActivity.class)
			.putExtra("extra_comingFromGetContractAfterAf", comingFromGetContractAfterAf));
	}

	@NonNull
	@Override
	public CGUValidationPresenter instantiatePresenter() {
		return new CGUValidationPresenter();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, including a return from the background, so the page view is
		// recorded each time.
		getXitiManager().sendPage("Mentions_Legales::Accueil");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The callback is enabled from creation and tied to this activity's lifecycle. Back
		// therefore never closes the screen directly and leads to the same refusal dialog as the
		// refuse button.
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				onBackInvoked();
			}
		};

		getOnBackPressedDispatcher().addCallback(this, callback);

		// The layout must be set before initToolbar and initViews, because both look up views by
		// id.
		setContentView(R.layout.activity_cgs);

		initToolbar(R.id.activity_cgs_toolbar, 0, R.string.conditions_generales);

		initViews();
	}

	public final void onBackInvoked() {
		onRefuseCGSClick();
	}


	public final void initViews() {

		findViewById(R.id.cgs_accept).setOnClickListener(v -> onAcceptCGSClick());

		findViewById(R.id.cgs_refuse).setOnClickListener(v -> onRefuseCGSClick());

		findViewById(R.id.cgs_pdf).setOnClickListener(v -> {

			((ViewFlipper) findViewById(R.id.activity_cgs_viewFlipper)).setDisplayedChild(1);

			FragmentHelper.showFragment(this, new CGUValidationPdfFragment(), true);

			getXitiManager().sendPage("Connexion::Creation_Profil::Affichage_CGU");
		});
	}

	public final void onAcceptCGSClick() {
		// Accept CGU to access to the app
		getXitiManager().sendAction("Connexion::Creation_Profil::Affichage_CGU::Clic_J_accepte");
		// The progress dialog is shown before the presenter call, so the user sees the wait during
		// validation.
		showProgressDialog();
		getPresenter().validateCGU();
	}

	public final void onRefuseCGSClick() {

		getXitiManager().sendAction("Connexion::Creation_Profil::Affichage_CGU::Clic_Je_Refuse");
		getXitiManager().sendPage("Connexion::Creation_Profil::PopUp_Refus_CGU");

		DialogUtils.showAlertDialog(new AlertDialogListener() {
			@Override
			public void onClickPositive() {
				getXitiManager().sendAction("Connexion::Creation_Profil::PopUp_Refus_CGU::Clic_Refus");
				// Refusal is confirmed only through this positive button, which ends the session
				// through logoutDelegate.
				logoutDelegate.logout();
			}

			@Override
			public void onClickNegative() {
				//Nothing to do
			}
		}, this, R.string.pdf_refuse_popup_text, R.string.confirmer_maj, R.string.annuler_maj);

	}

	@Override
	public void displayPostCGU() {
		// Reached through CGUValidationContract.View once the presenter has validated the terms;
		// this activity is not finished here.
		startActivity(PostLoginActivity.newIntent(this, ""));
	}

	@Override
	public boolean isConnectedActivity() {
		return false;
	}
}
