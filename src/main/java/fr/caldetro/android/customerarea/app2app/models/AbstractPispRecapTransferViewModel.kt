package fr.caldetro.android.customerarea.app2app.models

import androidx.annotation.StringRes

/**
 * Base view model for PISP recap transfer items.
 *
 * @property titleRes String resource identifier used as item title.
 * @property withDivider Whether a divider should be displayed with this item.
 */
abstract class AbstractPispRecapTransferViewModel (@StringRes val titleRes: Int, var withDivider: Boolean)
