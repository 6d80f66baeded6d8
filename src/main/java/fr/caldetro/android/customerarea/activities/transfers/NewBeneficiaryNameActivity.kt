/*
 * Asks for the beneficiary name of a new transfer and then moves on to the next step. It overrides
 * the toolbar, view setup and name-validated hooks of AbstractBeneficiaryNameActivity. The
 * TempTransferInfo is read lazily from the "info" extra. The name field is capped at 35
 * characters. Outside OUTSIDE_SEPA, a top snackbar shows once to say the beneficiary is not saved.
 * Once a name is validated, it is stored in info and the beneficiary area chooses the next screen:
 * the country screen for OUTSIDE_SEPA, the amount screen for any other area.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.modification.amount.TransferAddAmountActivity
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.SnackBarHelper
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.utils.setMaxLength

class NewBeneficiaryNameActivity : AbstractBeneficiaryNameActivity<EmptyPresenter>() {

    companion object {
        fun newIntent(context: Context, info: TempTransferInfo) : Intent {
            val intent = Intent(context, NewBeneficiaryNameActivity::class.java)
            intent.putExtra("info", info)
            return intent
        }
    }

    /**
     * Guards showSnackBar so the snackbar appears at most once for this activity instance.
     */
    var snackBarDisplayed = false
    val info: TempTransferInfo by lazy {
        // The non-null cast means a missing "info" extra fails on first access, not at launch.
        intent.getParcelableExtra("info") as TempTransferInfo
    }

    override fun instantiatePresenter() = EmptyPresenter()

    override fun initToolbar() {
        // The close button opens the stop-new-transfer dialog.
        initToolbar(R.id.activity_add_beneficiary_name_toolbar, 3, R.string.new_transfer).apply {
            setCloseButtonListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    DialogManager().showStopNewTransferDialog(this@NewBeneficiaryNameActivity)
                }
            })
        }
    }

    override fun initViews() {
        super.initViews()

        // Limits the name input to 35 characters.
        findViewById<EditText>(R.id.activity_add_beneficiary_name_input).setMaxLength(35)

        // Any area other than OUTSIDE_SEPA shows the snackbar, including areas other than SEPA.
        if (info.beneficiaryArea != TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA) {
            showSnackBar()
        }
    }

    private fun showSnackBar() {
        if (!snackBarDisplayed) {
            val imgResIcon = R.drawable.ic_check
            // The check icon gets its own intrinsic bounds and a white SRC_IN tint. If the
            // drawable is not found, null is passed as the icon.
            val topSnackbarIcon = ContextCompat.getDrawable(this, imgResIcon)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
            }

            // The container is made visible before the top snackbar is attached to it.
            findViewById<View>(R.id.snackbar_container).visibility = View.VISIBLE

            SnackBarHelper.getTopSnackbar(
                findViewById<View>(R.id.snackbar_container),
                getString(R.string.toast_beneficiary_not_saved),
                R.color.light_sea_green,
                topSnackbarIcon,
                R.dimen.lcl_margin_tiny
            ).show()

            snackBarDisplayed = true
        }
    }

    override fun onNameValidated(name: String) {
        info.beneficiaryName = name

        // The same area test as in initViews: OUTSIDE_SEPA first collects a country, while any
        // other area goes straight to the amount.
        if (info.beneficiaryArea == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA) {
            startActivity(NewBeneficiaryCountryActivity.newIntent(this, info))
        } else {
            startActivity(TransferAddAmountActivity.newIntent(this, info))
        }
    }

}
