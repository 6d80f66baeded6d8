/*
 * Names the kinds of login failure as plain constants, with no codes attached.
 */
package fr.caldetro.android.customerarea.authentication.enums

enum class LoginErrorsEnum {
    BAD_CREDENTIALS_AND_TEMPORARY_BLOCKING,
    ERR_OSSL_EVP_WRONG_FINAL_BLOCK_LENGTH,
    CREDENTIALS_BLOCKED,
    BAD_CREDENTIALS_BEFORE_BLOCKING,
    BAD_CREDENTIALS,
    INVALID_USER_ID,
}
