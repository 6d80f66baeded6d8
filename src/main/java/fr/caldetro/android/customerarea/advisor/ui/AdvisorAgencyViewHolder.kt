/*
 * Holds lazily resolved references to the widgets of an advisor agency screen, built from a root
 * view and a fragment manager. Each property runs its lookup on first access and then reuses the
 * result. The address widgets are searched inside the address container, and the services list
 * inside the services container, so reading them first resolves that container. The map is fetched
 * through the fragment manager, so that fragment must be attached under its id before the map is
 * first read.
 */
package fr.caldetro.android.customerarea.advisor.ui

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.SupportMapFragment

import fr.caldetro.android.customerarea.R
import fr.caldetro.simba.widget.InfoActionView

/**
 * This is a plain class, not a RecyclerView.ViewHolder; the two constructor arguments live on only
 * through the lazy lookups that capture them.
 */
class AdvisorAgencyViewHolder(
    parent: View,
    fragmentManager: FragmentManager
) {
    val nameTextView: TextView by lazy {
        parent.findViewById(R.id.tv_agency_name)
    }
    val phoneButton: Button by lazy {
        parent.findViewById(R.id.btn_call_agency)
    }

    val agencyOpenStatusTextView : TextView by lazy {
        parent.findViewById(R.id.tv_agency_open_status)
    }

    val agencyScheduleToggleButton : Button by lazy {
        parent.findViewById(R.id.btn_toggle_agency_schedule)
    }

    val agencyScheduleRecyclerView : RecyclerView by lazy {
        parent.findViewById(R.id.recycler_view_agency_schedule)
    }

    val agencyAddressContainer : View by lazy {
        parent.findViewById(R.id.agency_address_container)
    }

    // Looked up inside the address container rather than the whole parent
    val agencyAddressTextView
            : TextView by lazy { agencyAddressContainer.findViewById(R.id.tv_agency_address) }

    val agencyCopyAddressButton
            : ImageButton by lazy { agencyAddressContainer.findViewById(R.id.btn_copy_agency_address) }

    /**
     * This property and agencyMap use the same id: this one is the view found in the parent, and
     * agencyMap is the fragment registered under it.
     */
    val agencyMapContainer : View by lazy { parent.findViewById(R.id.fragment_map_agency) }

    val agencyMap : SupportMapFragment by lazy {
        // The cast throws if the manager holds no fragment with this id, or holds one of another
        // type.
        fragmentManager.findFragmentById(R.id.fragment_map_agency) as SupportMapFragment
    }

    val agencyAvailableServicesContainer : View by lazy {
        parent.findViewById(R.id.agency_available_services_container)
    }

    val agencyServicesRecyclerView
            : RecyclerView by lazy {
        agencyAvailableServicesContainer.findViewById(R.id.recycler_view_agency_services)
    }

    val sosCardActionView : InfoActionView by lazy {
        parent.findViewById(R.id.info_action_card)
    }

    val complaintActionView : InfoActionView by lazy {
        parent.findViewById(R.id.info_action_complaint)
    }
}
