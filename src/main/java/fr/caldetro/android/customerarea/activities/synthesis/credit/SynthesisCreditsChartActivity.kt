/*
 * Shows the credit deadline timeline: onCreate reads CreditTimeLine items from the launching
 * intent, CreditListTimeLineViewModel.build turns them into a period label and view models grouped
 * by date, and these fill the header and a vertical list. The activity is the list adapter's
 * more-button listener, and a click opens a dialog titled with the group's date. Callers must
 * start it through createIntent, since onCreate expects the extra it writes.
 */
package fr.caldetro.android.customerarea.activities.synthesis.credit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.IntentCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.adapters.synthesis.credit.SynthesisCreditsChartAdapter
import fr.caldetro.android.customerarea.dialogs.CustomCreditDeadlineListDialog
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditListTimeLineViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditTimeLineViewModel

import java.util.Locale

import org.joda.time.LocalDate

class SynthesisCreditsChartActivity : BaseActivityNoPresenter(), SynthesisCreditsChartAdapter.MoreButtonClickListener {

    /**
     * Reuses the layout view that the accounts chart screen uses for its update date, here holding
     * the timeline period.
     */
    lateinit var creditDueTimePeriodTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_synthesis_focus_credit)

        // Throws when the extra is missing; createIntent always puts it, even for an empty list.
        val timeLines = IntentCompat.getParcelableArrayListExtra(intent, TIME_LINES_EXTRA, CreditTimeLine::class.java)!!
        val creditViewModel = CreditListTimeLineViewModel.build(this, timeLines)

        initViews(creditViewModel.timelinePeriod)
        initTimeLine(creditViewModel.timeLineViewModels)
    }

    fun initViews(timelinePeriod: String) {
        creditDueTimePeriodTextView = findViewById(R.id.synthesis_chart_update_date_textView)
        creditDueTimePeriodTextView.text = timelinePeriod

        findViewById<ImageView>(R.id.synthesis_chart_close_btn)
            .setOnClickListener { finish() }
    }

    /**
     * Each LocalDate key maps to the credit view models due that date; the adapter gets the whole
     * map plus this activity to receive more-button clicks.
     */
    fun initTimeLine(timeLineViewModels: Map<LocalDate, List<CreditTimeLineViewModel>>) {
        val recyclerView = findViewById<RecyclerView>(R.id.synthesis_chart_credit_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false // to have recyclerView to take its real size
        val timeLineAdapter = SynthesisCreditsChartAdapter(timeLineViewModels, this)
        recyclerView.adapter = timeLineAdapter

        //scroll to top of list
        recyclerView.post {
            // Deferred with post so the scroll happens after the work already queued on the UI
            // thread, once the list has been given its data.
            findViewById<NestedScrollView>(R.id.synthesis_chart_scrollView)
                .scrollTo(0, 0)
        }
    }

    /**
     * The list must not be empty, because the title uses the first item's date, formatted as a
     * two-digit day and the full month name in French.
     */
    override fun onMoreButtonClick(creditsTimelineList: List<CreditTimeLineViewModel>) {
        val title = getString(
            R.string.credits_deadline_date,
            LocalDate(creditsTimelineList[0].date).toString("dd MMMM", Locale.FRANCE)
        )
        // The tag lets the fragment manager find this dialog later by name.
        CustomCreditDeadlineListDialog.newInstance(title, creditsTimelineList)
            .show(supportFragmentManager, "CustomCreditDeadlineListDialog")
    }

    companion object {
        /**
         * Private, so the key is only known to createIntent and onCreate.
         */
        private const val TIME_LINES_EXTRA = "TIME_LINES_EXTRA"

        @JvmStatic
        fun createIntent(context: Context?, creditTimeLine: MutableList<CreditTimeLine>): Intent {
            val intent = Intent(context, SynthesisCreditsChartActivity::class.java)
            // Copied into a new ArrayList because putParcelableArrayListExtra takes an ArrayList,
            // and later changes to the caller's list do not reach the intent.
            val creditTimeLines = ArrayList<CreditTimeLine>()
            creditTimeLines.addAll(creditTimeLine)
            intent.putParcelableArrayListExtra(TIME_LINES_EXTRA, creditTimeLines)
            return intent
        }
    }
}
