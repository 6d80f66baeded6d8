package fr.caldetro.android.customerarea.utils

/**
 * Class that allows the value to be [consumed] only once (@see [consume])
 */
class Consumable<out T>(val value: T) {

    /**
     * Check if the consumable has been consumed
     */
    var consumed = false
        private set

    /**
     * Execute [block] if the value hasn't been consumed.
     * After consuming it, it won't be possible to consume it again
     */
    fun consume(block: (T) -> Unit) {
        if (!consumed) {
            // Marked before running the block, so a nested call or an exception inside the block
            // never runs it twice.
            consumed = true
            block(value)
        }
    }

    companion object {
        /**
         * Create a consumable from the value, not consumed yet. @see [Consumable]
         */
        fun <T> T.asConsumable(): Consumable<T> = Consumable(this)

        /**
         * create a consumed consumable. @see [Consumable]
         */
        fun <T> T.asConsumed(): Consumable<T> =
            Consumable(this).apply {
                // consume never runs its block on this instance, though value stays readable.
                consumed = true
            }
    }
}
