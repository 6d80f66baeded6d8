package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus

fun SynthesisBankViewModel.getStatus(): ChannelSyncStatus {
    val loginStatus =
        connectionStatus
    val embeStatus = embeddedStatus
    val redirectionStatus = redirectStatus
    val embeddedCategoriesProduct = embeddedCategoriesProduct
    val redirectCategoriesProduct = redirectCategoriesProduct
    val currentCategoryProduct = currentCategoryProduct
    // Checks run in priority order. An empty redirect status on a redirect category wins even over
    // a successful login.
    if (redirectionStatus == ChannelSyncStatus.VIDE
        && SynthesisBankViewModel.currentCategoryIsRedirect(
            redirectCategoriesProduct,
            currentCategoryProduct
        )
    ) {
        return redirectionStatus
    }
    // A successful login hides any embedded or redirect failure.
    if (loginStatus == ChannelSyncStatus.SUCCES) {
        return loginStatus
    }
    // An embedded failure (not null, not SUCCES, not VIDE) counts only when the current category
    // is embedded. It is checked before a redirect failure.
    if (embeStatus != null && embeStatus != ChannelSyncStatus.SUCCES && embeStatus != ChannelSyncStatus.VIDE && SynthesisBankViewModel.currentCategoryIsEmbedded(
            embeddedCategoriesProduct,
            currentCategoryProduct
        )
    ) {
        return embeStatus
    }
    // For example, embedded VIDE with redirect failed on a redirect category returns the redirect
    // status. With no failure in a matching category, the result is SUCCES.
    return if (redirectionStatus != null && redirectionStatus != ChannelSyncStatus.SUCCES && redirectionStatus != ChannelSyncStatus.VIDE && SynthesisBankViewModel.currentCategoryIsRedirect(
            redirectCategoriesProduct,
            currentCategoryProduct
        )
    ) {
        redirectionStatus
    } else ChannelSyncStatus.SUCCES
}
