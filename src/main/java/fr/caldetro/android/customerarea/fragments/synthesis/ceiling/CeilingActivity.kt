/*
 * Shows a card's payment and withdrawal ceilings from a CardCeilingWrapper carried in the launch
 * intent, and lets the user raise the ceiling when the card allows it. initDatas reads the extras,
 * builds the thresholds above the modified ceiling, shows or hides the view groups and fills the
 * labels. If any higher threshold exists, a tap launches RaiseCeilingActivity for a result;
 * otherwise a bottom sheet offers to open the advisor screen. A successful raise runs initDatas
 * again on the returned intent and enables the back callback, so leaving the screen hands the new
 * data back to the caller. The next onResume then shows a success snackbar once.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.ceiling

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.activities.synthesis.card.RaiseCeilingActivity
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.network.models.card.CardCeilingWrapper
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardLimitQuery.DerogatoryThreshold
import fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate

class CeilingActivity : BaseActivityNoPresenter() {

    /**
     * Holds the ceiling data on screen; it is replaced each time a raise result is read.
     */
    private lateinit var cardCeilingWrapper: CardCeilingWrapper

    private var mCardPosition: Int = 0
    private lateinit var mCardId: String
    /**
     * Holds only the thresholds whose paymentAmount is above modifiedCeiling, highest first.
     * Whether it is empty decides which click behaviour initListenerNext installs.
     */
    private lateinit var mDerogatoryThresholds: MutableList<DerogatoryThreshold>

    /**
     * Stops onResume from showing the success snackbar more than once for the same raise.
     */
    private var topSnackBarDisplayed = false
    private var ceilingUpdated = false

    /**
     * Starts disabled, so back works as usual until a raise succeeds and the result callback
     * enables it.
     */
    private val onBackPressedCallback = onBackPressedDispatcher.addCallback(this, false) {
        onBackInvoked()
    }

    private val habitualCeilingValue: TextView by lazy { findViewById(R.id.ceiling_reached_habitual_value) }
    private val habitualCeilingGroup: View by lazy { findViewById(R.id.ceiling_reached_habitual_group) }

    private val actualCeilingNext: View by lazy { findViewById(R.id.ceiling_reached_container_next) }
    private val actualCeilingContainerNext: View by lazy { findViewById(R.id.ceiling_reached_container_next) }
    private val actualCeilingValue: TextView by lazy { findViewById(R.id.ceiling_reached_actual_value) }
    private val actualCeilingTitle: TextView by lazy { findViewById(R.id.ceiling_reached_actual_title) }

    private val actualCeilingWithdrawalLcl: TextView by lazy { findViewById(R.id.ceiling_reached_withdrawal_lcl_value) }
    private val actualCeilingWithdrawalOther: TextView by lazy { findViewById(R.id.ceiling_reached_withdrawal_other_value) }
    private val actualCeilingWithdrawalAbroad: TextView by lazy { findViewById(R.id.ceiling_reached_withdrawal_abroad_value) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ceiling_reached)
        initToolbar(
            R.id.activity_ceiling_reached_toolbar,
            2,
            R.string.ceiling_reached_title,
        )
        initDatas(intent)
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Plafond")
    }

    /**
     * Puts the current id, wrapper and position back on this activity's own launch intent and
     * returns it with RESULT_OK. Without ceilingUpdated, back does nothing here.
     */
    private fun onBackInvoked() {
        if (ceilingUpdated) {
            intent.putExtra(CeilingActivity.EXTRA_CEILING_CARD_ID, mCardId)
            intent.putExtra(CeilingActivity.EXTRA_CEILING_CARD_CEILING, cardCeilingWrapper)
            intent.putExtra(CeilingActivity.EXTRA_CEILING_CARD_INDEX, mCardPosition)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Runs at creation and again with a raise result, so both intents must carry the wrapper and
     * id extras, or the !! throws. A missing position falls back to 0.
     */
    private fun initDatas(raiseCeilingIntent: Intent) {
        cardCeilingWrapper = IntentCompat.getParcelableExtra(raiseCeilingIntent, EXTRA_CEILING_CARD_CEILING, CardCeilingWrapper::class.java)!!
        mCardId = raiseCeilingIntent.getStringExtra(CeilingActivity.EXTRA_CEILING_CARD_ID)!!
        mCardPosition = raiseCeilingIntent.getIntExtra(CeilingActivity.EXTRA_CEILING_CARD_INDEX, 0)

        // Must run before initListenerNext, which reads the list this builds.
        initCeilings()

        /* Habitual ceiling */
        if (cardCeilingWrapper.currentAmountThreshold == cardCeilingWrapper.standardThresholdPayment) {
            habitualCeilingGroup.visibility = View.GONE
        } else {
            habitualCeilingGroup.visibility = View.VISIBLE
        }

        /* Actual ceiling */
        actualCeilingContainerNext.visibility = if (cardCeilingWrapper.isEligibleModificationThreshold) {
            initListenerNext()
            View.VISIBLE
        } else {
            // Clears the listeners so a later call with an ineligible card does not keep the ones
            // set earlier.
            clearListener()
            View.GONE
        }

        initAmountLabels()
    }

    private fun initAmountLabels() {
        // Amounts are shown as whole euros from the numeric fields' string form.
        actualCeilingValue.text = AmountHelper.formatAmountSpaceWithoutDecimals(cardCeilingWrapper.currentAmountThreshold.toString(), ALEA_CASH_CODE)
        habitualCeilingValue.text = AmountHelper.formatAmountSpaceWithoutDecimals(cardCeilingWrapper.standardThresholdPayment.toString(), ALEA_CASH_CODE)

        actualCeilingWithdrawalLcl.text = AmountHelper.formatAmountSpaceWithoutDecimals(cardCeilingWrapper.withdrawalLimitAmountCl.toString(), ALEA_CASH_CODE)
        actualCeilingWithdrawalOther.text = AmountHelper.formatAmountSpaceWithoutDecimals(cardCeilingWrapper.withdrawalLimitAmountColleague.toString(), ALEA_CASH_CODE)
        actualCeilingWithdrawalAbroad.text = AmountHelper.formatAmountSpaceWithoutDecimals(cardCeilingWrapper.withdrawalLimitAmountForeign.toString(), ALEA_CASH_CODE)
    }

    private fun initCeilings() {

        // Rebuilds the list from scratch, so a repeat call does not keep thresholds from the
        // previous data.
        val standardThresholds = cardCeilingWrapper.derogatoryThresholds
        val currentAmountThreshold = cardCeilingWrapper.modifiedCeiling
        mDerogatoryThresholds = mutableListOf()

        standardThresholds.forEach { derogatoryThreshold ->
            if (derogatoryThreshold.paymentAmount > currentAmountThreshold) {
                // Each kept entry is a new object with a fixed first field; a null code throws
                // here.
                mDerogatoryThresholds.add(
                    DerogatoryThreshold(
                        "DerogatoryThreshold",
                        derogatoryThreshold.code!!,
                        derogatoryThreshold.paymentAmount,
                    ),
                )
            }
        }

        // Highest payment amount first
        mDerogatoryThresholds.sortWith { (_, _, firstAmount), (_, _, secondAmount) ->
            secondAmount - firstAmount
        }
    }

    private fun initListenerNext() {
        // The behaviour is chosen when the listener is installed, so it changes only when
        // initDatas runs again.
        val onClickListener = if (mDerogatoryThresholds.isNotEmpty()) {
            View.OnClickListener {
                xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Plafond::Clic_Augmenter_Plafond")
                launchCeilingRaise.launch(
                    RaiseCeilingActivity.newIntent(context, mCardId, mCardPosition, cardCeilingWrapper),
                )
            }
        } else {
            View.OnClickListener {
                xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Plafond::Clic_Augmenter_Plafond")
                createReachedLimitCeilingDialog()
            }
        }

        // The same listener goes on the container, the title and the value, so a tap on any of
        // them acts the same.
        actualCeilingNext.setOnClickListener(onClickListener)
        actualCeilingTitle.setOnClickListener(onClickListener)
        actualCeilingValue.setOnClickListener(onClickListener)
    }

    private fun clearListener() {
        actualCeilingNext.setOnClickListener(null)
        actualCeilingTitle.setOnClickListener(null)
        actualCeilingValue.setOnClickListener(null)
    }

    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires. Results other than RESULT_OK are ignored.
     */
    private val launchCeilingRaise = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            ceilingUpdated = true
            onBackPressedCallback.isEnabled = true
            // Resetting this lets the next onResume show the snackbar for this raise.
            topSnackBarDisplayed = false
            ceilingRaiseOnResult(result.data)
        }
    }

    private fun ceilingRaiseOnResult(data: Intent?) {
        // With null data the flags are set but the screen keeps its old values.
        data?.let {
            initDatas(it)
        }
    }

    private fun createReachedLimitCeilingDialog() {
        // The dialog tag lets onClick send this sheet's buttons to handleReachedLimitDialog.
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Reglage_Plafond_Impossible")
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.ceiling_reached_limit_error_dialog_title))
            .setMessage(getString(R.string.ceiling_reached_limit_error_dialog_desc))
            .setPositiveButton(getString(R.string.ceiling_error_dialog_ok))
            .setNeutralButton(getString(R.string.app_cancel))
            .setAnimation(R.raw.compagnon_oups)
            .create()
            .show(supportFragmentManager, ALEA_CEILING_DIALOG_TAG)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // The tag is read before the dialog is dismissed.
        val tag = dialog.tag
        dialog.dismissAllowingStateLoss()
        if (tag == ALEA_CEILING_DIALOG_TAG) {
            handleReachedLimitDialog(which)
        } else {
            // Buttons from other dialogs go to the base activity's handling.
            super.onClick(dialog, which)
        }
    }

    private fun handleReachedLimitDialog(which: Int) {
        // Only the positive button acts; the neutral button just closes the dialog, as onClick
        // already dismissed it.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Reglage_Plafond_Impossible::Clic_Contacter_Conseiller")
            // This screen is finished before the advisor screen starts, so going back from the
            // advisor does not return here.
            finish()
            AdvisorActivity.startActivity(this, 1, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // After a successful raise, this runs once the result has been delivered and the activity
        // resumes.
        if (ceilingUpdated && !topSnackBarDisplayed) {
            topSnackBarDisplayed = true
            // Creates a new delegate, stores it in mTopSnackbarsDelegate and resumes it before
            // showing the snackbar.
            TopSnackbarsDelegate(this).also { mTopSnackbarsDelegate = it }.activityResumed(this)
            topSnackbarsDelegate.displayTopSnackbar(
                R.string.ceiling_reached_success,
                R.drawable.ic_check_mark,
            )
        }
    }

    companion object {
        /**
         * These keys are shared by newIntent, initDatas and onBackInvoked, so launch and result
         * intents use the same layout.
         */
        private const val EXTRA_CEILING_CARD_ID = "activity_raise_ceiling_cardId"
        private const val EXTRA_CEILING_CARD_CEILING = "activity_raise_ceiling_data"
        private const val EXTRA_CEILING_CARD_INDEX = "activity_raise_ceiling_position"

        private const val ALEA_CASH_CODE = "EUR"

        private const val ALEA_CEILING_DIALOG_TAG = "reached_limit_ceiling"

        /**
         * Builds the launch intent with the three extras initDatas needs; the card id and the
         * wrapper must be present.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            cardId: String,
            position: Int,
            cardCeilingWrapper: CardCeilingWrapper,
        ) = Intent(context, CeilingActivity::class.java).apply {
            putExtra(EXTRA_CEILING_CARD_ID, cardId)
            putExtra(EXTRA_CEILING_CARD_CEILING, cardCeilingWrapper)
            putExtra(EXTRA_CEILING_CARD_INDEX, position)
        }
    }
}
