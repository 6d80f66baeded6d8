/*
 * Shows the confirmation screen of the phone reliability flow. It sets up the layout, background
 * and toolbar, and its ok button ends the screen with RESULT_OK through close(). Callers build its
 * intent with newIntent.
 */
package fr.caldetro.android.customerarea.reliability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

class PhonesModificationActivity : BaseActivity<PhonesModificationPresenter>(), PhonesModificationContract.View {

    override fun instantiatePresenter(): PhonesModificationPresenter = PhonesModificationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reliability_phones_modification)

        initBackground(android.R.id.content)
        initToolbar(R.id.activity_reliability_modification_phones_toolbar, 2, R.string.reliability_title)

        findViewById<View>(R.id.ok).setOnClickListener { close() }
    }

    /**
     * The result is set before finish() because Android only delivers a result that was set before
     * the activity finishes.
     */
    override fun close() {
        setResult(Activity.RESULT_OK)

        finish()
    }

    companion object {
        fun newIntent(context: Context, viewModel: PhonesViewModel): Intent =
            Intent(context, PhonesModificationActivity::class.java).apply {
                putExtra("view_model", viewModel)
            }
    }
}
