/*
 * Lets the user enter or edit a free-text reference for an in-progress transfer passed in the
 * "info" extra, and returns the edited transfer to the caller. Each text change goes both to the
 * presenter through checkReference and to the local onTextMotifChanged check. That check enables
 * or disables the next button and switches the line under the field between a neutral hint style
 * and an error style. Pressing next writes the text into the transfer, sets it as a RESULT_OK
 * result and finishes. Callers launch with newIntent, match request code 2002 with
 * isActivityResult and read the transfer back with getTempTransferInfo.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferReferenceContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferReferencePresenter

class TransferReferenceActivity : BaseActivity<TransferReferencePresenter>(), TransferReferenceContract.View {

    private lateinit var info: TempTransferInfo
    private lateinit var clearButton: ImageView
    private lateinit var nextButton: Button
    private lateinit var referenceText: EditText
    private lateinit var separator: View
    private lateinit var textInfos: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must carry a TempTransferInfo under "info"; if it is absent, the non-null
        // cast throws.
        info = intent.getParcelableExtra("info") as TempTransferInfo

        setContentView(R.layout.activity_transfer_reference)

        initBackground(android.R.id.content)
        initToolbar(R.id.toolbar, 3, R.string.new_transfer)
                .setCloseButtonListener(View.OnClickListener { DialogManager().showStopNewTransferDialog(this@TransferReferenceActivity) })

        initContentView()
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Virement_Etranger_hors_SEPA::Saisie_Reference")
    }

    private fun initContentView() {
        referenceText = findViewById(R.id.transfer_reference_name_input)
        nextButton = findViewById(R.id.transfer_reference_next_button)
        clearButton = findViewById(R.id.transfer_reference_clear_name_button)
        separator = findViewById(R.id.transfer_reference_separator)
        textInfos = findViewById(R.id.activity_transfer_reference_text_view)

        nextButton.setOnClickListener { forResultFinishActivity() }
        // Clearing the text fires the watcher below with an empty string, which enables the next
        // button and restores the hint style.
        clearButton.setOnClickListener { referenceText.setText(null) }

        // Fires on every change, including the programmatic setText calls for the clear button and
        // for the prefill below.
        referenceText.addTextChangedListener(object : LightTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(text, start, before, count)
                presenter.checkReference(text.toString())
                onTextMotifChanged(text.toString())
            }
        })

        // Prefills only when the transfer already holds a non-empty reference; the setText call
        // runs the watcher, so the prefilled value is validated and styled like typed text.
        if (!TextUtils.isEmpty(info.referenceTransfer)) {
            referenceText.setText(info.referenceTransfer)
            showClearButton(referenceText.text.isNotEmpty())
        }
    }

    override fun instantiatePresenter() = TransferReferencePresenter()

    protected fun onTextMotifChanged(text: String) {

        // Empty text counts as acceptable, so the button stays enabled with the hint shown.
        // Examples: "AB 12" and " 1a" match (leading whitespace is allowed), so the button is
        // enabled; "A-1" and "é" fail, so it is disabled with the error text.
        val acceptedMotifLength = text.isNotEmpty()
        // Must start with a letter or digit, then only letters, digits and whitespace
        val alphanumericPattern = Regex("^\\s*[\\da-zA-Z][\\da-zA-Z\\s]*$").matches(text)
        nextButton.isEnabled = alphanumericPattern || !acceptedMotifLength

        if (acceptedMotifLength && !alphanumericPattern) {
            showErrorMessage(R.string.error_name_alphanumeric_character)
        } else {
            showInfosMessage()
        }
    }

    /**
     * Neutral style: white at reduced alpha (0.3 for the separator, 0.5 for the text) with the
     * standard hint. Both styles set alpha explicitly because each overwrites what the other left.
     */
    protected fun showInfosMessage() {
        val color = ContextCompat.getColor(this, R.color.white)
        separator.run {
            setBackgroundColor(color)
            alpha = 0.3f
        }

        textInfos.run {
            setTextColor(color)
            alpha = 0.5f
            setText(R.string.transfer_reference_hint)
        }
    }

    /**
     * Error style: burnt sienna at full alpha on both separator and text, showing the given string
     * resource in place of the hint.
     */
    protected fun showErrorMessage(@StringRes message: Int) {

        val color = ContextCompat.getColor(this, R.color.burnt_sienna)

        separator.run {
            setBackgroundColor(color)
            alpha = 1.0f
        }

        textInfos.run {
            setTextColor(color)
            alpha = 1.0f
            setText(message)
        }
    }

    /**
     * Stores the raw text, including any whitespace the pattern allows. This is reachable only
     * while the button is enabled, that is, for empty or matching text.
     */
    private fun forResultFinishActivity() {

        info.referenceTransfer = referenceText.text.toString()

        val resultIntent = Intent()
        resultIntent.putExtra("info", info)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Part of the contract's view interface; also called directly after prefilling, using GONE so
     * the hidden button takes no space.
     */
    override fun showClearButton(visible: Boolean) {
        clearButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context, info: TempTransferInfo): Intent {
            val intent = Intent(context, TransferReferenceActivity::class.java)
            intent.putExtra("info", info)
            return intent
        }

        @JvmStatic
        fun getTempTransferInfo(data: Intent) = data.getParcelableExtra("info") as TempTransferInfo

        /**
         * Returns true only for request code 2002, letting a caller match this screen's result in
         * onActivityResult.
         */
        @JvmStatic
        fun isActivityResult(requestCode: Int) = requestCode == 2002
    }
}
