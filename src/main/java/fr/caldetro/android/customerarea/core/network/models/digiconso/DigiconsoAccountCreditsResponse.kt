package fr.caldetro.android.customerarea.core.network.models.digiconso

/**
 * The account credits response.
 */
class DigiconsoAccountCreditsResponse : ArrayList<DigiconsoAccountCreditItem>()
