/*
 * Information screen for instant credit. Its button tags the click and starts the account choice
 * through a result launcher, and the launcher's callback closes this screen with the
 * subscription's exit result.
 */
package fr.caldetro.android.customerarea.instantloan.consultation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.instantloan.subscription.ChooseAccountActivity
import fr.caldetro.android.customerarea.instantloan.subscription.SUBSCRIPTION_EXIT_RESULT_CODE

/**
 * What an instant credit is, opened from the companion of the credits tab; its button starts the
 * subscription. When the subscription is left (result 32) this screen closes with the same result.
 */
class InformationActivity : BaseActivity<InformationPresenter>() {

    /**
     * It is looked up lazily, so it must not be read before setContentView in onCreate.
     */
    private val subscribeButton: Button by lazy { findViewById(R.id.subscribe_button) }

    /**
     * It is registered as a field so the launcher exists before the activity starts, as the result
     * API requires.
     */
    private val subscription = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as a plain back from the account choice, leaves this screen open.
        if (it.resultCode == SUBSCRIPTION_EXIT_RESULT_CODE) {
            setResult(it.resultCode)
            finish()
        }
    }

    override fun instantiatePresenter(): InformationPresenter = InformationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.accounts_activity_instant_loan_information)
        // The close button only finishes this screen, with no result set.
        initToolbar(R.id.toolbar, 3, R.string.synthesis_access_instant_credit).setCloseButtonListener { finish() }
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_Information")
        subscribeButton.setOnClickListener {
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Information::Clic_Souscrire")
            subscription.launch(ChooseAccountActivity.newIntent(this))
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, InformationActivity::class.java)
    }
}
