/*
 * Holds a contact's name, company and phone numbers; toString concatenates all three, with spaces
 * removed from the phone numbers.
 */
package fr.caldetro.android.customerarea.models.paylib

class ContactModel(val name: String, val companyName: String, val phoneNumbers: List<String>) {

    override fun toString(): String {
        var phones = ""
        phoneNumbers.forEach { phones += it }
        return name + companyName + phones.replace(" ", "")
    }
}
