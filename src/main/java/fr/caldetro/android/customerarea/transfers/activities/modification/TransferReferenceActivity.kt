/*
 * Lets the user edit a transfer's reference and hands the updated transfer back as the activity
 * result. onCreate reads the transfer before building the views, and initContentView pre-fills the
 * field from it. Each edit goes through validate, which also enables or disables the next button.
 * Pressing next copies the field text onto the transfer, returns it with RESULT_OK and finishes.
 * The result uses this class's own extra key, so callers read it with getTempTransferInfo and
 * recognise it with isActivityResult.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity
import fr.caldetro.android.customerarea.utils.setTextDiacriticsInsensitiveAutomatically
import fr.caldetro.simba.edittext.EditTextView

class TransferReferenceActivity : BaseActivityNoPresenter(), EditTextView.Listener {
    private lateinit var info: TempTransferInfo
    private lateinit var referenceText: EditTextView
    private lateinit var nextButton: Button

    //region Cycle de vie de l'activité
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read first, since initContentView uses it to pre-fill the field; a missing transfer
        // stops creation with IllegalArgumentException.
        info = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_TEMP_TRANSFER_INFO,
            TempTransferInfo::class.java
        )
            ?: throw IllegalArgumentException("Missing temp transfer info in intent")

        setContentView(R.layout.activity_transfer_reference)
        initBackground(android.R.id.content)

        initToolbar(
            R.id.toolbar,
            2,
            R.string.new_transfer
        ).setCloseButtonListener {
            // The tag matches the one TransferPasswordInputActivity uses, but onClick here reacts
            // to the button pressed regardless of tag.
            DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
        }

        initContentView()
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Virement_Etranger_hors_SEPA::Saisie_Reference")
    }

    //region Initialisation des vues
    fun initContentView() {
        referenceText = findViewById(R.id.transfer_reference_name_input)
        nextButton = findViewById(R.id.transfer_reference_next_button)

        // Bouton pour validation
        nextButton.setOnClickListener { forResultFinishActivity() }

        referenceText.listener = this
        setTextDiacriticsInsensitiveAutomatically(referenceText.textInput)

        // A null or empty stored reference leaves the field as the layout sets it.
        if (!TextUtils.isEmpty(info.userReferenceTransfer)) {
            referenceText.text = info.userReferenceTransfer
        }
    }
    //endregion

    fun forResultFinishActivity() {
        // The field text replaces the stored reference even when empty, which clears it.
        info.userReferenceTransfer = referenceText.text
        val intent =
            Intent().apply {
                putExtra(EXTRA_TEMP_TRANSFER_INFO, info)
            }
        setResult(RESULT_OK, intent)
        finish()
    }
    //endregion

    //region EditText.Listener Implementation
    /**
     * Listener appelé à chaque modification faite dans l'EditTextView de référence du virement
     *
     * @param text Texte
     * @return `true` si le texte est vide ou une combinaison de lettres
     * non accentués et des chiffres `false` sinon
     */
    public override fun validate(text: String): Boolean {
        val isEmptyString = text.isEmpty()
        // Examples: "  Rent 42 " matches; "   " fails because a letter or digit must follow the
        // leading spaces; any accented letter or punctuation fails. The empty string fails the
        // regex but is accepted on its own.
        val isValid = text.matches(REFERENCE_REGEX.toRegex())
        // Le bouton est activé si le texte est valide ou vide (pour l'effacer)
        nextButton.isEnabled = isValid || isEmptyString

        return isEmptyString || isValid
    }

    public override fun closeButtonClicked() {
        // Do nothing
    }
    //endregion

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        when (which) {
            DialogInterface.BUTTON_POSITIVE -> TransferHomeActivity.backToActivity(this)

            // The neutral button only dismisses; other buttons are left to the superclass call
            // above.
            DialogInterface.BUTTON_NEUTRAL -> dialog.dismiss()
        }
    }

    companion object {
        // Expression régulière ajoutant la possibilité d'avoir des espaces vides en début et fin de chaine
        private const val REFERENCE_REGEX = "^\\s*[\\da-zA-Z][\\da-zA-Z\\s]*$"
        /**
         * Differs from TransferBaseModificationActivity's key, so intents for this screen must be
         * built with newIntent and read with getTempTransferInfo here.
         */
        private const val EXTRA_TEMP_TRANSFER_INFO = "info"

        @JvmStatic
        fun newIntent(
            context: Context,
            info: TempTransferInfo
        ): Intent {
            val i = Intent(context, TransferReferenceActivity::class.java).apply {
                putExtra(EXTRA_TEMP_TRANSFER_INFO, info)
            }
            return i
        }

        @JvmStatic
        fun getTempTransferInfo(data: Intent): TempTransferInfo {
            // Uses !!, so a result without the transfer throws NullPointerException rather than
            // the IllegalArgumentException raised in onCreate.
            return IntentCompat.getParcelableExtra(
                data,
                EXTRA_TEMP_TRANSFER_INFO,
                TempTransferInfo::class.java
            )!!
        }

        @JvmStatic
        fun isActivityResult(requestCode: Int) =
            requestCode == 2002
    }
}
