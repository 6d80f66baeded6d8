/*
 * Callback contract for reporting a failed fingerprint login; both texts may be null.
 */
package fr.caldetro.android.customerarea.authentication.activities

interface BiometricListener {
    fun displayFingerprintLoginFail(error: String?, message: String?)
}
