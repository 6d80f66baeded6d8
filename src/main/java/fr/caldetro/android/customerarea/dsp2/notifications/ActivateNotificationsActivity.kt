/*
 * In onCreate the activity fills the animation, texts and two buttons. Activate shows a progress
 * dialog and asks the presenter to opt in, while later goes straight to displaySynthesis. The
 * presenter answers through the NotifOptView callbacks. displaySynthesis is the only exit: it
 * hides the progress, lets NotificationsUtils offer the device settings, and finishes. An opt-in
 * error only hides the progress and shows a dialog, so the screen stays open for another try.
 */
package fr.caldetro.android.customerarea.dsp2.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.OptInDialogHelper
import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract
import fr.caldetro.android.customerarea.utils.NotificationsUtils
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel

/**
 * Proposes, on top of the synthesis, to receive the notifications of the operations waiting for a
 * validation on this trusted device. Accepting opts in (and offers the device notification
 * settings when they are off); "later" only closes the screen.
 */
class ActivateNotificationsActivity : BaseActivity<ActivateNotificationPresenter>(), NotifOptContract.NotifOptView {

    /**
     * Falls back to 0 when the intent carries no such extra; newIntent is the only place shown
     * that sets it.
     */
    private val notifType: Int by lazy { intent.getIntExtra(EXTRA_NOTIF_TYPE, 0) }

    override fun instantiatePresenter(): ActivateNotificationPresenter = ActivateNotificationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.strongauth_activity_activate_notifications)
        initToolbar(R.id.toolbar, 0, R.string.dsp2_security)

        findViewById<LottieAnimationView>(R.id.activate_notifications_anim).apply {
            setAnimation(R.raw.compagnon_message)
            playAnimation()
        }
        findViewById<TextView>(R.id.activate_notifications_title).setText(R.string.strongauth_activate_notifications_title)
        findViewById<TextView>(R.id.activate_notifications_desc).setText(R.string.strongauth_activate_notifications_desc)
        findViewById<Button>(R.id.activate_notifications_btn).apply {
            setText(R.string.news_feed_btn_activate_notif)
            setOnClickListener {
                // The progress dialog is shown before the request; displaySynthesis or
                // displayOptNotifError hides it once the presenter answers.
                showProgressDialog()
                presenter.optInNotif()
            }
        }
        findViewById<Button>(R.id.activate_notifications_later_btn).apply {
            setText(R.string.strongauth_activate_notifications_later)
            // Skipping uses the same exit as a successful opt-in, so the device notification
            // settings can still be offered.
            setOnClickListener { displaySynthesis() }
        }
    }

    //region NotifOptContract.NotifOptView
    override fun displaySynthesis() {
        // Comes first because this is also the success callback of the opt-in that was started
        // with a progress dialog.
        hideProgressDialog()
        // NotificationsUtils decides whether the settings are shown; finish follows in every case.
        NotificationsUtils().displayDeviceNotifSettingsIfNeeded(this)
        finish()
    }

    override fun displayActivateNotifications(notifOnBoardingType: Int) {
        // Already on this screen.
    }

    override fun displayOptNotifOnboarding(viewModel: NotifOptViewModel, origin: Int) {
        // The presenter is passed along so the onboarding dialog can act on it.
        OptInDialogHelper.displayOptNotifOnboarding(this, presenter, viewModel)
    }

    override fun displayOptNotifError(optIn: Boolean) {
        // Not finishing here keeps the activate button usable for another attempt after the error
        // dialog.
        hideProgressDialog()
        DialogManager().showNotifOptError(this, optIn, "")
    }
    //endregion

    companion object {
        private const val EXTRA_NOTIF_TYPE = "extra_notif_type"

        /**
         * The only builder shown for this screen; notifType ends up in the extra read by the
         * notifType property.
         */
        @JvmStatic
        fun newIntent(context: Context, notifType: Int): Intent =
            Intent(context, ActivateNotificationsActivity::class.java).putExtra(EXTRA_NOTIF_TYPE, notifType)
    }
}
