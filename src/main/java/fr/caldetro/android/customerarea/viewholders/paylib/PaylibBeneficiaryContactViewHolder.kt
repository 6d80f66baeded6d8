/*
 * Shows a contact row with a name and at most two phone numbers, filling the second line only when
 * the contact has two or more numbers.
 */
package fr.caldetro.android.customerarea.viewholders.paylib

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.paylib.ContactModel

class PaylibBeneficiaryContactViewHolder(val container: View) :
    RecyclerView.ViewHolder(container) {


    private val name = container.findViewById<TextView>(R.id.paylib_beneficiary_contact_name)
    private val phoneNumber1 =
        container.findViewById<TextView>(R.id.paylib_beneficiary_phone_number1)
    private val phoneNumber2 =
        container.findViewById<TextView>(R.id.paylib_beneficiary_phone_number2)


    fun bind(contact: ContactModel) {
        name.text = contact.name
        // Numbers beyond the second are ignored, so a contact with three numbers shows only
        // numbers[0] and numbers[1].
        if (contact.phoneNumbers.size >= 2) {
            phoneNumber1.text = contact.phoneNumbers[0]
            phoneNumber2.text = contact.phoneNumbers[1]
            phoneNumber2.visibility = View.VISIBLE
        } else if (contact.phoneNumbers.isNotEmpty()) {
            phoneNumber1.text = contact.phoneNumbers[0]
            // With exactly one number, the second line is hidden.
            phoneNumber2.visibility = View.GONE
        } else {
            // With no numbers, both lines are cleared so a reused holder shows none of a previous
            // contact's numbers.
            phoneNumber1.text = ""
            phoneNumber2.text = ""
        }
    }
}
