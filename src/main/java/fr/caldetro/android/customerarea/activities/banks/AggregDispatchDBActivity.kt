/*
 * Routes the user without showing any UI. On creation it asks the presenter to check enrolment,
 * and the presenter answers through one of the two callbacks. Enrolled users go to the
 * check-enrolment screen. Users who are not enrolled, and any error, lead to the tutorial opened
 * with true. Each path finishes this activity so it never stays in the back stack.
 */
package fr.caldetro.android.customerarea.activities.banks

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationDispatchBDContract
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregDispatchDBPresenter

class AggregDispatchDBActivity : BaseActivityNoDisplay<AggregDispatchDBPresenter>(), AggregationDispatchBDContract.View {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AggregDispatchDBActivity::class.java)
    }

    override fun instantiatePresenter() = AggregDispatchDBPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.startCheckEnrolment()
    }

    override fun checkEnrolmentSuccess(isEnrolment: Boolean) {
        startActivity(if (isEnrolment) AggregCheckEnrolmentActivity.createIntent(context) else AggregTutorialActivity.createIntent(context, true))
        finish()
    }

    override fun handleCheckEnrolmentError() {
        startActivity(AggregTutorialActivity.createIntent(context, true))
        finish()
    }
}
