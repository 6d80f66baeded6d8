/*
 * Shows the user's saved profiles in a pager for a third-party request taken from the launching
 * intent. Picking a profile opens the personal-code screen, and the add item opens the login
 * screen, both through one result launcher that closes this screen when the launched screen
 * returns RESULT_OK. In onCreate, initViews reads the request and sets up the pager, a logout
 * delegate is created, and only then does the presenter start loading profiles. The presenter
 * calls back into displayProfiles and into the pending-operation starters, and each of those
 * starters first hides the progress dialog.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.viewpager.widget.ViewPager

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.ListProfilesAdapter
import fr.caldetro.android.customerarea.app2app.App2AppLogoutDelegate
import fr.caldetro.android.customerarea.app2app.backToTpp
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.models.TppRequest
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppProfileSelectionContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppProfileSelectionPresenter
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import fr.caldetro.android.customerarea.dsp2.preconnexion.AFPreConnexionPendingOperationsActivity
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationActivity
import fr.caldetro.android.customerarea.utils.UIUtils

import morpho.ccmid.sdk.data.Transaction

/**
 * App2App business class.
 *
 * This activity handles profile selection for App2App process.
 * It allows a user to select the desired profile then going to [App2AppPersonalCodeActivity].
 */
class App2AppProfileSelectionActivity : BaseActivity<App2AppProfileSelectionPresenter>(), App2AppProfileSelectionContract.View {

    val tppMessageTextView by lazy {
        findViewById<TextView>(R.id.tv_tpp_message)
    }
    val profilesPagerView by lazy {
        findViewById<ViewPager>(R.id.user_profile_pager)
    }
    val cancelButton by lazy {
        findViewById<TextView>(R.id.tv_cancel)
    }
    val profilesAdapter by lazy {
        ListProfilesAdapter(this, true)
    }
    val tppRequest by lazy {
        // The `!!` throws if the intent lacks this extra; the key must stay the same as the one
        // written in newIntent.
        IntentCompat.getParcelableExtra(intent, "EXTRA_TPP_REQUEST", TppRequest::class.java)!!
    }
    /**
     * The launcher is registered as a property initializer, so it exists before the activity is
     * started, which the Activity Result API requires; any other result code leaves this screen
     * open.
     */
    private val loginLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Authentication succeeded: this screen is no longer needed.
            finish()
        }
    }

    // region Activity lifecycle

    override fun instantiatePresenter() = App2AppProfileSelectionPresenter()

    override fun isConnectedActivity() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app2app_profile_selection)

        initViews()

        // logoutToAisp runs right away on the new delegate, before the presenter starts loading
        // profiles.
        logoutDelegate = App2AppLogoutDelegate(this).also { it.logoutToAisp() }

        presenter.loadProfiles(null, false, false)
    }

    // endregion

    // region Profile adapter

    override fun displayProfiles(profiles: MutableList<Profile>?, selectedPosition: Int, autoClick: Boolean) {
        profilesAdapter.setProfiles(profiles)

        // The pager only moves when there is something to show and it is not already on the
        // requested page, so an empty or null list leaves the position alone.
        if (!profiles.isNullOrEmpty() && profilesPagerView.currentItem != selectedPosition) {
            profilesPagerView.setCurrentItem(selectedPosition)
        }
    }

    override fun onProfileItemClick(profile: Profile?) {
        profile?.let {
            // A null profile is ignored, and the personal-code screen gets the profile's name, its
            // identifier and the same request.
            loginLauncher.launch(App2AppPersonalCodeActivity.newIntent(context, it.name, it.identifier, tppRequest))
        }
    }

    override fun onProfileItemLongClick(profileItem: Profile?) = Unit

    override fun startPendingDetailOperationActivity(transaction: Transaction, userIdentifier: String) {
        hideProgressDialog()
        startActivity(PendingDetailOperationActivity.newIntent(this, transaction, userIdentifier))
    }

    override fun startPendingOperationsActivity(transactions: List<AFPreConnexion>) {
        hideProgressDialog()
        startActivity(AFPreConnexionPendingOperationsActivity.newIntent(this, transactions))
    }

    override fun onAddNewProfileItemClick() {
        loginLauncher.launch(App2AppLoginActivity.newIntent(this, tppRequest))
    }

    // endregion

    fun initViews() {
        initToolbar(R.id.toolbar, 0, R.string.aisp_authentication)
        // The AISP context gets the access message and every other context gets the transfer
        // message, with the request's tppName filled into either one.
        tppMessageTextView.text = getString(
            if (tppRequest.context == App2AppContext.AISP) {
                R.string.aisp_tpp_ask_access
            } else {
                R.string.pisp_tpp_asks_transfer
            }, tppRequest.tppName
        )
        profilesPagerView.adapter = profilesAdapter
        // With clipToPadding off, the pages next to the current one are drawn inside the side
        // padding, so they peek in at the edges.
        profilesPagerView.clipToPadding = false
        // Set width of Profile items so that the center card occupies 1/2 of the screen width.
        UIUtils.getScreenWidth(this).let { screenWidth ->
            (screenWidth / 4).let {
                // A quarter of the screen width is used as padding on each side. For example, on a
                // 1080-pixel screen that is 270 per side, which leaves 540 for the centre card.
                profilesPagerView.setPaddingRelative(it, 0, it, 0)
            }
        }
        cancelButton.setOnClickListener {
            backToTpp(tppRequest.redirectUri)
        }
    }

    // region Utils

    companion object {
        /**
         * The extra key is a literal that must match the one read by the tppRequest property; the
         * splash screen reads the same key.
         */
        fun newIntent(context: Context, tppRequest: TppRequest): Intent {
            return Intent(context, App2AppProfileSelectionActivity::class.java).also {
                it.putExtra("EXTRA_TPP_REQUEST", tppRequest)
            }
        }
    }

    // endregion Utils
}
