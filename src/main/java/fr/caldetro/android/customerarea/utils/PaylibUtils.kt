/*
 * Interprets payment-service query results to decide account eligibility and enrollment state, and
 * turns phone numbers, IBANs and errors into display values or codes. Every helper is stateless
 * and lives on the companion object. Eligibility reads the eligible-account query, and the
 * enrollment checks read the user-information query. getEnrolledStatus combines the user profile
 * letter with hasFavorite to give one of the five integer states below.
 */
package fr.caldetro.android.customerarea.utils

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibUserInformationQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.InitPaylibTransferMutation
import org.apache.commons.lang3.StringUtils

@Suppress("TooManyFunctions")
class PaylibUtils {

    companion object {
        const val NO_AVAILABLE_OFFER = "G104"
        const val GENERIC_ERROR = "GENERIC_ERROR"

        const val USER_PROFILE_ENROLLED = "P"
        const val VALIDATED = "Validated"

        /**
         * getEnrolledStatus returns these values, so callers can compare against them.
         */
        const val NOT_ENROLLED = 0
        const val ENROLLED_RECEIVE_ONLY = 1
        const val ENROLLED_RECEIVE_ONLY_WITHOUT_FAVORITE = 2
        const val ENROLLED = 3
        const val ENROLLED_WITHOUT_FAVORITE = 4

        /**
         * Needs all three to hold: the IBAN list is not explicitly empty, some phone number
         * qualifies, and a given iban matches a listed one. A null iban skips the match check, and
         * a null query result gives false.
         */
        @JvmStatic
        fun isElligible(resultEligibleAccount: GetPaylibEligibleAccountQuery.Data?, iban: String? = null): Boolean {
            if (resultEligibleAccount == null) return false
            // Only an explicitly empty IBAN list makes the account ineligible
            val ibansExists = resultEligibleAccount.getPaylibEligibleAccount?.ibans?.isEmpty() != true
            val phoneNumbers = resultEligibleAccount.getPaylibEligibleAccount?.phoneNumbers?.filter {
                // A number qualifies only with nature PE or IN and a trimmed label starting with
                // 06 or 07, so " 0612…" passes and "0145…" fails.
                val isLCLNumber = it?.nature == "PE" || it?.nature == "IN"
                (it?.label?.trim()?.startsWith("06") == true || it?.label?.trim()?.startsWith("07") == true) && isLCLNumber
            }
            val phoneNumbersExists = !phoneNumbers.isNullOrEmpty()
            // Compares characters 9 to 24 of the compacted IBAN, so both it and each listed value
            // need at least 25 characters.
            val account = iban?.let { StringUtils.deleteWhitespace(it)?.substring(9, 25) }
            val isAccountCompatible = account?.let { acc ->
                resultEligibleAccount.getPaylibEligibleAccount?.ibans?.any { rib ->
                    rib?.value!!.substring(9, 25) == acc
                }?: false
            }?: true
            return ibansExists && phoneNumbersExists && isAccountCompatible
        }

        /**
         * Needs an IBAN and a favorite number whose status is exactly "Validated" with matching
         * case, unlike the case-insensitive check in hasFavorite.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun isEnrolled(resultUserInfo: GetPaylibUserInformationQuery.Data?): Boolean {
            val iban = resultUserInfo?.getPaylibUserInformation?.iban
            return resultUserInfo?.getPaylibUserInformation?.phoneNumbers
                ?.find { it?.favorite == true && it.status == VALIDATED } != null && iban != null
        }

        /**
         * Any favorite number counts whatever its status, and a null phone list also counts as
         * having no favorite, so only the IBAN must be present.
         */
        @JvmStatic
        fun isEnrolledWithoutFavorite(resultUserInfo: GetPaylibUserInformationQuery.Data?): Boolean {
            val iban = resultUserInfo?.getPaylibUserInformation?.iban
            return resultUserInfo?.getPaylibUserInformation?.phoneNumbers
                ?.find { it?.favorite == true } == null && iban != null
        }

        /**
         * Profile "B" gives 1 or 2 and "P" gives 3 or 4, depending on whether a validated favorite
         * exists. Any other profile, including null, gives 0.
         */
        @JvmStatic
        fun getEnrolledStatus(resultUserInfo: GetPaylibUserInformationQuery.Data?): Int {
            return when (resultUserInfo?.getPaylibUserInformation?.userProfile) {
                "B" -> {
                    if (hasFavorite(resultUserInfo)) ENROLLED_RECEIVE_ONLY else ENROLLED_RECEIVE_ONLY_WITHOUT_FAVORITE
                }
                USER_PROFILE_ENROLLED -> {
                    if (hasFavorite(resultUserInfo)) ENROLLED else ENROLLED_WITHOUT_FAVORITE
                }
                else -> NOT_ENROLLED
            }
        }

        fun hasFavorite(resultUserInfo: GetPaylibUserInformationQuery.Data?): Boolean {
            return resultUserInfo?.getPaylibUserInformation?.phoneNumbers
                ?.find { it?.favorite == true && it.status.equals(VALIDATED, ignoreCase = true) } != null
        }

        /**
         * distinctBy keeps the first entry for each value, and the !! throws on a null value.
         */
        @JvmStatic
        fun distinctPhoneNumbersValue(phoneNumbers: List<InitPaylibTransferMutation.PhoneNumber>): List<String> {
            return phoneNumbers.distinctBy { it.value }.map { it.value!! }
        }

        /**
         * Dedupes by value, not label, so this list lines up index for index with
         * distinctPhoneNumbersValue. A null label throws.
         */
        @JvmStatic
        fun distinctPhoneNumbersLabel(phoneNumbers: List<InitPaylibTransferMutation.PhoneNumber>): List<String> {
            return phoneNumbers.distinctBy { it.value }.map { it.label!! }
        }

        /**
         * Joins characters 9 to 13 with characters 14 to 24 stripped of leading zeros, so a tail
         * of "00001234567" becomes "1234567".
         */
        @JvmStatic
        fun accountFromIban(iban: String?): String =
            "${iban?.substring(9, 14)} ${StringUtils.stripStart(iban?.substring(14, 25), "0")}"

        /**
         * Only Apollo response errors carry a code for fromString to read. Any other throwable
         * becomes FUNCTIONAL_ERROR.
         */
        @JvmStatic
        fun errorCode(exception: Throwable): PaylibErrors = if (exception is ApolloResponseException)
            PaylibErrors.fromString(exception.error?.getCode()) else PaylibErrors.FUNCTIONAL_ERROR

        /**
         * Returns the first number whose status is "Validated" in any case, or null when the list
         * is null or none matches.
         */
        fun findValidatedPhoneNumber(
            phoneNumbers: List<GetPaylibUserInformationQuery.PhoneNumber?>?
        ): GetPaylibUserInformationQuery.PhoneNumber? =
            phoneNumbers?.find { VALIDATED.equals(it?.status, ignoreCase = true) }

        fun formatPhoneNumberLabel(phoneNumber: GetPaylibUserInformationQuery.PhoneNumber?): String? =
            phoneNumber?.label?.let { PhoneUtils.formatNumberPhoneWithSplitTensSpace(it) }

        fun parseValidatedPhoneNumberValue(
            phoneNumbers: List<GetPaylibUserInformationQuery.PhoneNumber>?
        ): String? = findValidatedPhoneNumber(phoneNumbers)?.value
    }
}
