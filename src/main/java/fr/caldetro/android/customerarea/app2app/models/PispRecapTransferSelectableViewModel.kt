package fr.caldetro.android.customerarea.app2app.models

import androidx.annotation.StringRes

/**
 * Displays a selectable field with optional details.
 *
 * @property titleRes String resource identifier used as item title.
 * @property withDivider Whether a divider should be displayed with this item.
 * @property label Main value displayed in the selectable field.
 * @property detail Optional additional field content.
 * @property additionalDetail Optional additional string.
 */
class PispRecapTransferSelectableViewModel(
    @StringRes titleRes: Int,
    withDivider: Boolean,
    val label: String,
    val detail: String?,
    val additionalDetail: String? = null
) : AbstractPispRecapTransferViewModel(titleRes, withDivider)
