/*
 * Maps immediate transfer kinds to codes, and toString returns that code.
 */
package fr.caldetro.android.customerarea.core.common.models.enums

enum class ImmediateTransferTypeEnum(
    val value: String
) {
    CLASSIC("VIO"), INSTANTANEOUS("VII");

    override fun toString(): String {
        return value
    }
}
