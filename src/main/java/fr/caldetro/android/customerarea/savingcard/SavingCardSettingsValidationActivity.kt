/*
 * Asks the user for their password or fingerprint to confirm a saving-card setting change, and
 * hands the encrypted password back to the caller. The caller picks the wording through newIntent,
 * which stores a TitleType ordinal. Both title methods read that ordinal back. onPasswordFilled
 * returns it under RESULT_ENCRYPTED_PWD with RESULT_OK, then finishes.
 */
package fr.caldetro.android.customerarea.savingcard

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter

class SavingCardSettingsValidationActivity : NewAbstractPasswordActivity<EmptyPresenter>() {

    companion object {
        private const val EXTRA_PASSWORD_TITLE_RES = "EXTRA_PASSWORD_TITLE_RES"

        /**
         * The caller reads the encrypted password from the result intent under this key after
         * RESULT_OK.
         */
        const val RESULT_ENCRYPTED_PWD = "RESULT_ENCRYPTED_PWD"

        /**
         * Stores the ordinal, not the name, so the when branches in both title methods must
         * compare against the same TitleType ordering.
         */
        fun newIntent(context: Context, titleType: TitleType): Intent =
            Intent(context, SavingCardSettingsValidationActivity::class.java)
                .putExtra(EXTRA_PASSWORD_TITLE_RES, titleType.ordinal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(R.id.toolbar, 2, R.string.card_saving_settings_activity_title)
    }

    override fun instantiatePresenter(): EmptyPresenter = EmptyPresenter()

    /**
     * A missing extra falls back to ACTIVATE, while an int outside the three ordinals throws. For
     * example, DEACTIVATE is stored as 1 and selects the deactivate wording.
     */
    @StringRes
    override fun getPasswordTitle(): Int = when (
        intent.getIntExtra(
            EXTRA_PASSWORD_TITLE_RES,
            TitleType.ACTIVATE.ordinal
        )
    ) {
        TitleType.ACTIVATE.ordinal -> R.string.card_saving_validation_code_activate
        TitleType.DEACTIVATE.ordinal -> R.string.card_saving_validation_code_deactivate
        TitleType.UPDATE.ordinal -> R.string.card_saving_validation_code_update
        else -> throw IllegalArgumentException("Title type not found")
    }

    /**
     * Uses an empty name when there is no current profile, instead of failing.
     */
    override fun getDescription(): String =
        context.getString(R.string.fill_pwd_profil_name, presenter.userSession.currentProfile?.name.orEmpty())

    /**
     * Uses the same ordinal lookup and ACTIVATE fallback as getPasswordTitle, but returns the
     * fingerprint prompt wording.
     */
    @StringRes
    override fun getFingerPrintTitle(): Int = when (
        intent.getIntExtra(
            EXTRA_PASSWORD_TITLE_RES,
            TitleType.ACTIVATE.ordinal
        )
    ) {
        TitleType.ACTIVATE.ordinal -> R.string.card_saving_validation_fingerprint_activate
        TitleType.DEACTIVATE.ordinal -> R.string.card_saving_validation_fingerprint_deactivate
        TitleType.UPDATE.ordinal -> R.string.card_saving_validation_fingerprint_update
        else -> throw IllegalArgumentException("Title type not found")
    }

    override fun onPasswordFilled(
        password: String,
        encryptedPwd: String,
        loginType: Int
    ) {
        // Only the encrypted form leaves the activity; the plain password and loginType are not
        // put in the result.
        setResult(RESULT_OK, Intent().putExtra(RESULT_ENCRYPTED_PWD, encryptedPwd))
        finish()
    }

    override fun hideForgottenPassword(): Boolean = true

    override fun showFingerprint(): Boolean = true

    /**
     * Entry order fixes the ordinals that newIntent stores and that the title methods match, so
     * reordering entries changes which text is shown.
     */
    enum class TitleType {
        ACTIVATE,
        DEACTIVATE,
        UPDATE
    }
}
