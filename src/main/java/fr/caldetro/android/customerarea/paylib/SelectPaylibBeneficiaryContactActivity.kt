/*
 * Builds the contact list once from the presenter's contactManager. Each contact keeps only the
 * numbers PhoneUtils.isElligibleForPaylib accepts, and a contact left with none is dropped. The
 * search field filters the adapter. A tapped contact and a number returned by
 * AddPaylibBeneficiaryActivity both end in onBeneficiaryChosen. It writes the beneficiary into the
 * transfer object carried by the launching intent and opens the amount screen of the matching
 * flow. The intent must be built with newIntent so both extras are there.
 */
package fr.caldetro.android.customerarea.paylib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.view.View
import android.widget.EditText

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.paylib.PaylibBeneficiaryContactAdapter
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.android.customerarea.models.paylib.ContactModel
import fr.caldetro.android.customerarea.models.paylib.PaylibTransferModel
import fr.caldetro.android.customerarea.utils.PhoneUtils

import java.util.Locale

/**
 * Paylib beneficiary picked from the phone contacts (or typed, through AddPaylibBeneficiaryActivity).
 * Only numbers that can receive a Paylib payment are kept; the transfer then goes on to its
 * amount with the beneficiary set.
 */
class SelectPaylibBeneficiaryContactActivity : BaseActivity<SelectPaylibBeneficiaryContactPresenter>(),
    PaylibBeneficiaryContactAdapter.ItemListener {

    private val adapter = PaylibBeneficiaryContactAdapter(this)

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the screen is started, as the result API requires.
     */
    private val launchAddPaylibBeneficiary =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled screen, or one that returns no data, changes nothing and the contact
            // list stays open.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val phone = data.getStringExtra(AddPaylibBeneficiaryActivity.RESULT_PHONE)
                val name = data.getStringExtra(AddPaylibBeneficiaryActivity.RESULT_NAME)
                // Both values must be present. The returned name may still be an empty string,
                // since the typed screen does not check it.
                if (phone != null && name != null) onBeneficiaryChosen(name, phone)
            }
        }

    override fun instantiatePresenter() = SelectPaylibBeneficiaryContactPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transfers_activity_select_paylib_beneficiary_contact)
        initToolbar(R.id.select_paylib_contact_toolbar, 2, R.string.paylib_toolbar_title)
        findViewById<RecyclerView>(R.id.select_paylib_contact_recycler).apply {
            layoutManager = LinearLayoutManager(this@SelectPaylibBeneficiaryContactActivity)
            adapter = this@SelectPaylibBeneficiaryContactActivity.adapter
        }
        findViewById<EditText>(R.id.select_paylib_contact_search).addTextChangedListener(object : LightTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Each change filters on the whole current text of the field.
                adapter.filter.filter(s.toString())
            }
        })
        findViewById<View>(R.id.select_paylib_contact_other_number).setOnClickListener {
            launchAddPaylibBeneficiary.launch(AddPaylibBeneficiaryActivity.newIntent(this))
        }
        // For example, a contact with two numbers of which only one is eligible keeps that one,
        // and a contact with no eligible number is not listed.
        adapter.setContact(
            presenter.contactManager.getContacts()
                .map { ContactModel(it.name, it.companyName, it.phoneNumbers.filter(PhoneUtils::isElligibleForPaylib)) }
                .filter { it.phoneNumbers.isNotEmpty() }
                .toMutableList()
        )
        xitiManager.sendPage("Operations::Virement::Paylib::Choix_Contact")
    }

    override fun itemClicked(model: ContactModel) {
        // Duplicates are removed first, so a contact whose one number is stored twice is picked
        // directly instead of through a dialog.
        val numbers = model.phoneNumbers.distinct()
        // A blank personal name falls back to the company name; for example, name "" with company
        // "Acme" gives "Acme".
        val name = model.name.ifBlank { model.companyName }
        if (numbers.size == 1) {
            onBeneficiaryChosen(name, numbers[0])
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.transfers_paylib_choose_number)
                .setItems(numbers.toTypedArray()) { _, which -> onBeneficiaryChosen(name, numbers[which]) }
                .setNegativeButton(R.string.app_cancel, null)
                .show()
        }
    }

    /**
     * The number is stored in international form in the beneficiary IBAN field, as a Paylib
     * transfer expects, and the amount screen of the same flow (new or older one) opens.
     */
    private fun onBeneficiaryChosen(name: String, phone: String) {
        // The safe calls leave a missing model untouched; the name and the number as shown are set
        // on it when present.
        val paylibTransferModel = IntentCompat.getParcelableExtra(intent, EXTRA_PAYLIB_MODEL, PaylibTransferModel::class.java)
        paylibTransferModel?.name = name
        paylibTransferModel?.phoneNumber = phone
        // France is used as the default country for numbers without an international prefix, so
        // "06 12 34 56 78" becomes "+33612345678". A number that cannot be formatted gives an
        // empty string.
        val e164Phone = PhoneNumberUtils.formatNumberToE164(phone, Locale.FRANCE.country) ?: ""
        // The class of the transfer object picks the flow and its amount screen. Any other class,
        // or no transfer, opens nothing.
        when (val info = IntentCompat.getParcelableExtra(intent, EXTRA_TRANSFER_INFO, Parcelable::class.java)) {
            is fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo -> {
                info.beneficiaryName = name
                // The international number goes into the IBAN field because this transfer
                // identifies its beneficiary by phone.
                info.beneficiaryIban = e164Phone
                info.beneficiaryArea = fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo.BeneficiaryArea.PAYLIB
                // Only the newer transfer model is marked external here.
                info.beneficiaryExternal = true
                startActivity(
                    fr.caldetro.android.customerarea.transfers.activities.modification.amount.TransferAddAmountActivity.newIntent(this, info)
                )
            }
            is fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo -> {
                // The older model takes the same name, number and area, without the external flag.
                info.beneficiaryName = name
                info.beneficiaryIban = e164Phone
                info.beneficiaryArea = fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo.BeneficiaryArea.PAYLIB
                startActivity(
                    fr.caldetro.android.customerarea.activities.transfers.modification.amount.TransferAddAmountActivity.newIntent(this, info)
                )
            }
        }
    }

    companion object {
        private const val EXTRA_TRANSFER_INFO = "EXTRA_TRANSFER_INFO"
        private const val EXTRA_PAYLIB_MODEL = "EXTRA_PAYLIB_MODEL"

        /**
         * The transfer is the one of the calling flow: the new one (core.transfers.models) or the
         * older one (core.network.models.transfers).
         */
        @JvmStatic
        fun newIntent(context: Context, tempTransferInfo: Parcelable, paylibTransferModel: PaylibTransferModel): Intent =
            Intent(context, SelectPaylibBeneficiaryContactActivity::class.java)
                .putExtra(EXTRA_TRANSFER_INFO, tempTransferInfo)
                .putExtra(EXTRA_PAYLIB_MODEL, paylibTransferModel)
    }
}
