/*
 * Edits one alert preference received through navigation arguments. The screen fills a threshold
 * field and two channel checkboxes from the saved preference. It enables the confirm button only
 * when the input differs from the saved values, then sends a PreferenceInput to
 * SettingAlertsViewModel. Setup runs in order: onViewCreated, then initViews, setViews and finally
 * setListener. A Success state with notifications checked starts a second request on the
 * activity-scoped MyAlertsViewModel, and that request's result decides whether to show a bottom
 * sheet or pop the screen.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.apollographql.apollo.api.Input
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.alerting.domain.AlertPreferenceModel
import fr.caldetro.android.customerarea.alerting.utils.AlertingUtils
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.requests.type.Channel
import fr.caldetro.android.customerarea.core.network.requests.type.PreferenceInput
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.widget.TitleSeparator
import fr.caldetro.simba.edittext.EditTextView

class SettingAlertsFragment : BaseFragmentNoPresenter() {

    lateinit var alertEditText: EditTextView

    lateinit var alertTitleSeparator: TitleSeparator

    lateinit var disableButton: Button

    lateinit var notificationCheckBox: CheckBox

    lateinit var confirmButton: Button

    lateinit var emailCheckBox: CheckBox

    /**
     * Source of the saved preference; every fill and comparison below reads args.alertPreference.
     */
    val args: SettingAlertsFragmentArgs by navArgs()

    /**
     * Holds the last request built by callManageAlertsSettings; it is replaced on each confirm or
     * disable click.
     */
    var preferenceInput: PreferenceInput? = null

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for MyAlertsViewModel
     * gets this instance and its postAssociationUiState.
     */
    val sharedViewModel: MyAlertsViewModel by activityViewModels()

    val viewModel: SettingAlertsViewModel by viewModels()

    companion object {
        // The bundle key must equal the navigation argument name read through
        // args.alertPreference.
        @VisibleForTesting
        fun createArguments(alertPreferencesModel: AlertPreferenceModel) =
            bundleOf(Pair("alertPreference", alertPreferencesModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_alerting_setting_alert, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        // Both collectors are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and restart with a new view.
        viewModel.uiState.collectWith(viewLifecycleOwner) {
            handleUiState(it)
        }
        sharedViewModel.postAssociationUiState.collectWith(viewLifecycleOwner) {
            handleMyAlertsState(it)
        }
    }

    override fun onPause() {
        super.onPause()

        KeyboardHelper.hideSoftInputFromWindow(requireActivity())
    }

    fun handleUiState(
        uiState: SettingAlertsUiState,
    ) {
        // The progress dialog shown on Loading is hidden in handleMyAlertsState once the chained
        // association request finishes.
        when (uiState) {
            is SettingAlertsUiState.Loading -> {
                showProgressDialog()
            }

            is SettingAlertsUiState.Success -> {
                // The second request runs only when notifications are checked, passing whether the
                // alert was confirmed (active) or disabled.
                if (notificationCheckBox.isChecked) {
                    sharedViewModel.postAssociationMileRix(uiState.isActive)
                } else {
                    findNavController().popBackStack()
                }
            }

            is SettingAlertsUiState.Error -> {
                showNetworkError(uiState.throwable)
            }

            is SettingAlertsUiState.RequestNotSend -> Unit
        }
    }

    fun handleMyAlertsState(
        uiState: PostAssociationUiState,
    ) {
        when (uiState) {
            is PostAssociationUiState.Success -> {
                hideProgressDialog()
                // For example, opt 0 with isActive true shows the sheet, while opt 1 or an
                // inactive result pops the screen. A null isActive also pops.
                if (uiState.opt != 1 && uiState.isActive == true) {
                    showBottomSheetDialog()
                } else {
                    findNavController().popBackStack()
                }
            }

            // On failure the screen still closes after hiding the progress dialog.
            PostAssociationUiState.Error -> {
                hideProgressDialog()
                findNavController().popBackStack()
            }

            else -> Unit
        }
    }

    fun initViews(view: View) {
        alertTitleSeparator = view.findViewById(R.id.alert_title)
        alertEditText = view.findViewById(R.id.alert_edit_text)
        notificationCheckBox = view.findViewById(R.id.alert_notification_check_box)
        emailCheckBox = view.findViewById(R.id.alert_email_check_box)
        confirmButton = view.findViewById(R.id.confirm_alert_btn)
        disableButton = view.findViewById(R.id.desactivate_alert_btn)
        // setViews runs after all lookups because it writes to these views, and it attaches the
        // listeners last.
        setViews()
        xitiManager.sendPage("Alerting::Etape03_modification_alertes::${args.alertPreference.alertType}")
    }

    fun setListener() {
        notificationCheckBox.setOnCheckedChangeListener { _, _ ->
            xitiManager.sendAction("Alerting::Etape03_modification_alertes::${args.alertPreference.alertType}::Clic_notification")
            setEnableButton()
        }

        emailCheckBox.setOnCheckedChangeListener { _, _ ->
            xitiManager.sendAction("Alerting::Etape03_modification_alertes::${args.alertPreference.alertType}::Clic_email")
            setEnableButton()
        }

        confirmButton.setOnClickListener {
            xitiManager.sendAction("Alerting::Etape03_modification_alertes::${args.alertPreference.alertType}::Clic_CTA_confirmer")
            callManageAlertsSettings(true)
        }

        disableButton.setOnClickListener {
            xitiManager.sendAction("Alerting::Etape03_modification_alertes::${args.alertPreference.alertType}::Clic_CTA_desactiver_alertes")
            callManageAlertsSettings(false)
        }

        alertEditText.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                setEnableButton()
            }
        })

        AlertingUtils.inputFilterAlert(alertEditText.textInput)
    }

    fun setViews() {
        alertTitleSeparator.title =
            getString(
                R.string.alerting_my_alerts_setting_title,
                args.alertPreference.label
            )

        // Null flags count as false, so the disable button shows only for an alert that both
        // exists and is active.
        if (args.alertPreference.isExisting == true && args.alertPreference.isActive == true) {
            disableButton.visibility = View.VISIBLE
        } else {
            disableButton.visibility = View.GONE
        }
        // With no threshold the field is hidden. Its text then stays empty, and setEnableButton
        // keeps confirm disabled.
        if (args.alertPreference.threshold == null) {
            alertEditText.visibility = View.GONE
        } else {
            alertEditText.visibility = View.VISIBLE
            updateAlertEditTextValue()
        }

        // The loop handles each channel string in turn, and an unmatched entry clears both boxes.
        // For ["NOTIFICATION", "X"], both boxes end unchecked, while ["X", "MAIL"] leaves only
        // email checked.
        if (args.alertPreference.isActive == true) {
            for (channel in args.alertPreference.channels ?: listOf()) {
                when {
                    channel.contains(Channel.NOTIFICATION.name) -> {
                        notificationCheckBox.isChecked = true
                    }

                    channel.contains(Channel.MAIL.name) -> {
                        emailCheckBox.isChecked = true
                    }

                    else -> {
                        emailCheckBox.isChecked = false
                        notificationCheckBox.isChecked = false
                    }
                }
            }
        }
        // Listeners are attached after the boxes are pre-checked, so the initial state sends no
        // tracking action and does not run setEnableButton.
        setListener()
    }

    /**
     * Shows the integer part of the saved threshold. An active alert with "12.50" shows "12", and
     * one with an empty threshold shows "0". An inactive alert shows an empty field.
     */
    fun updateAlertEditTextValue() {
        if (args.alertPreference.isActive == true) {
            if (args.alertPreference.threshold.isNullOrEmpty()) {
                alertEditText.text = "0"
            } else {
                alertEditText.text =
                    args.alertPreference.threshold?.substringBefore(
                        "."
                    ) ?: "0"
            }
        } else {
            alertEditText.text = ""
        }
    }

    fun setEnableButton() {
        if (alertEditText.textInput.text.isNotEmpty()) {
            // Confirm needs non-empty text that differs from the alert label and that passes
            // isNewPreferences.
            confirmButton.isEnabled = if (alertEditText.text != args.alertPreference.label) {
                isNewPreferences()
            } else {
                false
            }
        } else {
            confirmButton.isEnabled = false
        }
    }

    // True when the threshold or channels differ from the saved alert, or the alert is inactive
    fun isNewPreferences(): Boolean {
        // With no channel checked, nothing can be saved, so the result is false whatever the
        // threshold.
        val selectedBeneficiaries = getChannel()

        return if (selectedBeneficiaries.isEmpty()) {
            false
        } else {
            var isNewPreferences = false

            // Both lists are sorted so that checkbox order does not matter. A null saved list
            // never equals the selection, so it counts as a change.
            val beneficiarySelected = selectedBeneficiaries.map { it.name }.sorted().toTypedArray()
            val preferencesBeneficiary =
                args.alertPreference.channels?.sorted()?.toTypedArray()

            // The raw field text is compared with the raw threshold. A saved "12.50" pre-filled as
            // "12" therefore already counts as changed.
            if (alertEditText.textInput.text.toString() != args.alertPreference.threshold) {
                isNewPreferences = true
            }

            if (!beneficiarySelected.contentEquals(preferencesBeneficiary)) {
                isNewPreferences = true
            }

            if (isNewPreferences || args.alertPreference.isActive == false) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Confirm sends isActive true and disable sends false, both with the current field text and
     * checked channels. A null externalId is sent as an empty string, while a null isExisting
     * throws.
     */
    fun callManageAlertsSettings(isConfirm: Boolean) {
        preferenceInput = PreferenceInput(
            externalId = args.alertPreference.externalId ?: "",
            alertType = AlertingUtils.mappingAlertType(args.alertPreference.alertType),
            isActive = isConfirm,
            isExisting = args.alertPreference.isExisting!!,
            Input.optional(alertEditText.textInput.text.toString()),
            getChannel()
        ).also {
            viewModel.fetchContent(it)
        }
    }

    /**
     * Channels are added in a fixed order, NOTIFICATION before MAIL, and the list is empty when
     * neither box is checked.
     */
    fun getChannel(): List<Channel> {
        return mutableListOf<Channel>().apply {
            if (notificationCheckBox.isChecked) {
                add(Channel.NOTIFICATION)
            }
            if (emailCheckBox.isChecked) {
                add(Channel.MAIL)
            }
        }
    }

    /**
     * The sheet cannot be cancelled, so it closes only through one of its two buttons.
     */
    fun showBottomSheetDialog() {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.alerting_my_alerts_setting_drawer_notification_title))
            .setAnimation(R.raw.compagnon_alert)
            .setPositiveButton(getString(R.string.alerting_my_alerts_setting_drawer_notification_positive_button))
            .setNegativeButton(getString(R.string.alerting_my_alerts_setting_drawer_notification_negative_button))
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .setCancelable(false)
            .create()
            .show(requireActivity().supportFragmentManager, "DRAWER_NOTIFICATION_TAG")
    }
}
