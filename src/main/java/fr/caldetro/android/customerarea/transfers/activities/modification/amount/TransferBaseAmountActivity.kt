/*
 * Provides the amount-entry form shared by the add and edit screens, acting as the View half of
 * TransferBaseAmountContract. Text typed into the AmountLayout goes to presenter.onAmountChanged,
 * and the presenter answers through the view methods: formatted amount, ceiling hint, button
 * state, max-amount error, motif or recap navigation. The validate button calls checkAmount, which
 * asks the presenter to validate and says whether this is the edit screen. Results from the recap
 * and motif screens are pushed back into the presenter. Pressing back returns the presenter's
 * current transferInfo as RESULT_OK.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.amount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.annotation.IdRes

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.managers.BackgroundManager
import fr.caldetro.android.customerarea.transfers.activities.TransferRecapActivity
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity
import fr.caldetro.android.customerarea.transfers.activities.modification.motifs.TransferAddMotifActivity
import fr.caldetro.android.customerarea.transfers.presentations.contracts.modification.TransferBaseAmountContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferAmountPresenter
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.views.edittexts.amountLayout.AmountLayout
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

abstract class TransferBaseAmountActivity : TransferBaseModificationActivity<TransferAmountPresenter>(), TransferBaseAmountContract.View {
    private lateinit var errorPlaceHolder: WSErrorPlaceHolderView
    private lateinit var mAmountEditText: AmountLayout
    private lateinit var mExternalNoticeView: TextView
    /**
     * It is protected so subclasses can relabel it, but it is only usable after initViews has run.
     */
    protected lateinit var mValidateButton: Button
    private lateinit var viewFlipper: ViewFlipper

    /**
     * These SEPA pages are sent in addition to any pages a subclass sends in its own onResume.
     */
    override fun onResume() {
        super.onResume()

        // Tracking for SEPA and non-SEPA foreign transfers
        if (getBeneficiaryArea() == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA) {
            xitiManager.sendPage("Operations::Virement_Etranger_hors_SEPA::Saisie_Montant")
        }

        if (getBeneficiaryArea() == TempTransferInfo.BeneficiaryArea.INSIDE_SEPA) {
            xitiManager.sendPage("Operations::Virement_SEPA::Saisie_Montant")
        }
    }

    override fun instantiatePresenter(): TransferAmountPresenter {
        // The presenter is seeded from the TempTransferInfo carried in the launching intent.
        return TransferAmountPresenter(parseBundleData())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This enabled callback, bound to this activity's lifecycle, replaces the default back
        // handling so that back also returns data.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
    }

    /**
     * Back counts as success: the caller gets RESULT_OK carrying whatever transferInfo the
     * presenter holds at that moment. The keyboard is hidden first so it does not stay over the
     * previous screen.
     */
    fun onBackInvoked() {
        KeyboardHelper.hideSoftInputFromWindow(this@TransferBaseAmountActivity)
        val tempTransferInfo = presenter.transferInfo
        // The intent only carries the result and is never started, so naming the abstract class
        // here is harmless.
        val transferAmountActivityResultData = createIntent(
            this@TransferBaseAmountActivity,
            tempTransferInfo,
            TransferBaseAmountActivity::class.java
        )
        setResult(Activity.RESULT_OK, transferAmountActivityResultData)
        finish()
    }

    @CallSuper
    override fun initViews(containerLayout: ViewGroup?) {
        // The layout is attached into containerLayout before initViews() looks up ids; without
        // that, every findViewById would fail. Subclasses must call super before touching the
        // views.
        LayoutInflater.from(this).inflate(R.layout.include_transfer_amount, containerLayout, true)
        initViews()
    }

    override fun initBackground(@IdRes rootView: Int) {
        val back: View = findViewById(rootView)
        BackgroundManager.setBackground(back)
    }

    override fun displayTransferMaxAmountError(maxAmount: String) {
        // The maxAmount string is inserted as given into the message. The dialog's action opens
        // the advisor deeplink while this screen stays open.
        DialogUtils.showGenericDialogErrorWithIconAndTitle(
            this, getString(R.string.oups),
            getString(R.string.transfer_amount_error_exceed_max_amount, maxAmount),
            {
                val advisorDeeplink = "lcl://conseiller"
                this@TransferBaseAmountActivity.startActivity(
                    DeeplinkActivity.createIntent(
                        this@TransferBaseAmountActivity,
                        DeeplinkHelper.buildDeeplink(advisorDeeplink)
                    )
                )
            },
            getString(R.string.contact_your_advisor),
        )
    }

    override fun showFormattedAmount(formattedAmount: String) {
        mAmountEditText.setText(formattedAmount)
    }

    override fun showTransferCeilingAmount(transferCeilingAmount: String?) {
        // Resets the flipper to its first child, the same child initViews shows at start.
        viewFlipper.displayedChild = 0
        var text: CharSequence = ""
        // For example, null or "" leaves text empty and the notice GONE, while a value like "1
        // 000" fills the PAYLIB or default hint and makes the notice VISIBLE.
        if (!transferCeilingAmount.isNullOrEmpty()) {
            val textResource = if (presenter.transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
                R.string.transfer_modification_hint_paylib_max_amount
            } else {
                R.string.transfer_modification_hint_max_amount
            }
            text = getString(textResource, transferCeilingAmount)
        }

        mExternalNoticeView.text = text
        mExternalNoticeView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun setContinueButtonEnabled(enabled: Boolean) {
        mValidateButton.isEnabled = enabled
    }

    override fun onAmountChanged(amount: String) {
        presenter.onAmountChanged(amount)
    }

    override fun goToTransferRecap() {
        // The answer comes back through onActivityResult below.
        TransferRecapActivity.startActivityForResult(this, presenter.transferInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The recap branch is tried first and accepts null data, while the motif branch needs
        // non-null data. Both feed updateTempTransferInfo so edits made downstream are kept, and
        // any other request code is ignored.
        when {
            TransferRecapActivity.isActivityBackResult(requestCode, data) -> {
                TransferRecapActivity.getActivityBackResult(data)?.let { onActivityBackResult ->
                    presenter.updateTempTransferInfo(onActivityBackResult)
                }
            }
            TransferAddMotifActivity.isActivityResult(requestCode) && data != null -> {
                TransferAddMotifActivity.onActivityResult(data)?.let { transferInfo ->
                    presenter.updateTempTransferInfo(transferInfo)
                }
            }
        }
    }

    override fun goToMotif() {
        // The title depends only on beneficiaryArea, not on this screen's toolbarTitle, and
        // isEditMode is always false.
        val title = if (presenter.transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            R.string.paylib_toolbar_title
        } else {
            R.string.transfer_add_screen_title
        }
        TransferAddMotifActivity.startActivityForResult(
            this,
            presenter.transferInfo,
            isEditMode = false,
            screenTitle = title
        )
    }

    fun initViews() {
        mValidateButton = findViewById<Button>(R.id.activity_transfer_amount_next_button)
            .apply {
                // A click only triggers validation; the enabled state is controlled separately
                // through setContinueButtonEnabled.
                setOnClickListener { checkAmount() }
            }

        viewFlipper = findViewById<ViewFlipper>(R.id.activity_transfer_amount_viewFlipper)
            .apply {
                visibility = View.VISIBLE
                displayedChild = 0
            }

        errorPlaceHolder = findViewById(R.id.activity_transfer_amount_errorPlaceHolderView)
        mExternalNoticeView = findViewById(R.id.activity_transfer_amount_external_notice)

        mAmountEditText = findViewById<AmountLayout>(R.id.activity_transfer_amount_input)
            .apply {
                // Domestic transfers allow more integer digits than other areas
                setIntegerMaxLength(if (getBeneficiaryArea() == TempTransferInfo.BeneficiaryArea.FRANCE_MONACO) 8 else 5)
                // Every change is passed on as a raw string, and parsing is left to the presenter.
                setAmountChangedListener(object : AmountLayout.OnAmountChangedListener {
                    override fun onAmountChanged(amount: String) {
                        presenter.onAmountChanged(amount)
                    }
                })
            }
    }

    fun checkAmount() {
        // The flag is true only when this is a TransferEditAmountActivity, so the add screen
        // always passes false.
        presenter.maybeValidateAmount(this@TransferBaseAmountActivity is TransferEditAmountActivity)
    }
}
