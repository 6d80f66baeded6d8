package fr.caldetro.android.customerarea.rgpd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment

/**
 * The consent to cookies and audience measurement asked at the first start, over the splash
 * screen. Accepting or refusing saves the choice for every category and closes the screen through
 * the hosting activity's [Listener].
 */
class PrivacyContentFragment : BaseFragment<PrivacyContentPresenter>() {

    interface Listener {
        fun onClose(fragment: PrivacyContentFragment)
    }

    override fun instantiatePresenter() = PrivacyContentPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.entry_fragment_privacy_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.privacyManager.setConsentViewed()
        view.findViewById<View>(R.id.entry_privacy_content_accept).setOnClickListener { saveConsent(true) }
        view.findViewById<View>(R.id.entry_privacy_content_refuse).setOnClickListener { saveConsent(false) }
    }

    private fun saveConsent(accepted: Boolean) {
        presenter.privacyManager.setAllConsentAccepted(accepted)
        presenter.privacyManager.flagAudienceDataAccepted(accepted, presenter.cloudCardProvider.uuid)
        (activity as? Listener)?.onClose(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = PrivacyContentFragment()
    }
}
