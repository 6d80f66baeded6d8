/*
 * Enumerates the contexts a risk session can be opened for, each with a string value and a flag.
 * The flag shouldCallNotifyUserActivity defaults to false and is set only for QRCODE, CRCCODE and
 * LOGIN.
 */
package fr.caldetro.android.customerarea.core.talratia

enum class TalratiaContext(
    val value: String,
    val shouldCallNotifyUserActivity: Boolean = false
) {
    QRCODE("qrcode", shouldCallNotifyUserActivity = true),
    CRCCODE("crccode", shouldCallNotifyUserActivity = true),
    LOGIN("login", shouldCallNotifyUserActivity = true),
    ENROLL("enroll"),
    ADD_PAYEE("add payee"),
    TRANSACTION("transaction"),
    MODIFY_OPTION("modify_options"),
    RETRIEVE_TRANSACTIONS("retrieve_transactions")
}
