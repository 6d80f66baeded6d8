/*
 * Base for the transfer modification screens. It inflates a shared layout, lets the subclass fill
 * the content container, then builds the toolbar from the subclass's title and close-button
 * choice. The pending transfer travels under EXTRA_TEMP_TRANSFER_INFO: createIntent writes it, and
 * it is read back from this screen's own intent or, through onActivityResult, from a returned
 * result intent.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity

abstract class TransferBaseModificationActivity<P : BasePresenter<*>> : BaseActivity<P>() {
    /**
     * Lazy, so the intent is read on first access; the value is false unless the four-argument
     * createIntent set it.
     */
    val isEditMode: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_EDIT_MODE, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_base_modification)
        initBackground(R.id.activity_transfer_modification_main_layout)
        // The layout must be set before the container lookup, and subclasses receive that
        // container before the toolbar is built.
        initViews(findViewById(R.id.activity_transfer_modification_content_container))
        initToolbar()
    }

    /**
     * Reads the transfer from the intent on every call and throws IllegalArgumentException when it
     * is missing; getBeneficiaryArea goes through the same path.
     */
    fun parseBundleData(): TempTransferInfo {
        return getTempTransferInfo(intent)
    }

    fun getBeneficiaryArea(): TempTransferInfo.BeneficiaryArea {
        return parseBundleData().beneficiaryArea
    }

    abstract fun showToolbarCloseButton(): Boolean

    abstract fun onToolbarCloseClickAction()

    abstract fun initViews(containerLayout: ViewGroup?)

    @get:StringRes
    abstract val toolbarTitle: Int

    private fun initToolbar() {
        // showToolbarCloseButton is asked twice, once for the toolbar variant and once for the
        // listener, so an implementation should give the same answer both times.
        val toolbar = initToolbar(
            R.id.activity_transfer_modification_toolbar, if (showToolbarCloseButton())
                3 else 2, toolbarTitle
        )
        if (showToolbarCloseButton()) {
            toolbar.setCloseButtonListener { onToolbarCloseClickAction() }
        }
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // Any dialog's positive button leads back to TransferHomeActivity, whatever its tag.
        if (which == DialogInterface.BUTTON_POSITIVE) TransferHomeActivity.backToActivity(this)
    }

    companion object {
        const val EXTRA_TEMP_TRANSFER_INFO = "TempTransferInfo"
        const val EXTRA_IS_EDIT_MODE = "IsEditMode"

        fun createIntent(
            context: Context,
            tempInfo: TempTransferInfo,
            activity: Class<*>
        ): Intent {
            val i = Intent(context, activity).apply {
                putExtra(EXTRA_TEMP_TRANSFER_INFO, tempInfo)
            }
            return i
        }

        fun createIntent(
            context: Context,
            tempInfo: TempTransferInfo,
            activity: Class<*>,
            isEditMode: Boolean
        ): Intent {
            val i = Intent(context, activity).apply {
                putExtra(EXTRA_TEMP_TRANSFER_INFO, tempInfo)
                putExtra(EXTRA_IS_EDIT_MODE, isEditMode)
            }
            return i
        }

        /**
         * Expects a result intent that uses the same key; one without the transfer throws
         * IllegalArgumentException.
         */
        fun onActivityResult(data: Intent): TempTransferInfo {
            return getTempTransferInfo(data)
        }

        private fun getTempTransferInfo(data: Intent): TempTransferInfo {
            return IntentCompat.getParcelableExtra(
                data,
                EXTRA_TEMP_TRANSFER_INFO,
                TempTransferInfo::class.java
            )
                ?: throw IllegalArgumentException("Missing temp transfer info in intent")
        }
    }
}
