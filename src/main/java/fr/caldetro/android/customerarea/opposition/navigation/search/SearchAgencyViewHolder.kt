/*
 * Shows one agency as a card in a RecyclerView list. inflate builds the holder from the card
 * layout, the views are looked up once at construction, and bind refills them from an
 * AgencyViewModel each time the row is reused. Optional data (address, phone, distance, Saturday
 * opening) either fills its view and shows it or hides it, so no blank lines appear. The
 * calendarIsOpen setter keeps the chevron rotation and the calendar's open state in step. Row taps
 * and select-button taps go to the shared clickListener with the bound agency.
 */
package fr.caldetro.android.customerarea.opposition.navigation.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.views.opposition.OppositionCalendarView

class SearchAgencyViewHolder(view: View, val clickListener: ResultAgenciesListAdapter.AgencyClickListener) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Passes false for attachToRoot because the RecyclerView adds the item view to the parent
         * itself.
         */
        fun inflate(parent: ViewGroup, clickListener: ResultAgenciesListAdapter.AgencyClickListener): SearchAgencyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_card_opposition_agency, parent, false)

            return SearchAgencyViewHolder(view, clickListener)
        }
    }

    val background : View = view.findViewById(R.id.card_opposition_agency_background)
    val pinIcon : ImageView = view.findViewById(R.id.card_opposition_agency_icon)
    val nameTextView : TextView = view.findViewById(R.id.card_opposition_agency_name)
    val addressTextView : TextView = view.findViewById(R.id.card_opposition_agency_address)
    val phoneTextView : TextView = view.findViewById(R.id.card_opposition_agency_phone)
    val distanceTextView : TextView = view.findViewById(R.id.card_opposition_agency_distance)
    val distanceGroup: Group = view.findViewById(R.id.card_opposition_agency_distance_group)
    val saturdayOption : Group = view.findViewById(R.id.card_opposition_agency_saturday_group)
    val calendarButton : LinearLayout = view.findViewById(R.id.card_opposition_agency_calendar_button)
    val calendarIcon : ImageView = view.findViewById(R.id.card_opposition_agency_calendar_icon)
    val calendar: OppositionCalendarView = view.findViewById(R.id.card_opposition_agency_calendar)
    val selectButton : Button = view.findViewById(R.id.card_opposition_agency_select)

    /**
     * The setter animates and opens or closes the calendar on every assignment, even when the
     * value does not change.
     */
    var calendarIsOpen = false
        set(value) {
            field = value

            if (value) {
                openCalendar()
            } else {
                closeCalendar()
            }
        }

    /**
     * Stays null until the first bind, so a row tap before then is ignored.
     */
    var item: AgencyViewModel? = null

    init {
       // Set once here but reads item when tapped, so it reports whichever agency is bound at that
       // moment.
       itemView.setOnClickListener {
           item?.let {
               clickListener.onAgencyClick(it)
           }
       }
    }

    fun bind(viewModel: AgencyViewModel) {
        item = viewModel
        with(viewModel) {
            nameTextView.text = name
            pinIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, iconPin))

            setupAddress(address, postalCode, town)
            setupPhone(phoneNumber)
            setupDistance(distance)
            setupBackground(position)
            setupSaturday(weekdays[WeekdayModel.WeekdayType.SATURDAY]?.isOpen)

            calendar.setup(weekdays)

            // Both listeners are set again on each bind; the select listener captures this
            // viewModel, replacing the one from the row's previous agency.
            calendarButton.setOnClickListener {
                calendarIsOpen = !calendarIsOpen
            }

            selectButton.setOnClickListener {
                clickListener.onAgencySelected(viewModel)
            }
            // Forces a reused row to start collapsed, even if it was expanded while showing
            // another agency.
            calendarIsOpen = false
        }
    }

    fun setupSaturday(isOpen: Boolean?) {
        // A null value, from an unknown or missing Saturday, counts as closed; only true shows the
        // option.
        saturdayOption.isVisible = isOpen == true
    }

    fun setupBackground(position: Int) {
        // Alternates the row colours: positions 0 and 2 get the cell colour, and positions 1 and 3
        // get white.
        val colorRes = if (position % 2 == 0) R.color.card_opposition_background_cell else R.color.simba_white
        background.setBackgroundColor(ContextCompat.getColor(itemView.context, colorRes))
    }

    fun setupDistance(distance: Float?) {
        // A null distance hides the whole distance group; otherwise the Float is formatted through
        // the string resource.
        distance?.let {
            distanceTextView.text = itemView.context.getString(R.string.listitem_card_opposition_search_distance, distance)
            distanceGroup.isVisible = true
        } ?: run {
            distanceGroup.isVisible = false
        }
    }

    fun setupPhone(phoneNumber: String?) {
        // Both null and empty numbers become null here, which hides the phone line.
        setTextAndVisibility(phoneTextView, phoneNumber?.takeIf { it.isNotEmpty() }?.let {
            itemView.context.getString(R.string.listitem_card_opposition_search_phone, phoneNumber)
        })
    }

    fun setupAddress(address: String?, postalCode: Int?, town: String?) {
        // All three parts are required, and town must not be empty. For example, "1 rue X", 75001
        // and "Paris" give "1 RUE X - 75001 PARIS" after uppercase. Otherwise the address line is
        // hidden.
        val completeAddress = address?.let { addr ->
            postalCode?.let { postCode ->
                town?.takeIf { it.isNotEmpty() }?.let { town ->
                    "$addr - $postCode $town"
                }
            }
        }

        setTextAndVisibility(addressTextView, completeAddress?.uppercase() )
    }

    fun setTextAndVisibility(textView: TextView, text: String?) {
        text?.let {
            textView.text = text
            textView.isVisible = true
        } ?: run {
            textView.isVisible = false
        }
    }

    fun openCalendar() {
        // The angles are absolute, so repeated toggles swing between 90 and 270 degrees instead of
        // adding up.
        calendarIcon.animate().rotation(270f).start()
        calendar.openCalendar()
    }

    fun closeCalendar() {
        calendarIcon.animate().rotation(90f).start()
        calendar.closeCalendar()
    }
}
