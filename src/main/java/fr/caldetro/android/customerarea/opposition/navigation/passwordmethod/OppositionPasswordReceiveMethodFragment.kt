/*
 * Shows a two-column grid of ways to receive a card password and hands the chosen one to the host
 * activity. Once the view exists, the grid and button are wired, the view model's state is
 * observed, and the list is requested using the contract id and home-delivery flag from the
 * navigation arguments. A NoChoice state shows a message instead of items, while a MultipleChoice
 * state fills the adapter. Tapping an item records it in the view model, and validating forwards
 * that recorded choice to the listener.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.opposition.OppositionNavigationListener

class OppositionPasswordReceiveMethodFragment(
) : BaseFragmentNoPresenter(), ItemPasswordSelectorListener {

    lateinit var validateButton: Button
    lateinit var noChoiceTitle: TextView
    lateinit var recyclerView: RecyclerView

    /**
     * Scoped to this fragment through viewModels(), so the selected item survives configuration
     * changes such as rotation.
     */
    val viewModel: OppositionPasswordReceiveMethodViewModel by viewModels()
    val args: OppositionPasswordReceiveMethodFragmentArgs by navArgs()
    @JvmField
    var listener: OppositionNavigationListener? = null
    @JvmField
    val adapter: OppositionPasswordReceiveMethodAdapter = OppositionPasswordReceiveMethodAdapter(this)

    override fun onStart() {
        super.onStart()
        sendTag()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_opposition_receive_password_method, container, false).also {
            validateButton = it.findViewById(R.id.oppo_receive_pwd_method_validate)
            noChoiceTitle = it.findViewById(R.id.oppo_receive_pwd_method_choice_text_view)
            recyclerView = it.findViewById(R.id.oppo_receive_pwd_method_recycler)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onBindViewModel()
        viewModel.initPasswordMethodList(args.contractId, args.receiveCardAtHome)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host activity implements the interface; otherwise it stays null and
        // validation forwards nothing.
        if (context is OppositionNavigationListener) {
            listener = context
        }
    }

    fun initViews() {
        recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(OppositionPasswordReceiveMethodAdapter.Decoration(requireContext()))
            adapter = this@OppositionPasswordReceiveMethodFragment.adapter
        }
        validateButton.setOnClickListener { validateChoice() }
    }

    fun onBindViewModel() {
        viewModel.methodViewState.observe(viewLifecycleOwner) { state ->
            when(state) {
                is OppositionPasswordReceiveMethodViewModel.MethodViewState.NoChoice -> {
                    noChoiceTitle.apply {
                        isVisible = true
                        setText(state.noChoiceTextRes)
                    }
                    validateButton.isEnabled = true
                }
                is OppositionPasswordReceiveMethodViewModel.MethodViewState.MultipleChoice -> {
                    adapter.items = state.items
                    // The button is enabled only if the view model already holds a selection, so a
                    // choice made before a rotation keeps it active.
                    validateButton.isEnabled = viewModel.itemSelected != null
                    noChoiceTitle.isVisible = false
                }
            }
        }
    }

    override fun itemSelected(itemType: OppositionPasswordReceiveMethodType) {
        viewModel.selectItem(itemType)
        validateButton.isEnabled = true
    }

    fun validateChoice() {
        viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_3::Clic_Continuer")
        // The click tag is sent either way; if nothing is selected, let yields null and the also
        // branch disables the button instead of navigating.
        viewModel.itemSelected?.let { itemType ->
            listener?.validatePasswordReceiveMethod(itemType)
        } ?: also {
            validateButton.isEnabled = false
        }
    }

    /**
     * Called from onStart, so the page tag is sent every time the fragment becomes visible, not
     * just on first creation.
     */
    fun sendTag() {
        viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_3")
    }

    companion object {
        fun newInstance() = OppositionPasswordReceiveMethodFragment()
    }
}
