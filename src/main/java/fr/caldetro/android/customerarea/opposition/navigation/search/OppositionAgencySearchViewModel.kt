/*
 * Runs agency searches, either by keywords or by coordinates, each with an open-on-Saturday
 * filter, and publishes the outcome through searchViewState. Both public search methods run the
 * query flow inside withLoading. They send any thrown error to onAgenciesError and each emitted
 * result to onAgenciesSuccess. onAgenciesSuccess turns the raw agencies into wrapped
 * AgencyViewModel items using the pin, hours and distance helpers, then picks one of the three
 * SearchViewState cases. Every state write is switched to the main dispatcher, since
 * LiveData.value may only be set on the main thread.
 */
package fr.caldetro.android.customerarea.opposition.navigation.search

import android.location.Location
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.card.AgenciesQuery
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class OppositionAgencySearchViewModel() : BaseViewModel() {

    private val _searchViewState = MutableLiveData<SearchViewState>()
    val searchViewState: LiveData<SearchViewState> = _searchViewState

    /**
     * Ten pin drawables; getPinIconDrawable maps a list position onto them, so only the first ten
     * agencies get distinct pins.
     */
    private val listIconPin: List<Int> = listOf(
        R.drawable.ico_pin_1,
        R.drawable.ico_pin_2,
        R.drawable.ico_pin_3,
        R.drawable.ico_pin_4,
        R.drawable.ico_pin_5,
        R.drawable.ico_pin_6,
        R.drawable.ico_pin_7,
        R.drawable.ico_pin_8,
        R.drawable.ico_pin_9,
        R.drawable.ico_pin_10
    )

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Keyword search sends no coordinates, so every resulting distance is null.
     */
    fun searchAgency(keywords: String, openOnSaturday: Boolean) = launch {
        withLoading {
            getAgenciesFlow(openOnSaturday, keywords)
                .catch { onAgenciesError(it) }
                .collect {
                    onAgenciesSuccess(it)
                }
        }
    }

    /**
     * The same coordinates go to the query and to onAgenciesSuccess, which measures each agency's
     * distance from them.
     */
    fun searchAgencyByLocation(latitude: Double, longitude: Double, openOnSaturday: Boolean) = launch {
        withLoading {
            getAgenciesFlow(openOnSaturday, latitude = latitude, longitude = longitude)
                .catch { onAgenciesError(it) }
                .collect {
                    onAgenciesSuccess(it, latitude, longitude)
                }
        }
    }

    private suspend fun getAgenciesFlow(openOnSaturday: Boolean,
                                keywords: String? = null,
                                latitude: Double? = null,
                                longitude: Double? = null): Flow<AgenciesQuery.Data> {
        return wsRequestManager.cardOppositionRequestApollo.getAgencies(
            openOnSaturday,
            keywords,
            latitude,
            longitude
        )
    }

    suspend fun onAgenciesError(error: Throwable) {
        withContext(Dispatchers.Main) {
            _searchViewState.value = SearchViewState.Error(error)
        }
    }

    suspend fun onAgenciesSuccess(data: AgenciesQuery.Data,
                                  latitude: Double? = null,
                                  longitude: Double? = null) {
        // mapIndexedNotNull keeps the index from the source list, so a null entry leaves a gap:
        // with a null second entry, the third agency still gets number 3 and the third pin.
        val agencies = data.getAgencies?.agencies?.mapIndexedNotNull { index, agency ->
            agency?.let {
                ItemWrapper(0, AgencyViewModel(
                    id = it.id,
                    pinIcon = getPinIconDrawable(index),
                    agencyNumber = index + 1,
                    title = it.name,
                    address = it.address,
                    postalCode = it.postalCode,
                    city = it.town,
                    country = it.country,
                    distance = getDistanceInKm(latitude, longitude, it.latitude, it.longitude),
                    weekdays = getHoursModel(it.hours),
                    latitude = it.latitude,
                    longitude = it.longitude,
                    phoneNumber = it.phoneNumber
                ))
            }
        }

        // A missing getAgencies, a missing list, or a list holding only null entries all end as
        // SuccessEmpty.
        if (agencies.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                _searchViewState.value = SearchViewState.SuccessEmpty
            }
        } else {
            // totalItem is the response's number field, not the count of mapped items, and is 0
            // when that field is null.
            val totalItem = data.getAgencies?.number ?: 0
            withContext(Dispatchers.Main) {
                _searchViewState.value = SearchViewState.Success(totalItem, agencies)
            }
        }
    }

    @VisibleForTesting
    fun getHoursModel(hours: AgenciesQuery.Hours?): Map<WeekdayModel.WeekdayType, WeekdayModel> {
        // Always holds all seven days; with null hours, each day gets WeekdayModel(null).
        return mapOf(
            WeekdayModel.WeekdayType.MONDAY to WeekdayModel(hours?.monday),
            WeekdayModel.WeekdayType.TUESDAY to WeekdayModel(hours?.tuesday),
            WeekdayModel.WeekdayType.WEDNESDAY to WeekdayModel(hours?.wednesday),
            WeekdayModel.WeekdayType.THURSDAY to WeekdayModel(hours?.thursday),
            WeekdayModel.WeekdayType.FRIDAY to WeekdayModel(hours?.friday),
            WeekdayModel.WeekdayType.SATURDAY to WeekdayModel(hours?.saturday),
            WeekdayModel.WeekdayType.SUNDAY to WeekdayModel(hours?.sunday)
        )
    }

    @VisibleForTesting
    fun getPinIconDrawable(position: Int): Int {
        // Clamps out-of-range positions: -3 gives the first pin, 12 the tenth, and 4 the fifth.
        return when {
            position < 0 -> listIconPin[0]
            position > 9 -> listIconPin[9]
            else -> listIconPin[position]
        }
    }

    @VisibleForTesting
    fun getDistanceInKm(userLatitude: Double?,
                        userLongitude: Double?,
                        agencyLatitude: Double?,
                        agencyLongitude: Double?): Float? {
        // Any missing coordinate, as in keyword searches or agencies without a position, yields
        // null rather than a distance.
        if (userLatitude != null && userLongitude != null && agencyLatitude != null && agencyLongitude != null) {
            // distanceTo returns metres as a Float, so 2500 m becomes 2.5 km after the division.
            val locationFrom = Location("locationFrom").apply {
                latitude = userLatitude
                longitude = userLongitude
            }
            val locationTo = Location("locationTo").apply {
                latitude = agencyLatitude
                longitude = agencyLongitude
            }

            // Compute in kilometers
            return locationFrom.distanceTo(locationTo) / 1000
        }
        return null
    }

    /**
     * One of these is set per emitted result or error: Error for a failed flow, SuccessEmpty for
     * no usable agencies, and Success with the total and wrapped items otherwise.
     */
    sealed class SearchViewState {
        data class Error(val error: Throwable): SearchViewState()
        data class Success(val totalItem: Int, val items: List<ItemWrapper<*>>): SearchViewState()
        object SuccessEmpty: SearchViewState()
    }

}
