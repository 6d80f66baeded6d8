/*
 * Opens an insurance estimate page in a web view activity whose page handling comes from
 * BaseWebViewActivityNoPresenter. newInstance packs the URL and a title into the Intent, and
 * onCreate sets the toolbar once the base setup has run.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.webkit.BaseWebViewActivityNoPresenter

class SynthesisInsuranceEstimateWebActivity : BaseWebViewActivityNoPresenter() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.title, 2, toolbarTitle)
    }

    companion object {
        /**
         * The title is resolved from the launching Context's resources here and stored as a plain
         * string extra.
         */
        fun newInstance(context: Context, url: String) : Intent {
            val intent = Intent(context, SynthesisInsuranceEstimateWebActivity::class.java)
            intent.putExtra("EXTRA_URL_CONTENT", url)
            intent.putExtra("EXTRA_TOOL_BAR_TITLE", context.getString(R.string.action_title_estimate_insurance))
            return intent
        }
    }
}
