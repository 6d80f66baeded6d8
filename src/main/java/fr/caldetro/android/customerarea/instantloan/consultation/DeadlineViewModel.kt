package fr.caldetro.android.customerarea.instantloan.consultation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Regroups data required for displaying a deadline onto DeadlineView.
 *
 * @param label              label to display
 * @param amount             amount to display
 * @param expectedDay        day of due date
 * @param expectedMonth      month of due date
 * @param outdated           if echeance is in the past
 * @param position           position of the echeance in the list of echeances.
 * @param style              regroups all elements to display.
 */
class DeadlineViewModel(
    val label: String,
    val amount: String,
    val expectedDay: String,
    val expectedMonth: String,
    val outdated: Boolean,
    val position: Position,
    val style: Style
) {
    // According to the position, there is a continuous timeline along the widget.
    // If it is in the middle of the list, it is displayed through the whole vertical space.
    // If it is the first or last, it is display only partially.
    enum class Position{
        /**
         * FIRST hides the top line, LAST the bottom one, SINGLE both and INSIDE none; FIRST, LAST
         * and SINGLE also widen the margin on the hidden side.
         */
        FIRST,
        INSIDE,
        LAST,
        SINGLE
    }

    /**
     * A null background clears the view's background; contentColor tints all four texts.
     */
    class Style(
        @DrawableRes val background: Int?,
        @ColorRes val contentColor: Int,
        @DrawableRes val icon: Int
    )
}
