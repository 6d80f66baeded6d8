/*
 * Handles Firebase push events: a token refresh injects the cloud card dependencies, gets the
 * terminal service and sends terminal metadata to the cloud card server, while an incoming message
 * is turned into an intent and handed to PushNotificationHelper.
 */
package fr.caldetro.android.customerarea.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider
import fr.caldetro.android.customerarea.helpers.PushNotificationHelper
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata
import morpho.ccmid.android.sdk.service.CcmidTerminalService

class LclFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var cloudCardManager: CloudCardManager
    @Inject
    lateinit var cloudCardProvider: CloudCardProvider

    private lateinit var cloudCardService: CcmidTerminalService

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Injection and the service lookup must happen before sendRegistrationToServer, which
        // reads these lateinit fields and would throw UninitializedPropertyAccessException if they
        // were unset.
        LCLApplication.getAppComponent().inject(this)
        cloudCardService = CcmidTerminalService.getInstance(this)
        sendRegistrationToServer()
    }

    companion object {
        const val TERMINAL_PUSH_ID_PLACEHOLDER = "pushNotificationNotActivated"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PushNotificationHelper.onPushReceived(this, remoteMessage.toIntent())
    }

    fun sendRegistrationToServer() {
        // With no server URL available, nothing is sent and the method returns at once.
        val url = cloudCardProvider.serverUrl ?: return
        // The metadata carries the placeholder push id rather than the received token; any error
        // is swallowed by onErrorComplete, and the request runs on the io scheduler without
        // blocking the caller.
        cloudCardManager.sendMetadata(
            cloudCardService,
            url,
            AndroidTerminalMetadata(this, TERMINAL_PUSH_ID_PLACEHOLDER)
        )
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()

    }
}
