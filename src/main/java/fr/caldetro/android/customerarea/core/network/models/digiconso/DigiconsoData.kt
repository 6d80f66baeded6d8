package fr.caldetro.android.customerarea.core.network.models.digiconso

/**
 * Digiconso data model.
 *
 * @property processId The process id
 * @property offerId The offerId
 * @property branch The branch of customer
 * @property creationBranch The creation branch of customer
 * @property account The account
 * @property accountKeyLetter The account key letters
 */
data class DigiconsoData(
        val processId: String?,
        val offerId: String?,
        val branch: String?,
        val creationBranch: String?,
        val account: String?,
        val accountKeyLetter: String?
)
