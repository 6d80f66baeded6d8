/*
 * Lets the user pick one of the client phone numbers passed in the navigation arguments, then
 * hands the updated appointment model to the host activity. The adapter is built lazily from those
 * arguments, with the first number checked. On continue, the adapter's selected index is used to
 * look up the same argument list, and that entry's number and index are copied onto the
 * appointment model. A second button opens a bottom-sheet dialog whose button clicks come back
 * through onClick, where the dialog tag routes them. Page views and dialog-related clicks are sent
 * to xitiManager, labelled with the appointment place.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.widget.SelectionAdapter
import fr.caldetro.simba.view.SelectionItem

class TakeAppointmentPhoneNumberFragment : BaseFragmentNoPresenter() {
    val args by navArgs<TakeAppointmentPhoneNumberFragmentArgs>()
    /**
     * Built on first access in onViewCreated, once args are available. Each item's position
     * matches its index in args.clientPhoneNumbers, which onContinueClick relies on. Setting
     * selectedItem to 0 alongside isChecked on index 0 keeps the adapter state and the checked row
     * in agreement.
     */
    val adapter by lazy {
        SelectionAdapter(ignoreSameItemClick = true)
            .apply {
                // By default, the first item is selected
                selectedItem = 0
                args.clientPhoneNumbers.mapIndexed { index, model ->
                    SelectionItem(model.phoneNumber, gravity = Gravity.CENTER, isChecked = index == 0, item = model)
                }.also { items ->
                    setItems(items)
                }
            }
    }

    /**
     * Null when the host activity does not implement the listener, and then continuing does
     * nothing.
     */
    val navigationListener: TakeAppointmentNavigationListener?
        get() = activity as? TakeAppointmentNavigationListener

    lateinit var phoneNumberRecyclerView: RecyclerView
    lateinit var continueButton: Button
    lateinit var obsoletePhoneNumberButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_take_appointment_phone_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)

        phoneNumberRecyclerView.adapter = adapter

        continueButton.setOnClickListener { onContinueClick() }
        obsoletePhoneNumberButton.setOnClickListener {
            xitiManager.sendAction("Prendre_RdV::%1\$s::Choix_Numero::Clic_MAJ_Numeros".format(args.appointmentModel.place))
            showUpdatePhoneNumberDialog()
        }

        xitiManager.sendPage("Prendre_RdV::%1\$s::Choix_Numero".format(args.appointmentModel.place))
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // Close dialog
        dialog.dismiss()

        // Must match the tag passed to show() in showUpdatePhoneNumberDialog. Any other dialog is
        // only dismissed. In the else branch, every non-positive button, including the neutral
        // Cancel, is logged as a cancel.
        if (dialog.tag == "TAG_DIALOG_UPDATE_PHONE_NUMBER") {
            // Call advisor action
            if (which == DialogInterface.BUTTON_POSITIVE) {
                onCallAdvisor()
                xitiManager.sendAction("Prendre_RdV::%1\$s::Popin_MAJ_Numero::Clic_Appeler".format(args.appointmentModel.place))
            } else {
                xitiManager.sendAction("Prendre_RdV::%1\$s::Popin_MAJ_Numero::Clic_Annuler".format(args.appointmentModel.place))
            }
        }
    }

    fun onContinueClick() {
        // Navigate to next screen with current appointment model updated
        adapter.selectedItem?.also {
            // apply changes the argument's appointment model in place before it is passed on. For
            // example, if selected index 1 has phoneNumberIndex 2, the model gets 2.0f and that
            // entry's number. When selectedItem is null, nothing happens.
            val model = args.appointmentModel.apply {
                val clientPhoneNumberModel = args.clientPhoneNumbers[it]
                phoneNumberIndex = clientPhoneNumberModel.phoneNumberIndex.toFloat()
                phoneNumber = clientPhoneNumberModel.phoneNumber
            }
            navigationListener?.continueFromPhoneNumbersToAppointmentComment(model)
        }

    }

    fun onCallAdvisor() {
        // User can update his/her phone number
        Intent(Intent.ACTION_DIAL).also {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            it.data = Uri.parse("tel:${getString(R.string.default_advisor_phone)}")
            startActivity(it)
        }
    }

    fun showUpdatePhoneNumberDialog() {
        xitiManager.sendPage("Prendre_RdV::%1\$s::Popin_MAJ_Numero".format(args.appointmentModel.place))
        // Made non-cancelable, so the sheet is closed through its buttons, whose clicks reach
        // onClick.
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_alert)
            .setTitle(getString(R.string.app_maj))
            .setMessage(getString(R.string.appointment_obsolete_phone_numbers_drawer_message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.call))
            .setNeutralButton(getString(R.string.app_cancel))
            .create()
            .show(childFragmentManager, "TAG_DIALOG_UPDATE_PHONE_NUMBER")
    }

    /**
     * Must run before anything else in onViewCreated, since reading the lateinit fields before
     * they are assigned throws.
     */
    fun initViews(view: View) {
        phoneNumberRecyclerView = view.findViewById(R.id.recycler_view_phone_number)
        continueButton = view.findViewById(R.id.button_continue)
        obsoletePhoneNumberButton = view.findViewById(R.id.button_obsolete_phone_numbers)
    }

    companion object
}
