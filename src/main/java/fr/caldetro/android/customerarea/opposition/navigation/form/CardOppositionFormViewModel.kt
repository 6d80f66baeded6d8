/*
 * Keeps the four inputs of the card opposition form (the loss-or-theft choice, the code choice, a
 * date and a time) and republishes a UiState whenever one of them changes. Each save or remove
 * call stores its value and then calls checkForm. While any input is null, checkForm emits
 * MissingInputState; otherwise it builds a CardOppositionFormModel and passes it to
 * validateDateTime. That method emits DateAfterNowState or ValidFormState, and every state carries
 * the current inputs so the screen can redraw them.
 */
package fr.caldetro.android.customerarea.opposition.navigation.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.DateTimeUtils
import fr.caldetro.android.customerarea.utils.emit
import fr.caldetro.simba.view.SelectionItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class CardOppositionFormViewModel : BaseViewModel() {

    /**
     * Every state carries the four raw inputs, nullable as stored; only ValidFormState also
     * carries the built model.
     */
    sealed class UiState {
        data class MissingInputState(
            val lostOrStoleType: SelectionItem?,
            val codeLostOrStoleType : SelectionItem?,
            val date: DateTime?,
            val time: DateTime?,
        ) : UiState()

        data class DateAfterNowState(
            val lostOrStoleType: SelectionItem?,
            val codeLostOrStoleType : SelectionItem?,
            val date: DateTime?,
            val time: DateTime?,
        ) : UiState()

        data class ValidFormState(
            val lostOrStoleType: SelectionItem?,
            val codeLostOrStoleType: SelectionItem?,
            val date: DateTime?,
            val time: DateTime?,
            val cardOppositionFormModel: CardOppositionFormModel,
        ) : UiState()
    }

    /**
     * This is lateinit, so injectComponent must run before a complete form is checked, or
     * validateDateTime throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dateTimeUtils: DateTimeUtils

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * These two patterns format the model's strings and, joined by a space as "yyyy-MM-dd HH:mm",
     * parse those strings back in validateDateTime.
     */
    private val dateFormat = "yyyy-MM-dd"
    private val timeFormat = "HH:mm"
    private var lostOrStoleType : SelectionItem? = null
    private var lostOrStoleCodeType : SelectionItem? = null
    /**
     * The date and the time are separate DateTime values; the model keeps only the yyyy-MM-dd part
     * of date and the HH:mm part of time.
     */
    private var date: DateTime? = null
    private var time: DateTime? = null
    private var cardOppositionFormModel: CardOppositionFormModel? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun saveLostOrStoleCard(selectedItem: SelectionItem) {
        lostOrStoleType = selectedItem
        checkForm()
    }

    fun removeLostOrStoleCard() {
        lostOrStoleType = null
        checkForm()
    }
    fun saveLostOrStoleCodeCard(selectedItem: SelectionItem) {

        lostOrStoleCodeType = selectedItem
        checkForm()
    }

    fun removeLostOrStoleCodeCard() {
        lostOrStoleCodeType = null
        checkForm()
    }

    fun saveDate(date: DateTime) {
        this.date = date
        checkForm()
    }

    fun saveTime(time: DateTime) {
        this.time = time
        checkForm()
    }

    fun checkForm() = launch {
        // The fields are copied to locals so that the null checks smart-cast them, since the
        // mutable fields themselves cannot be smart-cast.
        val lostOrStole = lostOrStoleType
        val codeLostOrStoleType = lostOrStoleCodeType
        val date = date
        val time = time
        if (lostOrStole != null && codeLostOrStoleType != null
            && date != null && time != null
        ) {
            cardOppositionFormModel = CardOppositionFormModel(
                lostOrStoleType = lostOrStole.item as CardOppositionLostOrStoleType,
                lostOrStoleCodeType = codeLostOrStoleType.item as CardOppositionCodeLostOrStoleType,
                date = date.toString(dateFormat),
                time = time.toString(timeFormat)
            )
            validateDateTime()
        } else {
            _uiState.emit(
                UiState.MissingInputState(
                    lostOrStoleType,
                    lostOrStoleCodeType,
                    date,
                    time
                )
            )
        }
    }

    fun validateDateTime() = launch {
        // Nothing is emitted while no model has been built.
        cardOppositionFormModel?.let {
            val date = it.date
            val time = it.time
            val fmt = DateTimeFormat.forPattern("${dateFormat} ${timeFormat}")

            if (dateTimeUtils.dateTimeIsAfterNow(date, time, fmt)) {
                // The local vals date and time hold the formatted strings, so the qualified this
                // is needed to send the DateTime fields instead.
                _uiState.emit(UiState.DateAfterNowState(lostOrStoleType,lostOrStoleCodeType, this@CardOppositionFormViewModel.date, this@CardOppositionFormViewModel.time))
            } else {
                _uiState.emit(
                    UiState.ValidFormState(
                        lostOrStoleType,
                        lostOrStoleCodeType,
                        this@CardOppositionFormViewModel.date,
                        this@CardOppositionFormViewModel.time,
                        it
                    )
                )
            }
        }
    }
}
