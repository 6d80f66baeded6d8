/*
 * Builds biometric-prompt crypto objects around ciphers from AesCipherProvider, then uses the
 * cipher that a successful prompt unlocks to turn a string into an encoded CryptoData string and
 * back. To encrypt, a caller gets the object from getEncryptCryptoObject and passes its cipher to
 * encrypt. To decrypt, getDecryptCryptoObject first parses the stored string to recover the IV,
 * and the unlocked cipher then goes to decrypt along with that same string. Both directions format
 * and parse through encodingProvider, so it must stay the same between storing a value and reading
 * it back.
 */
package fr.caldetro.android.customerarea.core.fingerprint.security

import androidx.biometric.BiometricPrompt

import fr.caldetro.android.customerarea.core.fingerprint.providers.AesCipherProvider
import fr.caldetro.android.customerarea.core.fingerprint.providers.Base64Provider
import fr.caldetro.android.customerarea.core.fingerprint.providers.CryptoData
import fr.caldetro.android.customerarea.core.fingerprint.providers.EncodingProvider

import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class FingerprintSecurity {

    /**
     * Mutable, and exposed as a plain field to Java callers; it defaults to Base64Provider.
     */
    @JvmField
    var encodingProvider: EncodingProvider = Base64Provider()

    fun getEncryptCryptoObject(keyName: String): BiometricPrompt.CryptoObject {
        val aesCipherProvider =
            AesCipherProvider(keyName, true, true)
        return BiometricPrompt.CryptoObject(aesCipherProvider.cipherForEncryption)
    }

    fun getDecryptCryptoObject(keyName: String, encodedPassword: String): BiometricPrompt.CryptoObject {
        // The stored string is parsed here because the decryption cipher must start from the IV
        // recorded at encryption time.
        val cryptoData = CryptoData.fromString(encodingProvider, encodedPassword)
        val aesCipherProvider =
            AesCipherProvider(keyName, true, true)
        return BiometricPrompt.CryptoObject(aesCipherProvider.getCipherForDecryption(cryptoData.iv))
    }

    fun encrypt(toEncrypt: String, cipher: Cipher): String? =
        try {
            val encryption: ByteArray =
                cipher.doFinal(toEncrypt.toByteArray(StandardCharsets.UTF_8))
            // Reads the IV that the cipher chose, so it can be stored next to the ciphertext.
            val iv = cipher.parameters.getParameterSpec(IvParameterSpec::class.java).iv
            CryptoData.fromBytes(encodingProvider, encryption, iv).let {
                // The formatted string is checked before it is returned; an exception here, as
                // anywhere in the try block, makes the method return null.
                it.toString().also { s -> CryptoData.verifyCryptoDataString(s) }
            }
        } catch (e: Exception) {
            null
        }

    fun decrypt(encryptedString: String, cipher: Cipher): String? =
        try {
            val cryptoData = CryptoData.fromString(encodingProvider, encryptedString)
            String(cipher.doFinal(cryptoData.message))
        } catch (e: Exception) {
            null
        }

    fun cleanFingerprint(keyName: String, e: Exception) {
        AesCipherProvider(keyName, true, true).mapCipherFinalOperationException(e)
    }

}
