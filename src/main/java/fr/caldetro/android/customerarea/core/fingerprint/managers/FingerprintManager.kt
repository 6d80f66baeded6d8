package fr.caldetro.android.customerarea.core.fingerprint.managers

import android.content.Context
import androidx.biometric.BiometricPrompt
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.common.models.enums.TalratiaMalwareCheckState
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils
import fr.caldetro.android.customerarea.core.fingerprint.api.FingerprintHelper
import fr.caldetro.android.customerarea.core.fingerprint.exceptions.CryptoDataException
import fr.caldetro.android.customerarea.core.fingerprint.providers.CipherProvider
import fr.caldetro.android.customerarea.core.fingerprint.security.FingerprintSecurity
import fr.caldetro.android.customerarea.core.network.cache.cms.CMSCache
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * Fingerprint manager
 */
class FingerprintManager(
    val context: Context,
    val cmsCache: CMSCache,
    val securityScanManager: SecurityScanManager,
    val accessRightManager: AccessRightManager,
    val sharedPreferencesProvider: SharedPreferencesProvider,
) {

    /**
     * Compared with >=, so with 5 the fifth counted login already triggers the notification.
     */
    companion object {
        /**
         * Number of login before displaying fingerprint notification
         */
        const val NB_LOGIN_TO_TRIGGER_FINGERPRINT_NOTIFICATION = 5
    }

    /**
     * Fingerprint security object
     */
    val fingerprintSecurity = FingerprintSecurity()

    /**
     * Marks fingerprint as handled
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     */
    fun fingerprintHandled(identifier: String) {
        // The flag is stored per raw identifier, unlike enrollment data, which is keyed by the
        // hashed alias.
        sharedPreferencesProvider.getFingerprintPreferences().setFingerprintHandled(identifier, true)
    }

    /**
     * Marks fingerprint as not handled
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     */
    fun fingerprintNotHandled(identifier: String) {
        sharedPreferencesProvider.getFingerprintPreferences().setFingerprintHandled(identifier, false)
    }

    /**
     * Resets state of onboarding
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     */
    fun resetOnboardingDisplayed(identifier: String) {
        sharedPreferencesProvider.getFingerprintPreferences().resetFingerprintHandled(identifier)
    }

    /**
     * Determine if onboarding has been displayed or not
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * Return: [Boolean] : Returns true if onboarding has been displayed
     */
    fun isOnboardingDisplayed(identifier: String): Boolean {
        return sharedPreferencesProvider.getFingerprintPreferences().onboardingAlreadyDisplayed(identifier)
    }

    /**
     * Determine if onboarding has been completed
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * Return: [Boolean] : Returns true if onboarding has been completed
     */
    fun onboardingSuccessful(identifier: String?): Boolean {
        return sharedPreferencesProvider.getFingerprintPreferences().onboardingSuccessful(identifier)
    }

    /**
     * Determine if user is enrolled
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * Return: [Boolean] : Returns true if user is enrolled
     */
    fun isUserEnrolled(identifier: String): Boolean {
        // Enrollment is looked up by the hashed alias, the same key used for the key store entry.
        val aliasId = getAliasForId(identifier)
        return sharedPreferencesProvider.getFingerprintPreferences().containsEnrollment(aliasId)
    }

    /**
     * Determine if FingerPrintKey should be displayed or not
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * Return: [Boolean] : Returns true if FingerPrintKey should be displayed
     */
    fun displayFingerPrintKey(identifier: String): Boolean {
        return isUserEnrolled(identifier) && isEligible()
    }

    /**
     * Determine if fingerprint can be used
     *
     * Return: [Boolean] : Returns true if fingerprint is eligible
     */
    fun isEligible(): Boolean {
        // All four checks must pass. A null blacklist in the CMS cache makes the user ineligible.
        // Only the DONE_KO scan state blocks, so any other scan state still passes.
        val hasAccess = accessRightManager.checkMandatoryAccessRight(AccessRight.FINGERPRINT).hasAccess()
        val hardwareDetected = FingerprintHelper().isHardwareDetected(context)
        val appIsEligible = cmsCache.getBlackList()?.isEligible() ?: false
        val isSafe = securityScanManager.getState() != TalratiaMalwareCheckState.DONE_KO
        return hasAccess && hardwareDetected && appIsEligible && isSafe
    }

    /**
     * Determine if the user already refused the fingerprint
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * Return: [Boolean] : Returns true if onboarding was not successful and the user is not enrolled
     */
    fun userRefusedFingerprint(identifier: String): Boolean {
        // This is also true when onboarding was never shown, not only after an explicit refusal.
        return !onboardingSuccessful(identifier) && !isUserEnrolled(identifier)
    }

    /**
     * Determine if it's time to display the fingerprint notification
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * Return: [Boolean] : Returns true if we have to display the fingerprint notification to the user
     */
    fun fingerprintNotificationDisplayed(identifier: String): Boolean {
        // Example: a count of 4 gives false; a count of 5 or more gives true.
        return sharedPreferencesProvider.getProfilePreferences()
            .getIdentifierAuthenticationFingerprintCount(identifier) >= NB_LOGIN_TO_TRIGGER_FINGERPRINT_NOTIFICATION
    }

    /**
     * Clears keystore
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     */
    fun clearKeystore(identifier: String) {
        // Only the key is removed and the preference entry stays, so isUserEnrolled can still
        // return true afterwards. Any failure is logged and swallowed.
        try {
            val aliasId = getAliasForId(identifier)
            CipherProvider.removeKey(aliasId)
        } catch (e: Exception) {
            GlobalLogger.log(e)
        }
    }

    /**
     * Deletes keystore and shared preference entry
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     */
    fun deleteEnrollment(identifier: String) {
        // The key is removed first. If that throws, the preference entry is not deleted, and the
        // exception is only logged.
        try {
            val aliasId = getAliasForId(identifier)
            CipherProvider.removeKey(aliasId)
            sharedPreferencesProvider.getFingerprintPreferences().deleteEnrollment(aliasId)
        } catch (e: Exception) {
            GlobalLogger.log(e)
        }
    }

    /**
     * Resets fingerprint handled flag
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     */
    fun resetFingerPrintHandled(identifier: String?) {
        // The parameter is nullable, but a null identifier throws NullPointerException here.
        sharedPreferencesProvider.getFingerprintPreferences().resetFingerprintHandled(identifier!!)
    }

    /**
     * Returns crypto object for secure decryption
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     */
    @Throws(
        CryptoDataException::class,
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        NoSuchPaddingException::class
    )
    fun getDecryptCryptoObject(identifier: String): BiometricPrompt.CryptoObject {
        val aliasId = getAliasForId(identifier)
        // The stored value for this alias is passed on to build the decryption CryptoObject. The
        // declared exceptions come from key store and cipher setup.
        val encodedPassword = sharedPreferencesProvider.getFingerprintPreferences().getCryptedPassword(aliasId)
        return fingerprintSecurity.getDecryptCryptoObject(aliasId, encodedPassword)
    }

    /**
     * Returns crypto object for secure encryption
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     */
    fun getEncryptCryptoObject(identifier: String): BiometricPrompt.CryptoObject {
        val aliasId = getAliasForId(identifier)
        return fingerprintSecurity.getEncryptCryptoObject(aliasId)
    }

    /**
     * Returns the customer's decrypted password
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * [cipher] : [Cipher] : Cipher object required for decryption
     */
    fun getDecryptedPassword(identifier: String, cipher: Cipher): String {
        // A null from decrypt becomes an empty string, so callers cannot tell that result apart
        // from an empty stored password.
        val aliasId = getAliasForId(identifier)
        val encodedPassword = sharedPreferencesProvider.getFingerprintPreferences().getCryptedPassword(aliasId)
        val decryptedPassword: String? = fingerprintSecurity.decrypt(encodedPassword, cipher)
        return decryptedPassword ?: ""
    }

    /**
     * Saves customer's password in SharedPreferences after encryption
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * [password] : [String] : Password to be encrypted and saved
     *
     * [cipher] : [Cipher] : Cipher object required for encryption
     */
    fun saveEncryptedPassword(identifier: String, password: String, cipher: Cipher) {
        val aliasId: String = getAliasForId(identifier)
        // The result is saved under the same alias that getDecryptCryptoObject and
        // getDecryptedPassword read back.
        val save = fingerprintSecurity.encrypt(password, cipher)
        sharedPreferencesProvider.getFingerprintPreferences().saveCryptedPassword(aliasId, save)
    }

    /**
     * Determine if we have to display the onboarding fingerprint
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * Return: [Boolean] : Returns true if we have to display the fingerprint onboarding
     */
    fun shouldDisplayOnboarding(identifier: String): Boolean {
        // Once the onboarding is marked displayed it is never offered again until
        // resetOnboardingDisplayed clears the flag.
        return isEligible() && !isUserEnrolled(identifier) && !isOnboardingDisplayed(identifier)
    }

    /**
     * Determine if fingerprints are enrolled
     *
     * Return: [Boolean] : Returns true if we have fingerprints
     */
    fun hasFingerprints(): Boolean {
        // canAuthenticate succeeding already implies hardware and an enrollment for
        // BIOMETRIC_WEAK. isHardwareDetected adds the permission check. Three separate helper
        // instances are created, each with default texts.
        return FingerprintHelper().canAuthenticate(context) && FingerprintHelper().isHardwareDetected(context) && FingerprintHelper().hasEnrolledFingerprints(
            context
        )
    }

    /**
     * Launches fingerprint cleaning
     *
     * Parameters:
     *
     * [identifier] : [String] : Customer identifier
     *
     * [e] : [Exception] : Exception passed on to the fingerprint cleaning
     */
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    fun cleanFingerprint(identifier: String, e: Exception) {
        // The hashed alias is passed on, so cleaning targets the same key store entry created for
        // this identifier.
        val aliasId = getAliasForId(identifier)
        fingerprintSecurity.cleanFingerprint(aliasId, e)
    }

    /**
     * Return the alias from customer id
     *
     * Parameters:
     *
     * [id] : [String] : Customer id
     *
     * Return: [String] : Returns the alias
     */
    fun getAliasForId(id: String): String {
        // The MD5 digest is deterministic, so one identifier always maps to the same alias. Key
        // store entries and enrollment preferences are keyed by this digest, not by the raw
        // identifier.
        return HashCodeUtils.digest(id, "MD5")
    }
}
