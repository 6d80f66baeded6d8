/*
 * Runs the first step of a card opposition form. The user says whether the card was lost or stolen
 * and whether its code was too, then picks a date and a time. Each choice goes to
 * CardOppositionFormViewModel, which sends back a UiState. The fragment redraws the form from that
 * state and sets what the confirm button does. A valid form either opens a confirm dialog about
 * ordering a new card or goes straight to the navigation listener, and the dialog's answer comes
 * back through onClick.
 */
package fr.caldetro.android.customerarea.opposition.navigation.form

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.opposition.OppositionNavigationListener
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView
import fr.caldetro.android.customerarea.widget.SelectionAdapter
import fr.caldetro.simba.text.LabeledTextView
import fr.caldetro.simba.view.SelectionItem
import org.joda.time.DateTime

class CardOppositionFormFragment : BaseFragmentNoPresenter(), SelectionAdapter.ItemSelectListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Set only in onAttach when the host implements the interface; while it is null, the calls to
     * continue the opposition are skipped without error.
     */
    private var listener: OppositionNavigationListener? = null
    private lateinit var lostOrStoleSelectionItemView: CustomRecyclerView
    /**
     * The two adapters and their views are assigned in initContentView, and populateForm needs
     * them, so a state rendered before that call would hit an uninitialized lateinit.
     */
    private lateinit var lostOrStoleAdapter: SelectionAdapter
    private lateinit var codeLostOrStoleAdapter: SelectionAdapter
    private lateinit var codeLostOrStoleSelectionItemView: CustomRecyclerView
    private lateinit var dateLabeledTextView: LabeledTextView
    private lateinit var timeLabeledTextView: LabeledTextView
    private lateinit var confirmButton: Button
    private lateinit var stoleCardNotice: LinearLayoutCompat
    private lateinit var lostOrStoleCardLayout: LinearLayoutCompat
    /**
     * Scoped to this fragment, so the form state lasts only as long as this fragment instance.
     */
    private val viewModel: CardOppositionFormViewModel by viewModels()
    private val args: CardOppositionFormFragmentArgs by navArgs()
    /**
     * Joda-Time patterns used by populateForm: day/month/four-digit year, and a 24-hour time such
     * as "09:07".
     */
    private val dateFormat = "dd/MM/yyyy"
    private val timeFormat = "HH:mm"
    /**
     * Built lazily because the labels need a context. Order matters: index 0 is LOST and index 1
     * is STOLE, and populateForm finds the selected row with indexOf on this same list.
     */
    private val lostOrStoleItems by lazy {
        listOf(SelectionItem(
                text = context?.getString(CardOppositionLostOrStoleType.LOST.title),
                gravity = Gravity.CENTER,
                item = CardOppositionLostOrStoleType.LOST
        ),
                SelectionItem(
                        text = context?.getString(CardOppositionLostOrStoleType.STOLE.title),
                        gravity = Gravity.CENTER,
                        item = CardOppositionLostOrStoleType.STOLE
                )
        )
    }

    /**
     * YES comes before NO on purpose, since onViewCreated picks the answer for virtual cards with
     * last().
     */
    private val codeLostOrStoleItems by lazy {
        listOf(
                SelectionItem(
                        text = context?.getString(CardOppositionCodeLostOrStoleType.YES.title),
                        gravity = Gravity.CENTER,
                        item = CardOppositionCodeLostOrStoleType.YES
                ),
                SelectionItem(
                        text = context?.getString(CardOppositionCodeLostOrStoleType.NO.title),
                        gravity = Gravity.CENTER,
                        item = CardOppositionCodeLostOrStoleType.NO
                )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Looks up every view the other methods rely on; the layout must contain each of these
        // ids.
        return inflater.inflate(R.layout.fragment_opposition_card_form, container, false).apply {
            lostOrStoleSelectionItemView = findViewById(R.id.opposition_card_form_lost_or_stole)
            codeLostOrStoleSelectionItemView = findViewById(R.id.opposition_card_form_code_lost_or_stole)
            dateLabeledTextView = findViewById(R.id.opposition_card_form_date)
            timeLabeledTextView = findViewById(R.id.opposition_card_form_time)
            confirmButton = findViewById(R.id.opposition_card_confirm_button_container)
            stoleCardNotice = findViewById(R.id.opposition_card_form_code_stole_notice)
            lostOrStoleCardLayout = findViewById(R.id.opposition_card_form_code_lost_or_stole_container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_1")
        // The view model is bound before the adapters exist, so populateForm is only safe once
        // initContentView has also run.
        bindViewModel()
        initContentView()
        // For a virtual card the code question is hidden and answered "NO" on the user's behalf,
        // so the view model can still reach a complete state.
        if (args.isVirtualCard) {
            lostOrStoleCardLayout.visibility = View.GONE
            viewModel.saveLostOrStoleCodeCard(codeLostOrStoleItems.last())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, listener stays null.
        if (context is OppositionNavigationListener) {
            listener = context
        }
    }

    private fun bindViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is CardOppositionFormViewModel.UiState.MissingInputState -> {
                    uiState.apply {
                        populateForm(lostOrStoleType, codeLostOrStoleType, date, time, false)
                    }
                }
                is CardOppositionFormViewModel.UiState.DateAfterNowState -> {
                    uiState.apply {
                        populateForm(lostOrStoleType, codeLostOrStoleType, date, time, true)
                        confirmButton.setOnClickListener {
                            viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_1::Clic_Continuer")
                            showTimeSelectedError()
                        }
                    }
                }
                is CardOppositionFormViewModel.UiState.ValidFormState -> {
                    uiState.apply {
                        populateForm(lostOrStoleType, codeLostOrStoleType, date, time, true)
                        confirmButton.setOnClickListener {
                            viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_1::Clic_Continuer")
                            // The new-card dialog is offered only to a physical card eligible for
                            // a new one. Every other valid case continues without a new card.
                            if (args.isEligibleNewCard && !args.isVirtualCard) {
                                launchOpposition(uiState.cardOppositionFormModel)
                            } else {
                                listener?.continueOppositionWithoutNewCard(uiState.cardOppositionFormModel)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun initContentView() {
        lostOrStoleAdapter = SelectionAdapter(this).apply {
            setItems(lostOrStoleItems)
        }
        lostOrStoleSelectionItemView.apply {
            // Two columns, so each two-choice question shows its options side by side.
            layoutManager = GridLayoutManager(this@CardOppositionFormFragment.context, 2)
            adapter = lostOrStoleAdapter
        }

        codeLostOrStoleAdapter = SelectionAdapter(this).apply {
            setItems(codeLostOrStoleItems)
        }
        codeLostOrStoleSelectionItemView.apply {
            layoutManager = GridLayoutManager(this@CardOppositionFormFragment.context, 2)
            adapter = codeLostOrStoleAdapter
        }

        // The current time is captured once, when the view is set up. Later picker dialogs open on
        // that moment, and the latest date allowed stays fixed at it.
        DateTime.now().also { now ->
            dateLabeledTextView.setOnClickListener {
                DatePickerDialog(it.context, this, now.year, now.monthOfYear, now.dayOfMonth).also { datePickerDialog ->
                    datePickerDialog.datePicker.apply {
                        maxDate = now.millis
                        // Limits the chosen date to the three years before the captured moment.
                        minDate = now.minusYears(3).millis
                    }
                }.show()
            }
            timeLabeledTextView.setOnClickListener {
                TimePickerDialog(it.context, this, now.hourOfDay, now.minuteOfHour, true).show()
            }
        }

        // Disabled until the view model sends a state that enables it.
        confirmButton.isEnabled = false
    }

    override fun onItemSelected(selectedItem: SelectionItem) {
        // The item's type tells which question was answered, so one callback serves both adapters.
        when (selectedItem.item) {
            is CardOppositionLostOrStoleType -> viewModel.saveLostOrStoleCard(selectedItem)
            is CardOppositionCodeLostOrStoleType -> viewModel.saveLostOrStoleCodeCard(selectedItem)
        }
    }

    /**
     * The callback does not say which list lost its selection, so both adapters are checked and
     * each empty one is cleared in the view model.
     */
    override fun onItemUnselected() {
        if (lostOrStoleAdapter.selectedItem == null) {
            viewModel.removeLostOrStoleCard()
        }
        if (codeLostOrStoleAdapter.selectedItem == null) {
            viewModel.removeLostOrStoleCodeCard()
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is zero-based and Joda's is one-based, so January comes in as 0 and
        // is saved as month 1. The time of day comes from the current clock and is not used for
        // the date.
        DateTime().withDate(year, month + 1, dayOfMonth).also { viewModel.saveDate(it) }
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // The date part and the seconds come from the current clock; only hour and minute are
        // meant for the view model.
        DateTime().withHourOfDay(hourOfDay).withMinuteOfHour(minute).also { viewModel.saveTime(it) }
    }

    private fun populateForm(lostOrStoleType: SelectionItem?, codeLostOrStoleType: SelectionItem?, date: DateTime?, time: DateTime?, confirmButtonIsEnable: Boolean) {
        lostOrStoleType?.let {
            // indexOf depends on SelectionItem equality, so the state must carry an item equal to
            // one in lostOrStoleItems.
            val i = lostOrStoleItems.indexOf(it)
            lostOrStoleAdapter.selectedItem = i
            //When the type is stolen, we display a 'notice' box to the user.
            if (it.item as CardOppositionLostOrStoleType == CardOppositionLostOrStoleType.STOLE) {
                stoleCardNotice.visibility = View.VISIBLE
            } else {
                stoleCardNotice.visibility = View.GONE
            }
        } ?: run {
            stoleCardNotice.visibility = View.GONE
        }
        codeLostOrStoleType?.let {
            val i = codeLostOrStoleItems.indexOf(it)
            codeLostOrStoleAdapter.selectedItem = i
        }
        // A null date or time leaves the label's current text as it is.
        date?.let { dateLabeledTextView.text = it.toString(dateFormat) }
        time?.let { timeLabeledTextView.text = it.toString(timeFormat) }
        confirmButton.isEnabled = confirmButtonIsEnable
    }

    private fun showTimeSelectedError() {
        // Cannot be dismissed by tapping outside, so the user must press OK. Its tag is not
        // matched in onClick, so that press reaches only super.onClick.
        RoundedBottomSheetDialogFragment.Builder()
                .setMessage(getString(R.string.card_opposition_form_time_selected_error))
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(getString(R.string.ok))
                .setCancelable(false)
                .create().also {
                    it.show(childFragmentManager, "ERROR_TIME")
                }

    }

    /**
     * The form model travels in the dialog's own arguments, so onClick can read it back when the
     * user answers.
     */
    private fun launchOpposition(cardOppositionFormModel: CardOppositionFormModel) {
        viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Formulaire_Opposition_Carte_Etape_1")
        RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.card_opposition_form_continue_title))
                .setMessage(getString(R.string.card_opposition_form_continue_message))
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .setCancelable(true)
                .create()
                .also {
                    // The key and the tag must match the ones onClick reads. If the dialog has no
                    // arguments bundle, the model is not stored.
                    it.arguments = it.arguments?.apply { putSerializable("CARD_OPPOSITION_FORM_MODEL", cardOppositionFormModel) }
                    it.show(childFragmentManager, "OPPOSITION_FORM_CONTINUE")
                }
    }

    /**
     * Dialog buttons from this fragment arrive here, and the tag tells which dialog sent them.
     * Only the new-card dialog is handled: "no" continues without a new card, "yes" continues
     * normally, and any other button does nothing.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            "OPPOSITION_FORM_CONTINUE" -> {
                (dialog.requireArguments().getSerializable("CARD_OPPOSITION_FORM_MODEL") as CardOppositionFormModel).also {
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Formulaire_Opposition_Carte_Etape_1::Clic_Refuser_Commande_Nouvelle_Carte")
                            listener?.continueOppositionWithoutNewCard(it)
                        }
                        DialogInterface.BUTTON_POSITIVE -> {
                            viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Formulaire_Opposition_Carte_Etape_1::Clic_Accepter_Commande_Nouvelle_Carte")
                            listener?.continueOpposition(it)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = CardOppositionFormFragment()
    }
}
