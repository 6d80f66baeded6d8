/*
 * Shows one account-synthesis chart screen from a SynthesisAccountsChartViewModel carried in the
 * launching intent, filling the title, description, total balance and close button, then building
 * a pie chart and a legend list from the same bankViewModels list. Touching a slice writes that
 * bank's label, colour and amount into the chart centre and its status line into
 * bankLastUpdateTextView, while tapping a legend row hands the bank to the chart's selectData.
 * onCreate calls initViews, which assigns the date view before initChart registers the slice
 * listener that writes to it.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.IntentCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.adapters.synthesis.account.SynthesisChartLegendAdapter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountsChartViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel
import fr.caldetro.android.customerarea.views.aggregation.SynthesisPieChart

class SynthesisAccountsChartActivity : BaseActivityNoPresenter() {

    /**
     * Assigned at the start of initViews, before initChart registers the listener that writes to
     * it, so a slice touch never meets an uninitialised lateinit.
     */
    lateinit var bankLastUpdateTextView: TextView
    lateinit var excludingForeignDevicesTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_synthesis_focus_account)

        // Null when the intent lacks this extra, and the !! below then throws, so the screen must
        // be started with an intent built by createIntent.
        val viewModel = IntentCompat.getParcelableExtra(intent, ACCOUNTS_SYNTHESIS_VIEWMODEL_EXTRA, SynthesisAccountsChartViewModel::class.java)

        initViews(viewModel!!)
    }

    fun initViews(viewModel: SynthesisAccountsChartViewModel) {
        bankLastUpdateTextView = findViewById(R.id.synthesis_chart_update_date_textView)

        findViewById<TextView>(R.id.synthesis_chart_total_balance_textView)
            .text = viewModel.totalBalance

        findViewById<TextView>(R.id.synthesis_chart_title_textView)
            .setText(viewModel.titleResId)

        findViewById<TextView>(R.id.synthesis_chart_desc_textView)
            .setText(viewModel.descriptionResId)

        val closeButton = findViewById<ImageView>(R.id.synthesis_chart_close_btn)
        closeButton.setOnClickListener { finish() }

        initChart(viewModel)

        showExcludingForeignDevicesTextView(viewModel)
    }

    /**
     * Visibility follows the flag exactly: true shows the note, false uses GONE so the view takes
     * no layout space.
     */
    fun showExcludingForeignDevicesTextView(viewModel: SynthesisAccountsChartViewModel) {
        excludingForeignDevicesTextView = findViewById(R.id.synthesis_chart_excluding_foreign_devices_textView)
        if (viewModel.shouldDisplayExcludingForeignDevices) {
            excludingForeignDevicesTextView.visibility = View.VISIBLE
        } else {
            excludingForeignDevicesTextView.visibility = View.GONE
        }
    }

    /**
     * The chart and the legend are fed the same bankViewModels list.
     */
    fun initChart(viewModel: SynthesisAccountsChartViewModel) {
        val chart = findViewById<SynthesisPieChart>(R.id.synthesis_chart_chartView)
        chart.setSliceListener(object : SynthesisPieChart.OnSliceTouchedListener {
            override fun onSliceTouched(bankViewModel: SynthesisBankViewModel) {
                // A bank with no colour is drawn with 0 as its centre-text colour.
                chart.setCenterText(bankViewModel.label, bankViewModel.color ?: 0, bankViewModel.amountText)
                // An aggregation error takes precedence over the update text; when the error has a
                // null title the line is cleared rather than falling back to updateText.
                if (bankViewModel.aggregationError != null) {
                    setBankLastUpdateText(bankViewModel.aggregationError?.title)
                } else {
                    setBankLastUpdateText(bankViewModel.updateText)
                }
            }
        })
        chart.setData(viewModel.bankViewModels)

        //scroll to top of list
        chart.post {
            findViewById<NestedScrollView>(R.id.synthesis_chart_scrollView).scrollTo(0, 0)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.synthesis_chart_legend_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false // mandatory to respect adapter size
        // Tapping a legend row forwards that bank view model to chart.selectData.
        recyclerView.adapter = SynthesisChartLegendAdapter(
            recyclerView.context,
            viewModel.bankViewModels
        ) { bankViewModel -> chart.selectData(bankViewModel) }
    }

    /**
     * A null value clears the text.
     */
    fun setBankLastUpdateText(lastUpdate: String?) {
        bankLastUpdateTextView.text = lastUpdate
    }

    companion object {
        /**
         * Public so callers can read the key, and onCreate reads the same key back.
         */
        const val ACCOUNTS_SYNTHESIS_VIEWMODEL_EXTRA = "ACCOUNTS_SYNTHESIS_VIEWMODEL_EXTRA"

        @JvmStatic
        fun createIntent(
            context: Context?,
            viewModel: SynthesisAccountsChartViewModel
        ): Intent =
            Intent(context, SynthesisAccountsChartActivity::class.java)
                .putExtra(ACCOUNTS_SYNTHESIS_VIEWMODEL_EXTRA, viewModel)
    }
}
