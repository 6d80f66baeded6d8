/*
 * Screen opened through newIntent with an EligibleViewModel that offers two choices: the register
 * button starts the presenter's un-enrollment, and the ignore button starts an init. A successful
 * un-enroll finishes with RESULT_OK and the INIT_AF flag. A successful init opens the waiting
 * screen for a result, which is then passed back unchanged to this screen's caller. Errors that
 * exhaust the retries end in the logout error flow, and the toolbar close button asks for
 * confirmation before logging out.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.AlertDialogListener

import kotlin.jvm.JvmStatic

class ChangePhoneActivity : CloudCardActivity<ChangePhonePresenter>(),
    BaseInitEnrollmentContract.View, View.OnClickListener {

    private lateinit var eligibleViewModel: EligibleViewModel

    override fun instantiatePresenter(): ChangePhonePresenter {
        return ChangePhonePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dsp2_connexion_change_phone)
        // The non-null assertion throws if the activity was started without the EXTRA_ELIGIBLE
        // parcelable that newIntent adds.
        eligibleViewModel = intent.extras?.getParcelable<EligibleViewModel>(EXTRA_ELIGIBLE)!!

        initToolbar()
        initViews()
        initListeners()
    }

    private fun initViews() {
        findViewById<LottieAnimationView>(R.id.shield_anim).playAnimation()
    }

    private fun initListeners() {
        findViewById<TextView>(R.id.btn_register).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_ignorer).setOnClickListener(this)
    }

    private fun initToolbar() {
        // Closing from the toolbar asks for confirmation first; only the positive answer logs out,
        // and the negative one leaves the user on this screen.
        val dismissListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                val listener = object : AlertDialogListener {
                    override fun onClickPositive() {
                        logoutDelegate.logout()
                    }

                    override fun onClickNegative() {
                        // Do nothing
                    }
                }
                DialogManager()
                    .showDisconnectStrongAuthentication(this@ChangePhoneActivity, listener)
            }
        }
        initToolbar(R.id.toolbar, 7, getString(R.string.dsp2_security))
            .setCloseButtonListener(dismissListener)
    }

    override fun showErrorTechnicalPopup() {
        hideProgressDialog()
        // Hands off to the shared logout-on-error handling with a generic Throwable and the
        // default message source, after clearing the progress dialog shown by onClick.
        super.onErrorLogout(Throwable(), WSErrorMsgSource.DEFAULT)
    }

    override fun navigateEnrollment() {
        hideProgressDialog()
        setResult(Activity.RESULT_OK, Intent().putExtra(INIT_AF, true))
        finish()
    }

    override fun navigateWaitingScreen(requestId: String?, uid: String?) {
        // Keeps the device name and adds the request id and uid returned by the init call.
        startActivityForResult(
            WaitingScreenActivity.newIntent(
                context,
                EligibleViewModel.build(eligibleViewModel.deviceName, requestId, uid),
                false,
            ),
            REQUEST_CODE_ENROLLMENT
        )
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // Both buttons show progress before calling the presenter; navigateEnrollment or
                // showErrorTechnicalPopup hides it.
                R.id.btn_register -> {
                    showProgressDialog()
                    presenter.postDesenrolement()
                }
                R.id.btn_ignorer -> {
                    showProgressDialog()
                    presenter.postInit()
                }
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the waiting-screen result is relayed to the caller; other request codes get just
        // the superclass handling.
        if (requestCode == REQUEST_CODE_ENROLLMENT) {
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {

        private const val EXTRA_ELIGIBLE = "EXTRA_ELIGIBLE"

        const val INIT_AF: String = "EXTRA_FORECE_INIT_AF"

        private const val REQUEST_CODE_ENROLLMENT = 531

        @JvmStatic
        fun newIntent(context: Context, eligibleViewModel: EligibleViewModel): Intent {
            val intent = Intent(context, ChangePhoneActivity::class.java)
            intent.putExtra(EXTRA_ELIGIBLE, eligibleViewModel)
            return intent
        }
    }
}
