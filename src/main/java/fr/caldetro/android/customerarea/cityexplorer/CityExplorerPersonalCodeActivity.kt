/*
 * Asks for the personal code, then has the presenter either activate or deactivate the offer,
 * depending on the EXTRA_ACTIVATE flag of the intent. The presenter gets two callbacks. Success
 * ends the screen with the flag echoed in the result. Failure clears the typed code and shows the
 * network error. The view model and the flag are read from the intent at each use, not kept in
 * fields.
 */
package fr.caldetro.android.customerarea.cityexplorer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity

/**
 * Personal code step of the city explorer offer: the code typed confirms the activation or the
 * deactivation of the offer of the card; on success the screen closes with RESULT_OK.
 */
class CityExplorerPersonalCodeActivity : NewAbstractPasswordActivity<CityExplorerPersonalCodePresenter>() {

    companion object {
        const val EXTRA_CITY_EXPLORER_VIEW_MODEL = "EXTRA_CITY_EXPLORER_VIEW_MODEL"
        const val EXTRA_ACTIVATE = "EXTRA_ACTIVATE"

        @JvmStatic
        fun newIntent(context: Context, viewModel: CityExplorerDataViewModel, activate: Boolean): Intent =
            Intent(context, CityExplorerPersonalCodeActivity::class.java)
                .putExtra(EXTRA_CITY_EXPLORER_VIEW_MODEL, viewModel)
                .putExtra(EXTRA_ACTIVATE, activate)
    }

    /**
     * This is null when the intent lacks the extra, and onPasswordFilled then does nothing.
     */
    private val viewModel: CityExplorerDataViewModel?
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_CITY_EXPLORER_VIEW_MODEL, CityExplorerDataViewModel::class.java)

    /**
     * Activation is assumed when the extra is missing.
     */
    private val activate: Boolean
        get() = intent.getBooleanExtra(EXTRA_ACTIVATE, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.toolbar, 2, R.string.city_explorer)
    }

    override fun instantiatePresenter(): CityExplorerPersonalCodePresenter = CityExplorerPersonalCodePresenter()

    override fun hideForgottenPassword(): Boolean = true

    override fun showFingerprint(): Boolean = true

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        // Without a view model, no request is sent and no progress dialog is shown.
        val model = viewModel ?: return
        showProgressDialog()
        if (activate) {
            // Only the encrypted code is sent; the plain code is not used here.
            presenter.activateCityExplorer(model, encryptedPwd, ::onCityExplorerUpdated, ::onCityExplorerError)
        } else {
            presenter.deactivateCityExplorer(model, encryptedPwd, ::onCityExplorerUpdated, ::onCityExplorerError)
        }
    }

    private fun onCityExplorerUpdated() {
        hideProgressDialog()
        // The result carries the flag back so the caller knows which of the two changes was made.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACTIVATE, activate))
        finish()
    }

    private fun onCityExplorerError(throwable: Throwable) {
        hideProgressDialog()
        // The typed code is cleared so it can be entered again after the error.
        resetPassword()
        showNetworkError(throwable)
    }
}
