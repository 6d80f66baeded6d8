/*
 * Shows the success screen at the end of the phone reliability flow. It sets up the layout,
 * background and toolbar, and plays the success animation. Tapping ok and pressing back both go
 * through close(), so the screen always ends with RESULT_OK. Callers build its intent with
 * newIntent, which packs a PhonesViewModel under the "view_model" extra.
 */
package fr.caldetro.android.customerarea.reliability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

class PhonesValidationActivity : BaseActivity<PhonesValidationPresenter>(), PhonesValidationContract.View {

    override fun instantiatePresenter(): PhonesValidationPresenter = PhonesValidationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's success icon must be a LottieAnimationView or the lookup below fails. Its
        // animation restarts on every onCreate, including after recreation.
        setContentView(R.layout.activity_reliability_phones_validation)

        initBackground(android.R.id.content)
        initToolbar(R.id.activity_reliability_validation_toolbar, 0, R.string.reliability_title)

        findViewById<View>(R.id.ok).setOnClickListener { close() }

        findViewById<LottieAnimationView>(R.id.activity_reliability_validation_success_icon).playAnimation()
    }

    override fun close() {
        setResult(Activity.RESULT_OK)

        finish()
    }

    /**
     * Without this override, back would finish with the default cancelled result. Routing it
     * through close() reports RESULT_OK instead.
     */
    override fun onBackPressed() {
        close()
    }

    companion object {
        fun newIntent(context: Context, viewModel: PhonesViewModel): Intent =
            Intent(context, PhonesValidationActivity::class.java).apply {
                putExtra("view_model", viewModel)
            }
    }
}
