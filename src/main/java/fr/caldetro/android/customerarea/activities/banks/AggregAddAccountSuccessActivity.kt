/*
 * Shows the success screen after bank accounts are added to aggregation, playing a Lottie
 * animation. The close button asks the presenter to clear its cache. The presenter then calls back
 * navigateToSynthesis, which opens the synthesis screen with a congratulation message and
 * finishes. An enabled back callback with an empty body swallows back presses, so the close button
 * is the only way out.
 */
package fr.caldetro.android.customerarea.activities.banks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregAddAccountSuccessContract
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregAddAccountSuccessPresenter

class AggregAddAccountSuccessActivity : BaseActivity<AggregAddAccountSuccessPresenter>(),
    AggregAddAccountSuccessContract.View {

    override fun instantiatePresenter(): AggregAddAccountSuccessPresenter =
        AggregAddAccountSuccessPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_aggregation_bank_accounts_congrats)
        // The background is applied to the window's root content view, not to a view inside the
        // layout.
        initBackground(android.R.id.content)
        initToolbar(
            R.id.congrat_operation_toolbar,
            0,
            R.string.aggregation_bank_account_congrats_navigation_title
        )
        findViewById<LottieAnimationView>(R.id.congrat_operation_success_icon).playAnimation()
        findViewById<View>(R.id.congrat_operation_close_operation_button).setOnClickListener {
            presenter.clearCacheAndNavigateToSynthesis()
        }
    }

    override fun navigateToSynthesis() {
        startActivity(
            SynthesisActivity.createIntent(this, "Félicitations pour avoir réussi à ajouter vos comptes !")
        )
        // Finishing after the start keeps this screen off the back stack.
        finish()
    }

    /**
     * Consuming the back event here without doing anything blocks system back navigation.
     */
    fun onBackInvoked() {
        //We do not allow the backpress on congrats
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, AggregAddAccountSuccessActivity::class.java)
    }
}
