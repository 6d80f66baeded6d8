/*
 * Jackson-mapped debtor with a name, an IBAN, two charge strings, a nullable list of Account and
 * an account index.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * accountIndex is the only non-nullable property, and nothing in this class checks it against the
 * size of accounts.
 */
data class Debtor(
    @JsonProperty("name")
    val name: String?,

    @JsonProperty("iban")
    val iban: String?,

    @JsonProperty("lclCharges")
    val lclCharges: String?,

    @JsonProperty("otherCharges")
    val otherCharges: String?,

    @JsonProperty("accounts")
    val accounts: List<Account>?,

    @JsonProperty("accountIndex")
    val accountIndex: Int
)
