/*
 * Shows the strong-authentication enrollment tutorial screen and hands the enrollment flow to
 * RegisterTutorialPresenter. The launching intent carries a mandatory flag and an
 * AuthentificationForte. The flag hides the "not now" button and blocks back navigation, while the
 * auth object gates registration and is forwarded to RenamePhoneActivity. Tapping OK shows a
 * progress dialog and asks the presenter for eligibility. The presenter answers through the View
 * callbacks, which open the no-phone dialog, launch the rename screen with request code 1, or log
 * out, and a RESULT_OK from that screen is passed back to this activity's caller before it
 * finishes.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.dialogs.CustomDialog
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.utils.SettingsUtils

class RegisterTutorialActivity : BaseActivity<RegisterTutorialPresenter>(), RegisterTutorialContract.View {

    /**
     * Built anew by initDialogNoPhone on each showNoPhoneErrorDialog call, so it must be assigned
     * before any access or lateinit throws.
     */
    private lateinit var dialog: CustomDialog

    companion object {
        private const val EXTRA_FORCE_ENROLEMENT = "is_mandatory"
        const val EXTRA_AUTH = "extra_auth"
        @JvmStatic
        fun newIntent(context: Context, isMandatory: Boolean, auth: AuthentificationForte): Intent {
            val intent = Intent(context, RegisterTutorialActivity::class.java)
            intent.putExtra(EXTRA_FORCE_ENROLEMENT, isMandatory)
            intent.putExtra(EXTRA_AUTH, auth)
            return intent
        }
    }

    override fun instantiatePresenter(): RegisterTutorialPresenter {
        return RegisterTutorialPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dsp2_register_tutorial)
        initToolbar()
        initViews()
    }

    private fun initViews() {
        findViewById<LottieAnimationView>(R.id.shield_anim).playAnimation()

        // When enrollment is mandatory the user has no way to skip. Otherwise "not now" cancels
        // back to the caller through close().
        if (intent.getBooleanExtra(EXTRA_FORCE_ENROLEMENT, false)) {
            findViewById<View>(R.id.btn_dsp2_register_tutorial_not_now).visibility = View.GONE
        } else {
            findViewById<View>(R.id.btn_dsp2_register_tutorial_not_now).setOnClickListener { close() }
            findViewById<View>(R.id.btn_dsp2_register_tutorial_not_now).visibility = View.VISIBLE
        }

        val deviceName: String = SettingsUtils.getDeviceName(contentResolver)
        findViewById<TextView>(R.id.description).text = String.format(getString(R.string.dsp2_register_tutorial_desc), deviceName)

        findViewById<View>(R.id.btn_dsp2_know_more).setOnClickListener {
            openExplanations()
        }

        findViewById<View>(R.id.btn_dsp2_register_tutorial_ok).setOnClickListener {
            val auth: AuthentificationForte = intent.getParcelableExtra(EXTRA_AUTH)!!
            val isForceEnrollement = intent.getBooleanExtra(EXTRA_FORCE_ENROLEMENT, false)

            if (!isForceEnrollement) {
                // Registration goes ahead only when bloopAFCK is not false (true or null) and
                // topCTRLRisque is exactly false. For example, bloopAFCK = true with topCTRLRisque
                // = null logs out. Mandatory enrollment skips this check.
                if (auth.bloopAFCK == false || auth.topCTRLRisque != false) {
                    onErrorLogout(Throwable(), WSErrorMsgSource.DEFAULT)
                } else {
                    registerNow()
                }
            } else {
                registerNow()
            }

        }
    }

    private fun initToolbar() {
        val listener = object : AlertDialogListener {
            override fun onClickPositive() {
                logoutDelegate.logout()
            }

            override fun onClickNegative() {

            }
        }
        initToolbar(R.id.toolbar, 7, getString(R.string.dsp2_security))
                .setCloseButtonListener { DialogManager().showDisconnectStrongAuthentication(this, listener) }
    }

    /**
     * Back is swallowed while enrollment is mandatory, so the screen can only be left through the
     * OK flow or the toolbar close dialog.
     */
    override fun onBackPressed() {
        if (!intent.getBooleanExtra(EXTRA_FORCE_ENROLEMENT, false)) {
            super.onBackPressed()
        }
    }

    private fun close() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun registerNow() {
        showProgressDialog()
        presenter.getEligibility()
    }

    private fun openExplanations() {
        startActivity(ExplanationActivity.newIntent(this))
    }

    /**
     * Hides the progress dialog shown by registerNow before this dialog appears. The positive
     * button opens the dialer and the negative button dismisses the dialog.
     */
    override fun showNoPhoneErrorDialog() {
        hideProgressDialog()

        initDialogNoPhone()
        val listener = object : AlertDialogListener {
            override fun onClickPositive() {
                callAdvisor()
            }

            override fun onClickNegative() {
                dialog.dismiss()
            }
        }
        dialog.setCancelable(true)
        dialog.setListener(listener)
        dialog.show(supportFragmentManager, "enrolement_no_phone_dialog")
    }

    override fun showRenamePhone(viewModel: EligibilityViewModel) {
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(RenamePhoneActivity.newIntent(this, viewModel, intent.getParcelableExtra(EXTRA_AUTH)!!), 1)
    }

    private fun callAdvisor() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + getString(R.string.default_advisor_phone))
        startActivity(intent)
    }

    override fun showErrorAndLogout() {
        hideProgressDialog()
        onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful rename ends this screen with RESULT_OK. Any other result leaves the
        // tutorial open.
        if (requestCode == 1 && resultCode == RESULT_OK){
            setResult(resultCode)
            finish()
        }
    }

    private fun initDialogNoPhone() {
        val title: String = getString(R.string.dialog_no_phone_title)
        val desc: String = getString(R.string.dialog_no_phone_desc)
        val buttonPositive: String = getString(R.string.dialog_no_phone_call_action)
        val buttonNegative: String = getString(R.string.dialog_no_phone_cancel)

        dialog = CustomDialog.newInstance(title, desc, buttonPositive, buttonNegative, R.drawable.ico_erreur)
    }


}
