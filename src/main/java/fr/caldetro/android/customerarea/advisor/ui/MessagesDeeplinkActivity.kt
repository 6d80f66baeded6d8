/*
 * Routes a messaging deep link. Without the global messaging access right, the advisor screen
 * opens at once. Otherwise the view model's messaging access state is collected. Loading shows a
 * progress dialog, and an error opens the advisor screen on its messaging page. Success launches
 * the messaging screen with the url and token, and any result from it then closes this activity.
 */
package fr.caldetro.android.customerarea.advisor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.fragments.messaging.MessagingWltiActivity
import fr.caldetro.android.customerarea.utils.collectWith

/**
 * Entry of the messaging deep link: opens the secure messaging directly. Without the messaging
 * right, or when the messaging cannot be opened, the advisor screen is shown instead: its
 * messaging button tells why.
 */
class MessagesDeeplinkActivity : BaseActivity<MessagesDeeplinkPresenter>() {

    val viewModel: AdvisorViewModel by viewModels()

    /**
     * Registered at construction, before the activity starts, as the activity result API requires;
     * the result code is not checked.
     */
    private val messagingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun instantiatePresenter(): MessagesDeeplinkPresenter = MessagesDeeplinkPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!presenter.accessRightManager.checkGlobalAccessRight(AccessRight.WEB_MAIL_ACCESS).hasAccess()) {
            openAdvisor()
            return
        }
        viewModel.initMessagingAccessUiState.collectWith(this) { uiState ->
            when (uiState) {
                InitMessagingAccessUiState.Loading -> showProgressDialog()
                is InitMessagingAccessUiState.Error -> {
                    hideProgressDialog()
                    openAdvisor()
                }
                is InitMessagingAccessUiState.Success -> {
                    hideProgressDialog()
                    messagingLauncher.launch(MessagingWltiActivity.newIntent(this, uiState.url, uiState.token))
                }
            }
        }
        // The view model outlives recreation, so the access is requested only on first creation
        // and not again after a rotation.
        if (savedInstanceState == null) {
            viewModel.initMessagingAccess()
        }
    }

    private fun openAdvisor() {
        // Finishes after starting the advisor screen, so this deep link screen does not stay in
        // the back stack.
        startActivity(AdvisorActivity.createIntent(this, PAGE_MESSAGING, false))
        finish()
    }

    companion object {
        private const val PAGE_MESSAGING = 3

        @JvmStatic
        fun newIntentMessages(context: Context): Intent = Intent(context, MessagesDeeplinkActivity::class.java)
    }
}
