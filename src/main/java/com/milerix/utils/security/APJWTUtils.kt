package com.milerix.utils.security

import android.util.Base64
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.SignatureException
import java.util.HashMap

class APJWTUtils(private val crypt: AESCrypt) {


    /**
     * Encodes a payload into a JSON Web Token (JWT) and encrypts it.
     *
     * @param subject The payload to be encoded.
     * @return The encrypted JWT as a String, or an empty string if encryption fails.
     */
    fun encodeJWT(subject: String): String {
        val alg = "HS256"
        val typ = "JWT"
        val headers: MutableMap<String, Any> = HashMap()
        headers["alg"] = alg
        headers["typ"] = typ

        val jwt = Jwts.builder()
            .setPayload(subject)
            .setHeader(headers)
            .signWith(SignatureAlgorithm.HS256, Base64.encode(crypt.password.toByteArray(), Base64.DEFAULT))
            .compact()

        return try {
            crypt.encrypt(jwt)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Decodes a JSON Web Token (JWT).
     *
     * @param key The key used to sign the JWT.
     * @param compactJws The JWT to be decoded.
     * @return The subject of the JWT, or "error" if the signature is invalid.
     */
    fun decodeJWT(key: String, compactJws: String): String {
        try {

            val jwt = Jwts.parser().setSigningKey(key).parseClaimsJws(compactJws)

            val claims = jwt.body as Claims
            return claims.subject
        } catch (e: SignatureException) {
            return "error"
        }
    }

}
