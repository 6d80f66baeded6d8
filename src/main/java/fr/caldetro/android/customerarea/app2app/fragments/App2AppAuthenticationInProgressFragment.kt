package fr.caldetro.android.customerarea.app2app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import fr.caldetro.android.customerarea.R

/**
 * Covers the personal code screen of the app-to-app flow while the authentication is sent.
 */
class App2AppAuthenticationInProgressFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.entry_fragment_app2app_authentication_in_progress, container, false)
}
