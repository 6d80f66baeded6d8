/*
 * Hosts the appointment navigation graph. The launching Intent's extras are read lazily and passed
 * as start arguments, and the activity then listens for destination changes to set up the shared
 * toolbar. Callers should build the Intent with newIntent so the keys match; absent extras fall
 * back to empty strings or false.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter

class AppointmentActivity : BaseActivityNoPresenter(), OnDestinationChangedListener {

    companion object {
        private const val EXTRA_WSAGD_CONTEXT = "EXTRA_WSAGD_CONTEXT"
        private const val EXTRA_CAN_CREATE = "EXTRA_CAN_CREATE"
        private const val EXTRA_PERMISSION = "EXTRA_PERMISSION"
        private const val EXTRA_RELOAD = "EXTRA_RELOAD"
        @JvmStatic
        fun newIntent(context: Context, wsagdContext: String, canCreate: Boolean, permission: String,
                      reload: Boolean) = Intent(context, AppointmentActivity::class.java)
                .putExtra(EXTRA_WSAGD_CONTEXT, wsagdContext)
                .putExtra(EXTRA_CAN_CREATE, canCreate)
                .putExtra(EXTRA_PERMISSION, permission)
                .putExtra(EXTRA_RELOAD, reload)
    }

    /**
     * Lazy because the intent is not yet set while the activity is being constructed; a missing
     * extra becomes an empty string.
     */
    private val extraWsagdContext: String by lazy {
        intent.getStringExtra(EXTRA_WSAGD_CONTEXT).orEmpty()
    }
    private val extraCanCreate: Boolean by lazy { intent.getBooleanExtra(EXTRA_CAN_CREATE, false) }
    private val extraPermission: String by lazy {
        intent.getStringExtra(EXTRA_PERMISSION).orEmpty()
    }
    private val extraReload: Boolean by lazy { intent.getBooleanExtra(EXTRA_RELOAD, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment)

        // The cast assumes the layout's nav_host_fragment is a NavHostFragment. Setting the graph
        // here opens its start destination with the arguments built below.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.setGraph(R.navigation.nav_graph_appointment_listing_detail,
                AppointmentListingFragment.createArguments(extraWsagdContext, extraCanCreate, extraPermission, extraReload)
        )
        // Added after setGraph: the listener is also called at once for the current destination,
        // so the first screen gets its toolbar too.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination,
                                      arguments: Bundle?) {
        // Destinations not listed leave the toolbar as it was; both detail screens share one
        // setup.
        when (destination.id) {
            R.id.appointmentListingFragment -> setupListingToolbar()
            R.id.appointmentDetailsFragment, R.id.appointmentDetailsCommentFragment -> setupDetailsToolbar()
        }
    }

    private fun setupListingToolbar() {
        // Only the listing toolbar gets a close action, and it finishes the whole activity.
        initToolbar(R.id.appointment_toolbar, 7, R.string.appointment_toolbar)
                .setCloseButtonListener { finish() }
    }

    private fun setupDetailsToolbar() {
        initToolbar(R.id.appointment_toolbar, 2, R.string.appointment_toolbar)
    }
}
