/*
 * Opens the claim form inside the app's web view screen. newInstance builds the launch intent with
 * the form address under EXTRA_URL_CONTENT and the localized claim title under
 * EXTRA_TOOL_BAR_TITLE. After the base setup, onCreate passes toolbarTitle to initToolbar.
 */
package fr.caldetro.android.customerarea.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.webkit.BaseWebViewActivityNoPresenter

/**
 * Complaint form, shown in the app's web view.
 */
class SynthesisClainWebActivity : BaseWebViewActivityNoPresenter() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.title, 2, toolbarTitle)
    }

    companion object {
        private const val CLAIM_FORM_URL = "https://www.bank.example/reclamation/formulaire?xtor=CS1-603&iframe=1"

        @JvmStatic
        fun newInstance(context: Context): Intent =
            Intent(context, SynthesisClainWebActivity::class.java)
                .putExtra(EXTRA_URL_CONTENT, CLAIM_FORM_URL)
                .putExtra(EXTRA_TOOL_BAR_TITLE, context.getString(R.string.advisor_claim_title))
    }
}
