package fr.caldetro.android.customerarea.dsp2.validation

fun DonneesUsage?.getDetailOperation(cle: String): DetailOperation? {
    // Elements may be null when deserialized, so they are checked before use
    return this?.detailOperation?.firstOrNull {
        // Matching ignores case, also checks type, and returns the first hit.
        it?.cle?.equals(cle, true) == true || it?.type?.equals(cle, true) == true
    }
}
