/*
 * Runs the settings screen for a card's savings service. It keeps the beneficiaries being edited
 * and a snapshot of the card's saving settings, so it can tell whether anything changed. The entry
 * points for init, toggle, rounding and beneficiaries each queue a task for the attached view,
 * change the CardDetailViewModel or the beneficiary lists, and then redraw the whole screen
 * through initSettings(cardDetailViewModel, view). Initialisation must come first, because it sets
 * the lateinit view model and snapshot that every later call reads. Validation sends either an
 * update mutation or a deactivation request, and passes either result to the view.
 */
package fr.caldetro.android.customerarea.savingcard

import android.content.Context

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.extensions.sameContentWith
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingResponse
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdate
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.card.UpdateSavingsSystemOptionMutation
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.utils.CardSavingUtils
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel

import io.reactivex.Single

import javax.inject.Inject

class SavingCardSettingsPresenter : BasePresenter<SavingCardSettingsContract.View>(), SavingCardSettingsContract.Presenter {
    companion object {
        const val TOGGLE_SERVICE_TASK = "TOGGLE_SERVICE_TASK"
        const val INIT_SETTINGS_TASK = "INIT_SETTINGS_TASK"
        const val REFRESH_SETTINGS_TASK = "REFRESH_SETTINGS_TASK"
        const val UPDATE_SAVING_SETTINGS = "UPDATE_SAVING_SETTINGS"
        const val DESACTIVATE_SAVING_SYSTEM = "DESACTIVATE_SAVING_SYSTEM"
        const val ADD_BENEFICIARY_SETTINGS_TASK = "ADD_BENEFICIARY_SETTINGS_TASK"
        const val DELETE_BENEFICIARY_SETTINGS_TASK = "DELETE_BENEFICIARY_SETTINGS_TASK"
        const val MAX_BENEFICIARIES = 2
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Snapshot taken once at initialisation. toggleValidateButton compares the live settings
     * against it, so reaching that method before initCardDetailViewModel throws on the
     * uninitialised lateinit.
     */
    private lateinit var mOriginalCardSavingResponse: CardSavingResponse
    private lateinit var mCardDetailViewModel: CardDetailViewModel
    private val mCardRequestApollo: CardRequestApollo = wsRequestManager.cardRequestApollo

    @Inject
    lateinit var mCardSavingUtils: CardSavingUtils

    /**
     * Current beneficiary selection. It is replaced wholesale by updateBeneficiaries and is what
     * validation sends.
     */
    private var mBeneficiaries: MutableList<SavingCardSettingsBeneficiaryModel> = ArrayList()
    /**
     * Selection as it stood at initialisation. Later updates leave it alone, so change detection
     * always compares against the starting state.
     */
    private var mOriginalBeneficiaries: MutableList<SavingCardSettingsBeneficiaryModel> = ArrayList()
    /**
     * Candidates shown to the user. Their isChecked flag is kept in step with membership in
     * mBeneficiaries.
     */
    private var mAvailableBeneficiaries: MutableList<SavingCardSettingsBeneficiaryModel> = ArrayList()

    override fun initSettings(cardDetailViewModel: CardDetailViewModel, beneficiaries: ArrayList<SavingCardSettingsBeneficiaryModel>, availableBeneficiaries: ArrayList<SavingCardSettingsBeneficiaryModel>) {
        // Order matters: the view model and snapshot are set first, then the lists, and only then
        // is the screen drawn, since drawing reads both.
        startOnViewAttached(INIT_SETTINGS_TASK) { view ->
                    initCardDetailViewModel(cardDetailViewModel)
                    initBeneficiaries(beneficiaries, availableBeneficiaries)
                    initSettings(cardDetailViewModel, view)
                }
    }

    @VisibleForTesting
    fun initCardDetailViewModel(cardDetailViewModel: CardDetailViewModel) {
        mCardDetailViewModel = cardDetailViewModel
        with(mCardDetailViewModel) {
            // The snapshot is taken before the possible toggle below, so it keeps the state the
            // card had on arrival.
            mOriginalCardSavingResponse = getCardSaving().copy()
            if (!isSavingCardActivated) {
                toggleCardService()
            }
        }
    }

    @VisibleForTesting
    fun initSettings(cardDetailViewModel: CardDetailViewModel, view: SavingCardSettingsContract.View) {
        with(cardDetailViewModel) {
            if (isSavingCardActivated) {
                view.activateService()
            } else {
                view.desactivateService()
            }
            // Every redraw pushes all sections again, so each mutating path only needs to call
            // this one method.
            view.initFromView(fromName = visualInfo.name, fromAccountNumber = visualInfo.number)
            // The rounding row is clickable only when both eligibility checks pass.
            view.initRoundView(clickable = checkSavingTopEligibility1e() && checkSavingTopEligibility5e(),
                    roundIn = mCardSavingUtils.getRoundingString(amountSaving))
            view.initToView(frequency = mCardSavingUtils.getTransfertFrequencyString(savingTranferFrequency),
                    beneficiaries = mAvailableBeneficiaries,
                    canAdd = mBeneficiaries.isEmpty())
            // Recomputed on each redraw, so the button follows every edit.
            toggleValidateButton(cardDetailViewModel, view)

            view.initVirtualCard()
        }
    }

    // Matches the beneficiaries against the available beneficiaries to fill in missing labels
    // and to set the checked status of the available beneficiaries
    @VisibleForTesting
    fun initBeneficiaries(beneficiaries: ArrayList<SavingCardSettingsBeneficiaryModel>, availableBeneficiaries: ArrayList<SavingCardSettingsBeneficiaryModel>) {
        // The incoming list gets its labels filled before it is copied into both the current and
        // the original selection.
        val list = handleEmptyBeneficiaryLabel(beneficiaries, availableBeneficiaries)
        mBeneficiaries.clear()
        mBeneficiaries.addAll(list)
        mOriginalBeneficiaries.clear()
        mOriginalBeneficiaries.addAll(mBeneficiaries)

        mAvailableBeneficiaries.clear()
        mAvailableBeneficiaries.addAll(availableBeneficiaries)

        // Membership uses contains, so it depends on the model's equals. A candidate equal to a
        // selected beneficiary starts checked.
        mAvailableBeneficiaries.forEach { it.isChecked = mBeneficiaries.contains(it) }
    }

    // Fills in missing beneficiary labels from the available beneficiaries with the same account number
    fun handleEmptyBeneficiaryLabel(beneficiaries: ArrayList<SavingCardSettingsBeneficiaryModel>,
                                    availableBeneficiaries: ArrayList<SavingCardSettingsBeneficiaryModel>): ArrayList<SavingCardSettingsBeneficiaryModel> {
        // Mutates the given beneficiary objects in place and returns the same list. When several
        // candidates share an account number, the last match's label wins. For example, a null
        // label with candidates A and B on the same number ends as B's label.
        beneficiaries.forEach { beneficiary ->
            if (beneficiary.accountLabel.isNullOrEmpty()) {
                availableBeneficiaries.forEach { availableBeneficiary ->
                    if (availableBeneficiary.accountNumberLabel == beneficiary.accountNumberLabel) {
                        beneficiary.accountLabel = availableBeneficiary.accountLabel
                    }
                }
            }
        }
        return beneficiaries
    }

    override fun toggleService(cardDetailViewModel: CardDetailViewModel) {
        startOnViewAttached(TOGGLE_SERVICE_TASK) { view ->
                    toggleService(cardDetailViewModel, view)
                }
    }

    @VisibleForTesting
    fun toggleService(cardDetailViewModel: CardDetailViewModel, view: SavingCardSettingsContract.View) {
        // Flips activation on the view model, then redraws so the toggle, the rounding row and the
        // button reflect it.
        cardDetailViewModel.toggleCardService()
        initSettings(cardDetailViewModel, view)
    }

    fun toggleValidateButton(cardDetailViewModel: CardDetailViewModel, view: SavingCardSettingsContract.View) {
        val publicCardSavingResponseNullable = cardDetailViewModel.getCardSaving()
        // Structural equality against the snapshot, so any field edit (rounding, frequency,
        // activation) counts as a change.
        val isCardSavingEqual = mOriginalCardSavingResponse == publicCardSavingResponseNullable
        val isBeneficiariesModelEqual = mOriginalBeneficiaries.sameContentWith(mBeneficiaries)

        // if no parameters was modified then disable the validate button
        if (isCardSavingEqual && (isBeneficiariesModelEqual == null || isBeneficiariesModelEqual)) {
            view.toggleValidateButton(false)
            return
        }
        // if the card saving service is activated  then at least one beneficiary should be selected
        // else the button must be enabled
        view.toggleValidateButton(!cardDetailViewModel.isSavingCardActivated || mBeneficiaries.isNotEmpty())
    }

    override fun updateRoundSettings(cardDetailViewModel: CardDetailViewModel, round: String) {
        startOnViewAttached(REFRESH_SETTINGS_TASK) { view ->
                    updateRoundSettings(cardDetailViewModel, round, view)
                }
    }

    @VisibleForTesting
    fun updateRoundSettings(cardDetailViewModel: CardDetailViewModel, round: String, view: SavingCardSettingsContract.View) {
        cardDetailViewModel.updateRoundSaving(round)
        initSettings(cardDetailViewModel, view)
    }

    override fun updateBeneficiaries(beneficiaries: List<SavingCardSettingsBeneficiaryModel>) {
        // The same task name is used for any replacement of the selection, including shrinking it
        // to empty.
        startOnViewAttached(ADD_BENEFICIARY_SETTINGS_TASK) { view ->
                    updateBeneficiaries(beneficiaries, view)
                }
    }

    @VisibleForTesting
    fun updateBeneficiaries(beneficiaries: List<SavingCardSettingsBeneficiaryModel>, view: SavingCardSettingsContract.View) {
        mBeneficiaries.clear()
        mBeneficiaries.addAll(beneficiaries)
        // Re-syncs the checkmarks after the replacement, using the same rule as initBeneficiaries.
        mAvailableBeneficiaries.forEach { it.isChecked = mBeneficiaries.contains(it) }
        initSettings(mCardDetailViewModel, view)
    }

    fun getNumberOfBeneficiaries(): Int {
        return mBeneficiaries.size
    }

    fun getNamesOfBeneficiaries(context: Context): List<String> {
        // Presized to the selection. orEmpty keeps exactly one entry per beneficiary, even when a
        // label is null.
        val beneficiaries = ArrayList<String>(mBeneficiaries.size)
        mBeneficiaries.forEach { beneficiary ->
            beneficiaries.add(beneficiary.getFullDisplayLabel(context).orEmpty())
        }
        return beneficiaries
    }

    override fun validateSettings(keypad: String) {
        // Branches on the view model's current activation, not on the snapshot, so a user who
        // switched the service off sends a deactivation.
        if (mCardDetailViewModel.isSavingCardActivated) {
            // The update payload is built from the live view model plus the current selection, so
            // the earlier edits are what get sent.
            val cardSavingUpdate = mCardSavingUtils.makeCardSavingUpdate(mCardDetailViewModel, mBeneficiaries)
            updateSavingSystem(keypad, cardSavingUpdate)
        } else {
            desactivateSavingSystem(keypad)
        }
    }

    fun updateSavingSystem(keypad: String, cardSavingUpdate: CardSavingUpdate) {
        // start subscribes to the Single and routes success to the confirmation callback and
        // failure to the error callback, each with the view.
        start(UPDATE_SAVING_SETTINGS,
                getUpdateSavingSystem(keypad, cardSavingUpdate),
                { view, _ -> view.onValidateUpdateSettings() },
                { view, error -> view.displayUpdateSettingsError(error) })
    }

    fun getUpdateSavingSystem(keypad: String, cardSavingUpdate: CardSavingUpdate): Single<UpdateSavingsSystemOptionMutation.Data> {
        // The contract number is passed as-is, so it is null when there is no current profile.
        return mCardRequestApollo.updateSavingsSystemOption(keypad, userSession.currentProfile?.contractNumber, cardSavingUpdate)
    }

    fun desactivateSavingSystem(keypad: String) {
        start(DESACTIVATE_SAVING_SYSTEM,
                mCardRequestApollo.deactivateSavingsSystemOption(mCardDetailViewModel.id, keypad),
                { view, _ -> view.onValidateUpdateSettings() },
                { view, error -> view.displayUpdateSettingsError(error) })
    }
}
