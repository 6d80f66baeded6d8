/*
 * Holds four string fields that Jackson maps to JSON properties of the same names, with equality
 * and hashing derived from all four fields.
 */
package fr.caldetro.android.customerarea.cloudcard

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Objects

class CloudCardData(
        @JsonProperty("serverUrl")
        var serverUrl: String,
        @JsonProperty("keyringId")
        var keyringId: String,
        @JsonProperty("keyringStatus")
        var keyringStatus: String,
        @JsonProperty("correlationId")
        var correlationId: String
) {

    override fun equals(other: Any?): Boolean {
        return other is CloudCardData && other.hashCode() == this.hashCode()
    }

    override fun hashCode(): Int {
        // Objects.hash combines the four fields in order, and they are var, so reassigning any of
        // them changes the hash of an instance already stored in a hash-based collection.
        return Objects.hash(serverUrl, keyringId, keyringStatus, correlationId)
    }
}
