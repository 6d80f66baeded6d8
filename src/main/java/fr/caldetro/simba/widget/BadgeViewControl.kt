package fr.caldetro.simba.widget

/**
 * Simba's <b>Badge view</b> view custom view methods
 */
interface BadgeViewControl {
    /**
     * This method uses to change the number of the badge view
     * @param newValue you're going to put in the badge view
     */
    fun badgeNumber(newValue: Int)
    /**
     * This method uses to change the maximum length digits to display
     * @param newValue maximum number of digits to display in the badge view
     */
    fun maxBadgeLength(newValue: Int)
}
