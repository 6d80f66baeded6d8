/*
 * Builds the list of device contacts that have at least one phone number accepted by
 * PhoneUtils.isElligibleForPaylib, ordered by display name. Each contact row triggers its own
 * phone query. Only contacts that keep a number trigger a further organization query for the
 * company name. All queries run synchronously on the calling thread.
 */
package fr.caldetro.android.customerarea.managers

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import fr.caldetro.android.customerarea.models.paylib.ContactModel
import fr.caldetro.android.customerarea.utils.PhoneUtils
import javax.inject.Inject

class ContactsManager @Inject
constructor(val context: Context) {
    // Uses the application context's resolver, so the manager does not depend on the lifetime of
    // the given context.
    private var contentResolver: ContentResolver = this.context.applicationContext.contentResolver

    fun getContacts(): List<ContactModel> {
        val contacts: MutableList<ContactModel> = mutableListOf()
        val contactsCursor = this.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null,
            null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )

        // A null contacts cursor ends the loop at once and yields an empty list.
        while (contactsCursor != null && contactsCursor.moveToNext()) {
            val id = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID))
            val phones = this.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " LIKE ?",
                arrayOf(id),
                null
            )

            val phonesNumbers = mutableListOf<String>()
            while (phones != null && phones.moveToNext()) {
                // A null number is replaced by an empty string before the eligibility check.
                val phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: ""
                if (PhoneUtils.isElligibleForPaylib(phoneNumber)) {
                    phonesNumbers.add(phoneNumber)
                }
            }

            val userName = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
            // Contacts without eligible numbers are dropped, so their company lookup is skipped.
            if (phonesNumbers.isNotEmpty()) {
                val companyName = getCompanyName(id)
                val contact = ContactModel(userName, companyName, phonesNumbers)
                contacts.add(contact)
            }

            phones?.close()
        }

        contactsCursor?.close()

        return contacts
    }

    // Any exception during the lookup turns the company name into an empty string.
    private fun getCompanyName(contactId: String) = try {
        val whereNameParams = arrayOf(contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
        val nameCursor = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            null,
            ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
            whereNameParams,
            null
        )

        // Only the first matching organization row's DATA1 is used, and no match gives an empty
        // string.
        val companyName = if (nameCursor?.moveToFirst() == true) {
            nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.Data.DATA1)) ?: ""
        } else ""

        nameCursor?.close()
        companyName
    }
    catch (e: Exception) {
        ""
    }
}
