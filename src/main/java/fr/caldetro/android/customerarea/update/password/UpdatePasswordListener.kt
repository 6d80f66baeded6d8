package fr.caldetro.android.customerarea.update.password

/**
 * Implemented by the activity, which forwards each password step and calendar date to the
 * presenter.
 */
interface UpdatePasswordListener {
    fun validatePasswordStep(step: UpdatePasswordDisplayType, password: String)
    fun validateCalendar(year: Int, month: Int, dayOfMonth: Int)
}
