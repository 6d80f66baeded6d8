/*
 * Runs the screen where the user picks how an opposed card is received, then hands the choice to
 * the host's navigation listener. Once the view exists, the list and button are wired, the view
 * model's state is observed, and the method list for the navigation argument contractId is
 * requested. Row taps are stored in the view model and enable the validate button. Validating
 * sends an analytics action and forwards the stored selection.
 */
package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

import android.content.Context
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
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.opposition.OppositionNavigationListener

class OppositionCardReceiveMethodFragment : BaseFragmentNoPresenter(), ItemMethodSelectorListener {

    private val viewModelCard: OppositionCardReceiveMethodViewModel by viewModels()
    private val args: OppositionCardReceiveMethodFragmentArgs by navArgs()
    private var listener: OppositionNavigationListener? = null
    private lateinit var validateButton: Button
    private lateinit var recyclerView: RecyclerView

    /**
     * The fragment passes itself as the row listener, so row taps arrive in itemSelected.
     */
    private val adapter = OppositionCardReceiveMethodAdapter(this)

    companion object {
        fun newInstance(): OppositionCardReceiveMethodFragment = OppositionCardReceiveMethodFragment()
    }

    override fun onStart() {
        super.onStart()
        sendTag()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_opposition_receive_card_method, container, false).also {
            validateButton = it.findViewById(R.id.oppo_receive_method_validate)
            recyclerView = it.findViewById(R.id.oppo_receive_method_recycler)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onBindViewModel()
        // The list is requested only after the observer is attached, so the loaded state reaches
        // the adapter.
        viewModelCard.initMethodList(args.contractId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OppositionNavigationListener, listener stays null and
        // validating cannot navigate.
        if (context is OppositionNavigationListener) {
            listener = context
        }
    }

    fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        validateButton.setOnClickListener { validateChoice() }
    }

    fun onBindViewModel() {
        viewModelCard.methodViewState.observe(viewLifecycleOwner) { state ->
            adapter.items = (state as OppositionCardReceiveMethodViewModel.MethodViewState.Success).items
            // The button is enabled when the view model already holds a selection, for example
            // after the view is recreated.
            validateButton.isEnabled = (viewModelCard.itemSelected != null)
        }
    }

    override fun itemSelected(item: OppositionCardReceiveMethodViewState) {
        viewModelCard.selectItem(item)
        // Enabled directly on tap, without waiting for a new state from the view model.
        validateButton.isEnabled = true
    }

    fun validateChoice() {
        viewModelCard.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2::Clic_Continuer")
        // Without a selection or a navigation listener, the button is disabled instead
        viewModelCard.itemSelected?.let { item ->
            listener?.validateCardReceiveMethod(item)
        } ?: run {
            validateButton.isEnabled = false
        }
    }

    fun sendTag() {
        // Sent from onStart, so every return to this screen logs another page view.
        viewModelCard.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2")
    }

}
