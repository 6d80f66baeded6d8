package fr.caldetro.android.customerarea.app2app.models

import androidx.annotation.StringRes

/**
 * Displays a couple of labels
 *
 * @property titleRes String resource identifier used as item title.
 * @property withDivider Whether a divider should be displayed with this item.
 * @property label Value.
 */
class PispRecapTransferViewModel(
    @StringRes titleRes: Int,
    withDivider: Boolean = true,
    val label: String?
) : AbstractPispRecapTransferViewModel(titleRes, withDivider)
