/*
 * Drives a screen where the user picks one of a contract's phone numbers and confirms it.
 * onViewCreated wires the view model's state observer and the click handlers, then asks the view
 * model to load numbers for args.contractId. Each Success state replaces the adapter's items and
 * enables the confirm button only if the view model already holds a selection. Row taps reach
 * onPhoneNumberSelected, which forwards the id to the view model. The confirm button passes that
 * id to the host's OppositionNavigationListener, which is captured in onAttach.
 */
package fr.caldetro.android.customerarea.opposition.navigation.phone

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.opposition.OppositionNavigationListener
import fr.caldetro.android.customerarea.opposition.navigation.phone.OppositionPhoneNumberViewModel.PhoneNumbersViewState
import fr.caldetro.android.customerarea.opposition.navigation.phone.OppositionPhoneNumbersAdapter.PhoneNumberListener

class OppositionPhoneNumberFragment : BaseFragmentNoPresenter(), PhoneNumberListener {
    val viewModel: OppositionPhoneNumberViewModel by viewModels()
    val args: OppositionPhoneNumberFragmentArgs by navArgs()

    /**
     * Null when the host context does not implement OppositionNavigationListener; in that case
     * confirming only disables the button.
     */
    var listener: OppositionNavigationListener? = null

    lateinit var validateButton: Button
    lateinit var helpLinkButton: Button
    lateinit var recyclerView: RecyclerView

    /**
     * Created on first access with this fragment as its PhoneNumberListener, so row taps call back
     * into onPhoneNumberSelected.
     */
    val adapter by lazy { OppositionPhoneNumbersAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_opposition_phone_number, container, false)
        validateButton = view.findViewById(R.id.oppo_phone_number_validate)
        helpLinkButton = view.findViewById(R.id.oppo_phone_number_help_button)
        recyclerView = view.findViewById(R.id.oppo_phone_number_recycler)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_4")

        // Observation starts before initPhoneNumber asks for the numbers, and before the views are
        // set up.
        onBindViewModel()
        initViews()
        viewModel.initPhoneNumber(args.contractId)
    }

    fun onBindViewModel() {
        viewModel.phoneNumberViewState.observe(viewLifecycleOwner) {
            when (it) {
                is PhoneNumbersViewState.Success -> {
                    // A null list leaves the current items in place, but the button state is still
                    // recomputed from the view model's selection.
                    it.phoneNumber?.let { phones ->
                        adapter.items = phones
                    }
                    validateButton.isEnabled = viewModel.getSelectedPhoneNumberId() != null
                }
                is PhoneNumbersViewState.Error -> showNetworkError(it.error)
            }
        }
    }

    fun initViews() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        validateButton.setOnClickListener {
            viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_4::Clic_Continuer")
            // A missing selection and a missing listener both end with the button disabled rather
            // than with navigation.
            viewModel.getSelectedPhoneNumberId()?.let { selectedPhoneNumberId ->
                listener?.validatePhoneNumber(selectedPhoneNumberId) ?: run {
                    validateButton.isEnabled = false
                }
            } ?: run {
                validateButton.isEnabled = false
            }
        }

        helpLinkButton.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(requireContext(), getChildFragmentManager())
        }
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Only a positive answer in the dialog tagged "dialPhoneDialog" opens the dialer,
        // prefilled with the default advisor number; ACTION_DIAL shows the number without placing
        // the call.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (dialog.getTag() == "dialPhoneDialog") {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + getString(R.string.default_advisor_phone))
                startActivity(intent)
            }
        }
    }

    /**
     * Enables the button at once, before the view model records phoneId.
     */
    override fun onPhoneNumberSelected(phoneId: String) {
        validateButton.isEnabled = true
        viewModel.onPhoneNumberSelected(phoneId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host leaves listener null.
        if (context is OppositionNavigationListener) {
            listener = context
        }
    }
}
