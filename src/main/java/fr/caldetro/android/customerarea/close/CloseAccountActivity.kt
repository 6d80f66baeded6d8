/*
 * Shows the account-closing screen and rebuilds its button area from the states of
 * CloseAccountViewModel.uiFormState. The Initial state fills the two text blocks, Loading and Hide
 * toggle the progress dialog, and each result or error picks which buttons show and how much
 * bottom padding the scroller gets. The advisor buttons get one shared listener at creation, while
 * the schedule-meeting listener is replaced by each display method because its action depends on
 * the state. The retry button of the error drawer calls isAppointmentAccess, which can emit new
 * states that pass through handleUiState again.
 */
package fr.caldetro.android.customerarea.close

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.close.CloseAccountViewModel.CloseAccountFromUiState
import fr.caldetro.android.customerarea.widget.TitleSeparator
import kotlinx.coroutines.launch

class CloseAccountActivity : BaseActivityNoPresenter() {

    companion object {
        @JvmField
        val TAKE_MEETING_URI: Uri = Uri.parse("lcl://appointment?nature=14&motif=505")

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, CloseAccountActivity::class.java)
        }
    }

    val closeAccountViewModel: CloseAccountViewModel by viewModels()

    /**
     * Each view is looked up on first access, so none may be read before setContentView in
     * onCreate.
     */
    val recyclerView: ScrollView by lazy { findViewById(R.id.close_account_scroller) }
    val titleBlocFirst: TextView by lazy { findViewById(R.id.close_account_description_bloc_1_title) }
    val descriptionBlocFirst: TextView by lazy { findViewById(R.id.close_account_description_bloc_1_description) }
    val titleBlocSecond: TitleSeparator by lazy { findViewById(R.id.close_account_description_bloc_2_title) }
    val descriptionBlocSecond: TextView by lazy { findViewById(R.id.close_account_description_bloc_2_description) }
    val containerButtons: View by lazy { findViewById(R.id.close_account_buttons_container) }
    val scheduleMeetingButton: View by lazy { findViewById(R.id.close_account_schedulemeeting) }
    val contactMyAdvisorButton: View by lazy { findViewById(R.id.close_account_contact_my_advisor_button) }
    val contactMyAdvisorButtonAsPrimary: View by lazy { findViewById(R.id.close_account_contact_my_advisor_button_primary) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_close_account)
        initToolbar(R.id.activity_close_account_toolbar, 2, R.string.close_account_title)

        xitiManager.sendPage("Fermeture_Compte::::Accueil")

        initListerToContactAdvisor()
        initializeFlowListening()
    }

    /**
     * The primary and secondary advisor buttons share one listener, so both send the same tracking
     * action and open the same screen.
     */
    fun initListerToContactAdvisor() {
        val listener = View.OnClickListener {
            xitiManager.sendAction("Fermeture_Compte::Accueil::Clic_Contacter_Conseiller")
            AdvisorActivity.startActivity(this, 1, true)
        }

        contactMyAdvisorButtonAsPrimary.setOnClickListener(listener)
        contactMyAdvisorButton.setOnClickListener(listener)
    }

    fun initializeFlowListening() {
        // repeatOnLifecycle stops collecting below STARTED and starts a new collection on each
        // return to STARTED, so the handlers may run again for a state already shown; they only
        // set texts, visibility, padding and listeners, so re-running them gives the same screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                closeAccountViewModel.uiFormState.collect { handleUiState(it) }
            }
        }
    }

    fun handleUiState(newUiState: CloseAccountFromUiState) {
        // Error leads to the same layout and retry drawer as Result.SuccessWithError.
        when (newUiState) {
            is CloseAccountFromUiState.Initial -> initCmsContent(newUiState)
            is CloseAccountFromUiState.Result -> handleResultUiState(newUiState)
            is CloseAccountFromUiState.Loading -> showProgressDialog()
            is CloseAccountFromUiState.Hide -> hideProgressDialog()
            is CloseAccountFromUiState.Error -> displayScheduleMeetingWithError()
        }
    }

    fun handleResultUiState(newResultUiState: CloseAccountFromUiState.Result) {
        when (newResultUiState) {
            is CloseAccountFromUiState.Result.Success -> displayScheduleMeeting()
            is CloseAccountFromUiState.Result.SuccessWithBloopError -> displayScheduleMeetingWithBloopError(newResultUiState)
            is CloseAccountFromUiState.Result.SuccessWithError -> displayScheduleMeetingWithError()
            is CloseAccountFromUiState.Result.SuccessWithoutAppointment -> displayContactMyAdvisorOnly()
        }
    }

    /**
     * titre2 goes to the title property of the TitleSeparator rather than to a TextView text.
     */
    fun initCmsContent(newUiState: CloseAccountFromUiState.Initial) {
        titleBlocFirst.text = newUiState.titre1
        descriptionBlocFirst.text = newUiState.description1
        titleBlocSecond.title = newUiState.titre2
        descriptionBlocSecond.text = newUiState.description2
    }

    /**
     * Only one button is visible, so the smaller 100 dp padding is used.
     */
    fun displayContactMyAdvisorOnly() {
       updatePaddingLess()
        contactMyAdvisorButtonAsPrimary.visibility = View.VISIBLE
        contactMyAdvisorButton.visibility = View.GONE
        scheduleMeetingButton.visibility = View.GONE
        containerButtons.visibility = View.VISIBLE
    }

    /**
     * Both buttons are visible, so the larger 180 dp padding is used.
     */
    fun displayScheduleMeeting() {
        updatePaddingPlus()
        scheduleMeetingButton.setOnClickListener {
            xitiManager.sendAction("Fermeture_Compte::Accueil::Clic_Prendre_RDV")
            startActivity(DeeplinkActivity.createIntent(this, TAKE_MEETING_URI))
        }
        contactMyAdvisorButtonAsPrimary.visibility = View.GONE
        contactMyAdvisorButton.visibility = View.VISIBLE
        scheduleMeetingButton.visibility = View.VISIBLE
        containerButtons.visibility = View.VISIBLE
    }

    /**
     * The layout matches displayContactMyAdvisorOnly; the drawer set up for schedule meeting shows
     * the state's own errorMessage, and this handler also hides the progress dialog itself.
     */
    fun displayScheduleMeetingWithBloopError(successWithBloopErrorState: CloseAccountFromUiState.Result.SuccessWithBloopError) {
        updatePaddingLess()
        scheduleMeetingButton.setOnClickListener {
            xitiManager.sendAction("Fermeture_Compte::Accueil::Clic_Prendre_RDV")
            displayCustomErrorDrawer(successWithBloopErrorState.errorMessage)
        }
        contactMyAdvisorButtonAsPrimary.visibility = View.VISIBLE
        contactMyAdvisorButton.visibility = View.GONE
        scheduleMeetingButton.visibility = View.GONE
        containerButtons.visibility = View.VISIBLE
        hideProgressDialog()
    }

    /**
     * Tapping schedule meeting opens the drawer with the default message, whose retry button asks
     * the view model to check appointment access again.
     */
    fun displayScheduleMeetingWithError() {
        updatePaddingPlus()
        scheduleMeetingButton.setOnClickListener {
            xitiManager.sendAction("Fermeture_Compte::Accueil::Clic_Prendre_RDV")
            displayCustomErrorDrawer()
        }
        contactMyAdvisorButtonAsPrimary.visibility = View.GONE
        contactMyAdvisorButton.visibility = View.VISIBLE
        scheduleMeetingButton.visibility = View.VISIBLE
        containerButtons.visibility = View.VISIBLE
    }

    // Bottom padding in dp, converted to pixels
    fun updatePaddingLess() {
        val scale = resources.displayMetrics.density
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, (100 * scale).toInt())
    }

    /**
     * Same conversion with 180 dp, e.g. 360 px at density 2.0; used when two buttons are stacked.
     */
    fun updatePaddingPlus() {
        val scale = resources.displayMetrics.density
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, (180 * scale).toInt())
    }

    /**
     * A null message, the default for the generic error path, falls back to the
     * error_appointment_message string.
     */
    fun displayCustomErrorDrawer(aMessage: String? = null) {
        val defaultErrorMessage = getString(R.string.error_appointment_message)
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_oups)
            .setMessage(aMessage ?: defaultErrorMessage)
            .setPositiveButton(getString(R.string.retry))
            .setCancelable(true)
            .create()
            .show(supportFragmentManager, "TAG_CLOSE_ACCOUNT_DRAWER")
    }

    /**
     * Only the positive (retry) button starts a new appointment-access check; every other button
     * is left to the base handling called first.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            closeAccountViewModel.isAppointmentAccess()
        }
    }
}
