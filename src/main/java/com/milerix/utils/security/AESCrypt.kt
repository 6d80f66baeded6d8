package com.milerix.utils.security

import android.util.Base64
import com.android.volley.NetworkResponse
import com.milerix.APModuleManagerBase
import com.milerix.manager.conf.APLocalConfiguration
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESCrypt {


    private val cipher: Cipher

    lateinit var key: SecretKeySpec

    lateinit var password: String
    var iv: String
    var randomKey: String? = null

    var spec: AlgorithmParameterSpec

    constructor() {
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        iv = generateRandomIV()

        randomKey = generateRandomKey()

        randomKey?.let {
            password = getPasswordEncrypt(it)
            key = makeKey(password)
        }
        spec = generateIV()
    }

    constructor(configuration: APLocalConfiguration) {
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        iv = generateRandomIV()
        password = getPasswordEncrypt(configuration)
        key = makeKey(password)

        spec = generateIV()
    }

    /**
     * Builds the Initialization Vector (IV) parameter spec from [iv].
     *
     * @return The IV as an [AlgorithmParameterSpec].
     */
    private fun generateIV(): AlgorithmParameterSpec {
        return IvParameterSpec(iv.toByteArray())
    }


    /**
     * Generates a random string of the given length. The random string consists of lowercase alphabets.
     *
     * @param length The length of the random string to be generated.
     * @return The random string generated.
     */
    private fun generateRandomString(length: Int): String {
        val characters = "abcdefghijklmnopqrstuvwxyz"
        val sb = StringBuilder()
        val random = SecureRandom()

        for (i in 0 until length) {
            sb.append(characters[random.nextInt(characters.length)])
        }

        return sb.toString()
    }

    /**
     * Generates a random Initialization Vector (IV) for the encryption algorithm.
     *
     * @return The generated Initialization Vector (IV) as a string.
     */
    private fun generateRandomIV(): String {
        return generateRandomString(16)
    }

    /**
     * Creates a new [SecretKeySpec] instance using the provided secret key and the AES algorithm.
     *
     * @param secretkey The secret key used for encryption and decryption.
     * @return A [SecretKeySpec] instance using the provided secret key and the AES algorithm.
     */
    private fun makeKey(secretkey: String): SecretKeySpec {
        val key = ByteArray(32)
        Arrays.fill(key, 0x0.toByte())
        val passwordBytes = secretkey.toByteArray()
        System.arraycopy(passwordBytes, 0, key, 0, if (passwordBytes.size < 32) passwordBytes.size else 32)
        return SecretKeySpec(key, "AES")
    }

    /**
     * Generates a random key for the encryption algorithm.
     *
     * @return The generated random key as a string.
     */
    private fun generateRandomKey(): String {
        return generateRandomString(32)
    }


    /**
     * Decrypts the given encrypted text by using the encryption key generated from the local configuration.
     *
     * @param cryptedText The encrypted text to be decrypted.
     * @return The decrypted text as a string.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    fun decryptData(cryptedText: String): String {
        val key = makeKey(getKeyDecrypt(APModuleManagerBase.localConfiguration))
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        val decodedValue = Base64.decode(cryptedText, Base64.DEFAULT)
        val decryptedVal = cipher.doFinal(decodedValue)
        return String(decryptedVal)
    }

    /**
     * Decrypts the provided crypted text using the provided key and IV.
     *
     * @param cryptedText The crypted text that needs to be decrypted.
     * @param myKey The encryption key used for decryption.
     * @param myIV The initialization vector used for decryption.
     * @return The decrypted text.
     */
    private fun decrypt(cryptedText: String, myKey: String, myIV: String): String {
        val civ = myIV.toByteArray()
        val decodedValue = Base64.decode(cryptedText, Base64.DEFAULT)
        this.cipher.init(Cipher.DECRYPT_MODE, makeKey(myKey), IvParameterSpec(civ))
        return String(this.cipher.doFinal(decodedValue))
    }

    /**
     * Decrypts a network response using the provided APWSRequest, if the call is secure.
     *
     * @param networkResponse The network response to be decrypted.
     * @param request The APWSRequest used to decrypt the network response.
     * @return The decrypted network response.
     */
    fun decrypt(networkResponse: NetworkResponse, request: APWSRequest): String {
        var dataResponse = String(networkResponse.data)
        var isSecure = APWSManager.isCallWsSecure

        request.isSecure?.let {
            isSecure = it
        }


        if (isSecure) {
            if(request.generateCustomKey) {
                dataResponse = decrypt(dataResponse, getKeyDecrypt(
                    APModuleManagerBase.localConfiguration), getKeyDecrypt().take(16))
            }else {
                dataResponse = networkResponse.headers?.get("X-AP-Secret")?.let {
                    decrypt(dataResponse, getKeyDecrypt(APModuleManagerBase.localConfiguration), it)
                }!!
            }
        }
        return dataResponse
    }

    /**
     * Encrypts the provided data using the encryption key generated from the local configuration.
     *
     * @param message The data to be encrypted.
     * @return The encrypted data as a string.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    fun encryptData(message: String): String {
        val plainTextBytes = message.toByteArray()

        val key = makeKey(getKeyDecrypt(APModuleManagerBase.localConfiguration))
        cipher.init(Cipher.ENCRYPT_MODE, key, spec)

        val encodedValue = Base64.encodeToString(cipher.doFinal(plainTextBytes), Base64.DEFAULT)

        return encodedValue.replace(System.getProperty("line.separator")!!.toRegex(), "")
    }

    /**
     * Encrypts the given message using this instance's key and IV.
     *
     * @param message The message to be encrypted.
     * @return The encrypted message as a string.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    fun encrypt(message: String): String {
        val plainTextBytes = message.toByteArray()
        cipher.init(Cipher.ENCRYPT_MODE, key, this.spec)
        val encodedValue = Base64.encodeToString(cipher.doFinal(plainTextBytes), Base64.DEFAULT)
        return encodedValue.replace(System.getProperty("line.separator")!!.toRegex(), "")
    }



    /**
     * Builds the encryption password from the appSecret: repeated until at least 16 characters,
     * or its first 16 characters twice.
     */
    private fun getPasswordEncrypt(configuration: APLocalConfiguration): String {
        var secret = configuration.appSecret
        if(secret.length < 16){
            while(secret.length < 16){
                secret += secret
            }
        }else{
            val firstPart = secret.substring(0, 16)
            val secondPart = secret.substring(0, 16)
            secret = firstPart + secondPart
        }
        return secret

    }

    /**
     * Generates a password for encryption: the key is repeated until it is at least 16 characters long,
     * or, if already 16 characters or longer, its first 16 characters are taken twice.
     *
     * @param key The key used for encryption.
     * @return The password used for encryption.
     */
    private fun getPasswordEncrypt(key: String): String {
        var secret = key
        if(secret.length < 16){
            while(secret.length < 16){
                secret += secret
            }
        }else{
            val firstPart = secret.substring(0, 16)
            val secondPart = secret.substring(0, 16)
            secret = firstPart + secondPart
        }
        return secret
    }

    /**
     * Generates a password for encryption. If the appSecret is longer than 16 characters,
     * the method takes the last 16 characters of the appSecret and repeats them to make a 32 character long password.
     * @param configuration The configuration object
     * @return password as a string
     */
    private fun getKeyDecrypt(configuration: APLocalConfiguration): String {
        var secret = configuration.appSecret
        if(secret.length > 16){

            val firstPart = secret.substring(secret.length - 16)

            val secondPart = secret.substring(secret.length - 16)
            secret = firstPart + secondPart
        }else{
            while(secret.length < 16){
                secret += secret
            }
        }
        return secret
    }

    /**
     * Generates a password based on the given randomKey.
     * If the length of the randomKey is greater than 16, the password is created
     * by taking the last 16 characters of the randomKey and concatenating them
     * with themselves. Otherwise, the password is created by repeating the randomKey
     * until the length of the resulting string is at least 16 characters.
     *
     * @return The generated password as a string.
     */
    private fun getKeyDecrypt(): String {
        var secret = this.randomKey ?: return ""
        if(secret.length > 16){

            val firstPart = secret.substring(secret.length - 16)

            val secondPart = secret.substring(secret.length - 16)
            secret = firstPart + secondPart
        }else{
            while(secret.length < 16){
                secret += secret
            }
        }
        return secret
    }

}
