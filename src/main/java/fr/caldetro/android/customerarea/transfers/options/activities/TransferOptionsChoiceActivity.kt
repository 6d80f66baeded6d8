/*
 * Shows the customer's authorized transfer ceiling and countries, and lets them stage changes and
 * submit them through strong authentication. The presenter loads the options and calls back into
 * displayTransferOptions. That method either locks the screen behind a pending-request card or
 * wires the ceiling picker and the country editor. Staged edits live on the presenter
 * (selectedCeiling, pendingSelectedCeiling, editionCountriesViewModel), so every reload repaints
 * from them until reloadTransferOptions clears them after a confirmation. Validating hands control
 * to the presenter, which answers through displayWaitingScreen or displayPersonalCode; both return
 * through the same result launcher. Every bottom-sheet dialog reports to this one listener, so
 * clicks, cancels and picker moves are routed by fragment tag.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.IntentCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.shawnlin.numberpicker.NumberPicker
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.activities.WaitingScreenActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferOptionsChoiceContract
import fr.caldetro.android.customerarea.viewholders.transfers.TransferPendingViewHolder
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsChoicePresenter
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel.PendingStatus
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.widget.BottomStickyButton
import morpho.ccmid.sdk.data.Transaction

/**
 * Acts as the presenter's view, as the listener for every RoundedBottomSheetDialogFragment it
 * shows, and as the click target of the pending-request card.
 */
class TransferOptionsChoiceActivity :
    BaseActivity<TransferOptionsChoicePresenter>(),
    TransferOptionsChoiceContract.View,
    RoundedBottomSheetDialogFragment.OnPickerValueChangeListener,
    TransferPendingViewHolder.PendingViewHolderClick {

    /**
     * Ceiling block: ceilingDesc shows the amount in effect or the staged one, and the "old" views
     * show the server amount only while a ceiling change is staged.
     */
    private val ceilingDesc: TextView by lazy { findViewById(R.id.activity_transfer_options_choice_ceiling_description) }
    private val ceilingTitle: TextView by lazy { findViewById(R.id.tv_ceiling_desc) }
    private val oldCeilingDesc: TextView by lazy { findViewById(R.id.activity_transfer_options_choice_old_ceiling_description) }
    private val ceilingContainer: RelativeLayout by lazy { findViewById(R.id.ceiling_container) }
    private val oldCeilingContainer: ViewGroup by lazy { findViewById(R.id.old_ceiling_container) }
    private val ceilingArrow: ImageView by lazy { findViewById(R.id.ceiling_arrow) }

    /**
     * Countries block: same layout as the ceiling block, with an "old" list that appears only when
     * a staged country list differs from the server list.
     */
    private val countriesDesc: TextView by lazy { findViewById(R.id.activity_transfer_options_choice_countries_description) }
    private val countriesTitle: TextView by lazy { findViewById(R.id.tv_country_desc) }
    private val oldCountriesDesc: TextView by lazy { findViewById(R.id.activity_transfer_options_choice_old_countries_description) }
    private val countriesContainer: RelativeLayout by lazy { findViewById(R.id.countries_container) }
    private val oldCountriesContainer: ViewGroup by lazy { findViewById(R.id.old_countries_container) }
    private val countriesArrow: ImageView by lazy { findViewById(R.id.countries_arrow) }

    private val pendingContainer: CardView by lazy { findViewById(R.id.card_transfer_pending_container) }
    private val pendingDesc: TextView by lazy { findViewById(R.id.transfer_pending_desc) }
    private val pendingDetail: TextView by lazy { findViewById(R.id.transfer_pending_detail) }

    private val validateButton: BottomStickyButton by lazy { findViewById(R.id.activity_transfer_options_validate) }

    // Error view
    private val viewFlipper: ViewFlipper by lazy { findViewById(R.id.activity_transfer_options_choice_viewFlipper) }
    private val errorView: WSErrorPlaceHolderView by lazy { findViewById(R.id.activity_transfer_options_choice_errorPlaceHolder) }

    /**
     * Set to true only for the span of one synchronous load call and reset right after, so the
     * load in onResume normally reads from cache.
     */
    private var clearCachePaysMontantList = false
    /**
     * Read from the launch intent in onCreate; when true, back navigation returns to the transfer
     * home before any unsaved-edit check.
     */
    private var isGoBackToTransferHome = false

    /**
     * Shared by the waiting screen and the personal-code screen, so both strong-auth paths end in
     * onValidateModificationResult. Like pickCountry, it is registered as a property initializer
     * so registration happens before the activity is started, as the Activity Result API requires.
     */
    private val validateModification = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onValidateModificationResult(result) }

    /**
     * Opens the country editor; only RESULT_OK results are read, so backing out of the editor
     * keeps the current staged list.
     */
    private val pickCountry = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPickCountryResult(result) }

    override fun instantiatePresenter() = TransferOptionsChoicePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this activity's lifecycle and enabled from the start, so every system back
        // press goes through onBackInvoked instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_transfer_options_choice)
        initToolbar(
            R.id.activity_transfer_options_choice_toolbar,
            2,
            R.string.transfer_option_ceiling_and_countries
        )

        // Runs before the first load because either confirmation drawer triggers its own uncached
        // reload. An intent carrying those extras therefore loads up to three times in a row
        // (drawer, here, onResume).
        initViews()
        // This first load bypasses the cache only when the caller asked for it. onResume loads
        // again right after, so each return to the screen refreshes the options.
        clearCachePaysMontantList = intent.getBooleanExtra(EXTRA_CLEAR_CACHE_PAYS_MONTANT_LIST, false)
        loadTransferOptions(clearCachePaysMontantList)
        // Resetting here means the onResume load that follows uses the cache unless something sets
        // the flag again.
        clearCachePaysMontantList = false
        // Read after loading because only onBackInvoked uses it.
        isGoBackToTransferHome = intent.getBooleanExtra(EXTRA_BACK_TO_HOME_TRANSFER, false)
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Options_Virement::Plafond_Pays_Autorises")
        loadTransferOptions(clearCachePaysMontantList)
    }

    /**
     * RESULT_OK means the modification was applied digitally, so it shows the digital
     * confirmation. Code 3 restarts the modification through the presenter. Any other code, such
     * as a cancel, does nothing and leaves the staged edits in place.
     */
    private fun onValidateModificationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            validateTransferOptionsChanges(PendingStatus.PENDING_STATUS_OK)
        } else if (result.resultCode == 3) {
            // Custom result code returned by the strong authentication flow
            showProgressDialog()
            presenter.startModifyTransferOption()
        }
    }

    private fun onPickCountryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleCountryPick(result.data)
        }
    }

    /**
     * Missing data or a missing extra leaves the staged countries untouched. A returned model
     * whose countries are null clears the staged list. The onResume reload that follows repaints
     * with the new value.
     */
    private fun handleCountryPick(data: Intent?) {
        val updatedCountries = data?.let {
            IntentCompat.getParcelableExtra(it, EXTRA_COUNTRIES_DATA_RESULT, TransferOptionListViewModel::class.java)
        }
        updatedCountries?.let {
            presenter.editionCountriesViewModel = it.countries
        }
    }

    /**
     * The two extras are checked independently, so both drawers can open at once. The code extra
     * counts by presence alone: containsKey is true even if its value is false.
     */
    private fun initViews() {
        intent?.extras?.let {
            val hasCode = it.containsKey(EXTRA_CODE_VALIDATE)
            if (hasCode) {
                xitiManager.sendPage("Operations::Options_Virement::Confirmation_Papier_Plafond_Pays_Autorises")
                @StringRes val text = R.string.transfer_options_updated_with_code
                val desc = getString(text)
                showTransferOptionsConfirmationDrawer(desc, TRANSFER_OPTIONS_MAIL_CONFIRMATION_TAG)
            }

            val showToast = it.getBoolean(EXTRA_SHOW_UPDATE_SUCCESS_TOAST, false)
            if (showToast) {
                xitiManager.sendPage("Operations::Options_Virement::Confirmation_Digital_Plafond_Pays_Autorises")
                @StringRes val text = R.string.transfer_options_updated
                val desc = getString(text)
                showTransferOptionsConfirmationDrawer(desc, TRANSFER_OPTIONS_DIGITAL_CONFIRMATION_TAG)
            }
        }
    }

    /**
     * Reloads first so the screen behind the drawer shows server state with staged edits dropped.
     * The tag decides which analytics label the positive "transfer" button sends before it opens a
     * new transfer.
     */
    private fun showTransferOptionsConfirmationDrawer(description: String, tag: String) {
        reloadTransferOptions()

        val title = getString(R.string.aggregation_bank_account_congrats_title)
        val button = getString(R.string.quick_action_transfer)
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_validation_white)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(button)
            .setCancelable(true)
            .create()
            .show(supportFragmentManager, tag)
    }

    /**
     * Not cancelable, so only the positive button closes it; that button only sends an analytics
     * action.
     */
    private fun showTransferOptionsPendingCodeDrawer() {
        reloadTransferOptions()

        val title = getString(R.string.transfer_options_confirmation_title)
        val desc = getString(R.string.transfer_options_confirmation_message)
        val button = getString(R.string.ok_it_is_noted)
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_validation_white)
            .setTitle(title)
            .setMessage(desc)
            .setPositiveButton(button)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, TRANSFER_OPTIONS_MODIFIED_CONFIRM_TAG)
    }

    /**
     * Drops both staged edits and forces one load past the cache. pendingSelectedCeiling is not
     * cleared, so the picker can still preselect the last value moved to.
     */
    private fun reloadTransferOptions() {
        clearCachePaysMontantList = true
        presenter.selectedCeiling = null
        presenter.editionCountriesViewModel = null
        loadTransferOptions(clearCachePaysMontantList)
        clearCachePaysMontantList = false
    }

    /**
     * The presenter answers with displayTransferOptions on success or showLoadTransferOptionsError
     * on failure.
     */
    private fun loadTransferOptions(clearCache: Boolean) {
        showProgressDialog()
        presenter.loadTransferOptions(clearCache)
    }

    // TRANSFER OPTIONS VIEW CONTRACT METHODS

    override fun displayTransferOptions(viewModel: TransferOptionListViewModel) {
        // Child 0 holds the content and child 1 the error placeholder set by
        // showLoadTransferOptionsError.
        viewFlipper.displayedChild = 0
        findViewById<ScrollView>(R.id.scrollView).isVisible = true
        displayNewCeiling(viewModel.transferCeiling)
        displayCountries(viewModel)
        // Both pending statuses lock editing behind the pending card; any other status, including
        // PENDING_STATUS_OK, makes the options editable.
        when (viewModel.pendingStatus) {
            // pending mail
            PendingStatus.PENDING_STATUS_MAIL,
            // pending validation
            PendingStatus.PENDING_STATUS_VALIDATION -> displayPendingContent(viewModel)
            else -> displayEditableOptions(viewModel)
        }
        // setOnClickListener replaces the previous listener, so repeated loads don't stack submit
        // actions.
        validateButton.setOnClickListener {
            showProgressDialog()
            presenter.modifyTransferOptions()
        }
    }

    /**
     * Picks the displayed amount in this order: the argument, the staged ceiling, the server
     * ceiling, then an empty string. When isCeilingModified is true, the staged amount overrides
     * even the argument. For example, with server amount A and staged amount B, ceilingDesc shows
     * B and oldCeilingDesc shows A.
     */
    override fun displayNewCeiling(viewModel: TransferCeilingViewModel?) {
        ceilingDesc.text = viewModel?.amountFormatted
            ?: presenter.selectedCeiling?.amountFormatted
                    ?: presenter.originViewModel?.transferCeiling?.amountFormatted.orEmpty()
        presenter.selectedCeiling?.amountFormatted?.let { amountFormatted ->
            amountFormatted.takeIf { presenter.isCeilingModified }?.let { ceilingDesc.text = it }
        }

        // oldCeilingDesc is written only while modified; otherwise its container is hidden below
        // and the stale text is never seen.
        presenter.originViewModel?.transferCeiling?.amountFormatted?.let { amountFormatted ->
            amountFormatted.takeIf { presenter.isCeilingModified }?.let { oldCeilingDesc.text = it }
        }

        if (presenter.isCeilingModified) {
            oldCeilingContainer.isVisible = true
            ceilingTitle.text = getString(R.string.transfer_recommendation_authorized_ceiling)
        } else {
            ceilingTitle.text = getString(R.string.authorized_ceiling)
            oldCeilingContainer.isGone = true
        }
        // Sets the submit button from the ceiling alone; displayEditableOptions overrides it only
        // when a country list is staged.
        updateValidateState(presenter.isCeilingModified)
    }

    /**
     * Affichage des pays au moment du chargement depuis le serveur
     */
    private fun displayCountries(viewModel: TransferOptionListViewModel) {
        // Builds an HTML list, one name per line, preferring the staged list and bolding names
        // that are not in the server list. With server [A, B] and staged [A, C], the text is
        // "A<br><b>C</b><br>". Removed names appear only in the old list.
        val countries = presenter.editionCountriesViewModel ?: viewModel.countries
        val countriesDescText =
            if (countries.isNullOrEmpty()) {
                // A null or empty list shows the "no country" text instead of an empty block.
                resources.getString(R.string.transfer_option_no_country)
            } else {
                var newCountriesCodes = ""
                countries.forEach { country ->
                    newCountriesCodes +=
                        if (viewModel.countries?.contains(country) == true) {
                            country.name + "<br>"
                        } else {
                            "<b>${country.name}</b><br>"
                        }
                }

                newCountriesCodes
            }
        countriesDesc.text = HtmlCompat.fromHtml(
            countriesDescText,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        val modifiedValue = presenter.editionCountriesViewModel
        // The old list appears only when the staged list is non-empty and not equal to the server
        // list. Staging an empty list therefore hides the comparison.
        if (!modifiedValue.isNullOrEmpty() && presenter.editionCountriesViewModel != viewModel.countries) {
            oldCountriesContainer.isVisible = true
            countriesTitle.text = getString(R.string.transfer_recommendation_authorized_countries)

            if (!viewModel.countries.isNullOrEmpty()) {
                val oldCountries = viewModel.countries?.joinToString("") { "${it.name}<br>" } ?: ""
                oldCountriesDesc.text = HtmlCompat.fromHtml(
                    oldCountries,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                oldCountriesDesc.text = resources.getString(R.string.transfer_option_no_country)
            }
        } else {
            oldCountriesContainer.isGone = true
            countriesTitle.text = getString(R.string.authorized_countries)
        }
    }

    /**
     * Removes the arrows and click listeners so neither option can be edited while a request is
     * pending.
     */
    private fun displayPendingContent(viewModel: TransferOptionListViewModel) {
        pendingContainer.isVisible = true
        countriesArrow.isGone = true
        ceilingArrow.isGone = true
        countriesContainer.setOnClickListener(null)
        ceilingContainer.setOnClickListener(null)
        // A mail-pending request links to the details screen; a validation-pending request shows
        // the date the code was sent and links to the validation screen.
        when (viewModel.pendingStatus) {
            PendingStatus.PENDING_STATUS_MAIL -> {
                pendingDesc.text = getString(R.string.transfer_body_pending_request)
                pendingDetail.text = getString(R.string.transfer_see_pending_request)
                pendingDetail.setOnClickListener {
                    xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises::Clic_Detail_Demande")
                    onPendingRequestMailClick()
                }
            }

            else -> {
                pendingDesc.text = getString(R.string.transfer_code_sent_format, viewModel.datePendingRequest)
                pendingDetail.text = getString(R.string.transfer_validate_request)
                // Both pending screens start without a result; returning here triggers the
                // onResume reload.
                pendingDetail.setOnClickListener {
                    xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises::Clic_Validation_Demande")
                    onPendingRequestValidationClick()
                }
            }
        }
    }

    /**
     * The ceiling is editable unless the list is null or empty, or holds one entry whose formatted
     * amount equals the current one. For example, list [X] with current X is locked, while list
     * [X] with current Y stays editable. Countries are always editable here.
     */
    private fun displayEditableOptions(viewModel: TransferOptionListViewModel) {
        pendingContainer.isGone = true
        val isCeilingListSolo = viewModel.allCeiling?.size == 1 && viewModel.allCeiling?.get(0)?.amountFormatted == viewModel.transferCeiling?.amountFormatted
        // Edition du plafond
        if (viewModel.allCeiling.isNullOrEmpty() || isCeilingListSolo) {
            ceilingArrow.isGone = true
            ceilingContainer.setOnClickListener(null)
        } else {
            ceilingArrow.isVisible = true
            ceilingContainer.setOnClickListener {
                xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises::Clic_Plafond")
                startTransferCeilingPicker(viewModel)
            }
        }

        // Edition des pays autorisés
        countriesArrow.isVisible = true
        countriesContainer.setOnClickListener {
            xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises::Clic_Pays")
            startTransferCountryPickerActivity(viewModel)
        }
        // Only when countries are staged does the button follow the combined modified state;
        // otherwise the ceiling-only state set by displayNewCeiling stands.
        if (presenter.editionCountriesViewModel != null) {
            updateValidateState(presenter.isOptionsModified)
        }
    }

    @SuppressLint("Range")
    override fun validateTransferOptionsChanges(pendingStatus: PendingStatus) {
        if (pendingStatus == PendingStatus.PENDING_STATUS_OK) {
            xitiManager.sendPage("Operations::Options_Virement::Confirmation_Digital_Plafond_Pays_Autorises")
            @StringRes val text = R.string.transfer_options_updated
            val desc = getString(text)
            showTransferOptionsConfirmationDrawer(desc, TRANSFER_OPTIONS_DIGITAL_CONFIRMATION_TAG)
        } else {
            xitiManager.sendPage("Operations::Options_Virement::Popin_Confirmation_Code_Papier")
            showTransferOptionsPendingCodeDrawer()
        }
    }

    /**
     * When the country list is modified, the if-expression yields null and the elvis sends a copy
     * holding the staged countries. Otherwise it sends the loaded model unchanged.
     */
    private fun startTransferCountryPickerActivity(viewModel: TransferOptionListViewModel) {
        val viewModelToSend =
            if (presenter.isCountriesListModified) {
                null
            } else {
                viewModel
            } ?: viewModel.copy(countries = presenter.editionCountriesViewModel)
        val intent = TransferOptionsCountriesEditionActivity.newIntent(this, viewModelToSend)
        pickCountry.launch(intent)
    }

    /**
     * Picker positions are 1-based. The default is the index of the pending selection, or else the
     * current amount, plus one. With values [A, B, C] and B selected, the default is 2. If no
     * match is found, it falls back to 1, and so does a null amount, whose toString text "null"
     * matches nothing.
     */
    private fun startTransferCeilingPicker(viewModel: TransferOptionListViewModel?) {
        xitiManager.sendPage("Operations::Options_Virement::Popin_Plafond_Augmentation")
        val values = viewModel?.allCeiling?.mapNotNull { ceiling -> ceiling.amountFormatted }.orEmpty().toTypedArray()
        val selectedValue: String =
            presenter.pendingSelectedCeiling?.amountFormatted ?: viewModel?.transferCeiling?.amountFormatted.toString()
        val defaultValue = values.indexOf(selectedValue).takeIf { it != -1 }?.plus(1) ?: 1
        val title = getString(R.string.transfer_ceiling)
        val buttonText = getString(R.string.app_validate)
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(title)
            .setPicker(values, defaultValue)
            .setPositiveButton(buttonText)
            .setCancelable(true)
            .create()
            .show(supportFragmentManager, TRANSFER_DIALOG_PICKER_TAG)
    }

    override fun onPendingRequestMailClick() {
        val intent = TransferOptionsPendingActivity.newIntent(
            this, TransferOptionsPendingActivity.State.DETAILS
        )

        startActivity(intent)
    }

    override fun onPendingRequestValidationClick() {
        val intent = TransferOptionsPendingActivity.newIntent(
            this, TransferOptionsPendingActivity.State.VALIDATE
        )

        startActivity(intent)
    }

    /**
     * A server message takes priority over the default text. The value held in title is actually
     * the fragment tag, and it decides what OK does: LOGOUT_TAG unenrolls the device, EXIT_TAG
     * closes the screen. The dialog is not cancelable, so the user must press OK.
     */
    override fun showStrongAuthError(isMpinFactorTypeKO: Boolean, wsMessage: String?) {
        val defaultMessageId = if (isMpinFactorTypeKO) {
            R.string.dsp2_error_2_code_mpin
        } else {
            R.string.error_eligible
        }

        val defaultMessage = wsMessage ?: defaultMessageId.let { getString(it) }

        val title = if (isMpinFactorTypeKO) LOGOUT_TAG else EXIT_TAG
        val ok = getString(R.string.ok)

        RoundedBottomSheetDialogFragment.Builder()
            .setMessage(defaultMessage)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(ok)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, title)
    }

    override fun displayWaitingScreen(
        requestId: String,
        uid: String,
        paylibId: String?,
        operationType: BaseStrongAuthPresenter.OperationType,
        deviceName: String?
    ) {
        val intent = WaitingScreenActivity.newIntent(
            context = this,
            eligibleViewModel = EligibleViewModel.build(deviceName, requestId, uid),
            paylibId = paylibId,
            operationType = operationType
        )

        validateModification.launch(intent)
    }

    /**
     * Routes on the raw server error code. Enrolment and blocked-PIN errors go to the logout
     * dialog. Missing phone eligibility opens a dialog whose tag onPositiveButtonClick answers by
     * opening the dialer. Everything else goes to the generic network error.
     */
    override fun showSpecificError(error: Throwable) {
        hideProgressDialog()
        when (ApolloResponseException.getRawErrorCode(error)) {
            "USER_NOT_ENROLLED", "FACTOR_MPIN_BLOCKED" -> {
                showStrongAuthError(true, error.message)
            }

            "NO_TEL_ELIGIBILITY" -> {
                DialogManager().showNoPhoneError(this, OTP_NO_PHONE_NUMBER_TAG, error.message)
            }

            else -> {
                showNetworkError(error)
            }
        }
    }

    /**
     * Retry always bypasses the cache; a later successful load flips the view back to child 0 in
     * displayTransferOptions.
     */
    override fun showLoadTransferOptionsError(throwable: Throwable) {
        errorView.setNetworkError(
            throwable = throwable
        ) {
            loadTransferOptions(clearCache = true)
        }

        viewFlipper.displayedChild = 1
    }

    /**
     * Only the quit-confirmation tag reacts to a negative click, and only with analytics.
     */
    private fun onNegativeButtonClick(dialog: RoundedBottomSheetDialogFragment) {
        when (dialog.tag) {
            TRANSFER_OPTIONS_CANCEL_POPUP_TAG -> {
                xitiManager.sendAction("Operations::Options_Virement::Popin_Quitter::Clic_Non")
            }
        }
    }

    /**
     * Dialogs are identified only by tag, so every tag in the companion must stay unique; unknown
     * tags are ignored.
     */
    private fun onPositiveButtonClick(dialog: RoundedBottomSheetDialogFragment) {
        when (dialog.tag) {
            TRANSFER_DIALOG_PICKER_TAG -> {
                xitiManager.sendAction("Operations::Options_Virement::Popin_Plafond_Augmentation::Clic_OK")
                // Applies whatever onValueChange last stored; onAfterValueChange disables this
                // button while the pick equals the current ceiling.
                presenter.modifyCeiling(presenter.pendingSelectedCeiling)
            }

            LOGOUT_TAG -> {
                showProgressDialog()
                presenter.unEnroll(ACCOUNT_STATUS_MPIN_BLOCKED)
            }

            EXIT_TAG -> {
                finish()
            }

            TRANSFER_OPTIONS_DIGITAL_CONFIRMATION_TAG -> {
                makeNewTransfer("Operations::Options_Virement::Confirmation_Digital_Plafond_Pays_Autorises::Clic_Faire_Virement")
            }

            TRANSFER_OPTIONS_MAIL_CONFIRMATION_TAG -> {
                makeNewTransfer("Operations::Options_Virement::Confirmation_Papier_Plafond_Pays_Autorises::Clic_Faire_Virement")
            }

            TRANSFER_OPTIONS_CANCEL_POPUP_TAG -> {
                xitiManager.sendAction("Operations::Options_Virement::Popin_Quitter::Clic_Oui")
                finish()
            }

            TRANSFER_OPTIONS_MODIFIED_CONFIRM_TAG -> {
                xitiManager.sendAction("Operations::Options_Virement::Popin_Confirmation_Code_Papier::Clic_OK")
            }

            OTP_NO_PHONE_NUMBER_TAG -> {
                // ACTION_DIAL only fills the dialer with the advisor number, so no call permission
                // is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${context.getString(R.string.default_advisor_phone)}")
                context.startActivity(intent)
            }
        }
    }

    /**
     * Opens a new transfer from the transfer home without finishing this screen.
     */
    private fun makeNewTransfer(xitiString: String) {
        xitiManager.sendAction(xitiString)
        TransferHomeActivity.startActivityForNewTransfer(this)
    }

    /**
     * The callback only records that the error popup was clicked.
     */
    override fun showNetworkError(throwable: Throwable) {
        wsAlertDelegate.showNetworkError(throwable) {
            xitiManager.sendAction("Operations::Options_Virement::Popin_Page_Erreur::Clic_Erreur")
        }
    }

    override fun showPhoneNumberSelection(
        data: IsEligibleMFAQuery.Data,
        operationInformation: String,
        operationType: BaseStrongAuthPresenter.OperationType
    ) {
        hideProgressDialog()
        showNetworkError(Throwable())
    }

    /**
     * Checked in order: the back-to-home flag wins even over unsaved edits, then staged edits ask
     * for confirmation, otherwise the screen finishes.
     */
    private fun onBackInvoked() {
        when {
            isGoBackToTransferHome -> TransferHomeActivity.backToActivity(context)
            presenter.isOptionsModified -> {
                xitiManager.sendPage("Operations::Options_Virement::Popin_Quitter")
                DialogManager().showCancelEditionsTransferOptionsDialog(this, supportFragmentManager)
            }

            else -> finish()
        }
    }

    /**
     * Calls super first, then routes only the positive and negative buttons; other button values
     * are ignored.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> onPositiveButtonClick(dialog)
            DialogInterface.BUTTON_NEGATIVE -> onNegativeButtonClick(dialog)
        }
    }

    /**
     * Analytics only: cancelling the picker does not undo the pendingSelectedCeiling already
     * stored by onValueChange.
     */
    override fun onCancel(dialog: RoundedBottomSheetDialogFragment) {
        when (dialog.tag) {
            TRANSFER_DIALOG_PICKER_TAG -> {
                xitiManager.sendAction("Operations::Options_Virement::Popin_Plafond_Augmentation::Clic_NOK")
            }

            TRANSFER_OPTIONS_MAIL_CONFIRMATION_TAG -> {
                xitiManager.sendAction("Operations::Options_Virement::Confirmation_Papier_Plafond_Pays_Autorises::Clic_Fermeture")
            }

            TRANSFER_OPTIONS_DIGITAL_CONFIRMATION_TAG -> {
                xitiManager.sendAction("Operations::Options_Virement::Confirmation_Digital_Plafond_Pays_Autorises::Clic_Fermeture")
            }
        }
    }

    /**
     * newVal is 1-based and must lie between 1 and the list size, because get throws outside that
     * range. The selection is only staged here; it is applied by the picker's positive button.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        presenter.pendingSelectedCeiling = presenter.originViewModel?.allCeiling?.get(newVal - 1)
    }

    /**
     * Enables OK only when the picked formatted amount differs from the current one. For example,
     * if the current ceiling is entry 2 and the user picks 2, OK stays disabled. getOrNull turns
     * an out-of-range pick into null, which counts as different from a non-null current amount.
     */
    override fun onAfterValueChange(dialog: RoundedBottomSheetDialogFragment, newVal: Int) {
        if (dialog.tag == TRANSFER_DIALOG_PICKER_TAG) {
            presenter.originViewModel?.let { originViewModel ->
                val newCeilingAmount = originViewModel.allCeiling?.getOrNull(newVal - 1)?.amountFormatted

                val currentCeilingAmount = originViewModel.transferCeiling?.amountFormatted

                val hasCeilingModified = newCeilingAmount != currentCeilingAmount
                dialog.setPositiveButtonEnabled(hasCeilingModified)
            }
        }
    }

    /**
     * Only toggles visibility; the click action is set in displayTransferOptions.
     */
    private fun updateValidateState(optionsIsUpdated: Boolean) {
        validateButton.isVisible = optionsIsUpdated
    }

    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        // nop
    }

    override fun showFinalizationError(statusFinalisation: StatusEnum, throwable: Throwable) {
        // nop
    }

    override fun logout() {
        hideProgressDialog()
        logoutDelegate.logout()
    }

    /**
     * Uses the same launcher as the waiting screen, so the personal-code result is handled by
     * onValidateModificationResult. The operation type is fixed to the countries-and-ceiling
     * change.
     */
    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        xitiManager.sendPage("Operations::Saisie_Code_Perso")
        val intent = PersonalCodeTransferOptionActivity.newIntent(
            context = this,
            transaction = transaction,
            initResponse = initResponse,
            operationType = BaseStrongAuthPresenter.OperationType.MODIF_COUNTRIES_CEILING
        )
        validateModification.launch(intent)
    }

    /**
     * Intent extra keys, dialog tags used for routing clicks, and the status sent when unenrolling
     * a device with a blocked PIN.
     */
    companion object {
        const val EXTRA_BACK_TO_HOME_TRANSFER = "backToHomeTransfer"

        private const val EXTRA_SHOW_UPDATE_SUCCESS_TOAST = "showUpdateSuccessToastExtra"
        private const val EXTRA_CLEAR_CACHE_PAYS_MONTANT_LIST = "clearCachePaysMontantListExtra"
        private const val EXTRA_CODE_VALIDATE = "codeValidate"
        private const val EXTRA_COUNTRIES_DATA_RESULT = "countriesDataResult"

        private const val TRANSFER_DIALOG_PICKER_TAG = "popupTransferCeilingDialogPicker"
        private const val TRANSFER_OPTIONS_MODIFIED_CONFIRM_TAG = "popupTransferOptionsModified"
        private const val TRANSFER_OPTIONS_DIGITAL_CONFIRMATION_TAG = "popupTransferOptionsDigitalConfirmation"
        private const val TRANSFER_OPTIONS_MAIL_CONFIRMATION_TAG = "popupTransferOptionsMailConfirmation"
        private const val TRANSFER_OPTIONS_CANCEL_POPUP_TAG = "popupCancelTransferOptionsTag"
        private const val OTP_NO_PHONE_NUMBER_TAG = "OtpNoPhoneDialog"
        private const val LOGOUT_TAG = "LOGOUT_TAG"
        private const val EXIT_TAG = "EXIT_TAG"
        private const val ACCOUNT_STATUS_MPIN_BLOCKED = "mob_mpin_blocked"

        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            showToast: Boolean = false,
            clearCachePaysMontantList: Boolean = false,
            isGoBackToTransferHome: Boolean = false
        ): Intent =
            Intent(context, TransferOptionsChoiceActivity::class.java).apply {
                putExtra(EXTRA_SHOW_UPDATE_SUCCESS_TOAST, showToast)
                putExtra(EXTRA_CLEAR_CACHE_PAYS_MONTANT_LIST, clearCachePaysMontantList)
                putExtra(EXTRA_BACK_TO_HOME_TRANSFER, isGoBackToTransferHome)
            }
    }
}
