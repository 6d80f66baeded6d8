/*
 * Holds a withdrawal count and an availability flag; visible while the count is not negative.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

data class WithdrawalsViewModel(
        var notAvailable: Boolean = false,
        var count: Int = 0
) {
    val visible: Boolean
        get() = this.count >= 0
}
