/*
 * Shows the notification opt-in onboarding dialog that matches the view model's onboarding type.
 * New users get a dialog whose positive button opts in. Users on several devices get one whose
 * buttons opt in or opt out. Each dialog's choice goes straight to the presenter.
 */
package fr.caldetro.android.customerarea.helpers

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel

import kotlin.jvm.JvmStatic

object OptInDialogHelper {
    @JvmStatic
    fun displayOptNotifOnboarding(activity: BaseActivity<*>, presenter: NotifOptPresenter<*>, vm: NotifOptViewModel) {
        // The when has no else, so any other type shows no dialog.
        when (vm.notifOnBoardingType) {
            MileRixResponse.CODE_NEW_USER -> {
                DialogManager().showNotifOptOnboardingNewUserDialog(
                    activity,
                    presenter.userSession.profiles.size > 1,
                    object : AlertDialogListener {
                        override fun onClickPositive() {
                            presenter.optInNotif()
                        }

                        // Declining here makes no presenter call, so the current opt state stays
                        // as it is.
                        override fun onClickNegative() {
                        }
                    })
            }
            MileRixResponse.CODE_SAME_USER_MULTIPLE_DEVICE -> {
                DialogManager().showNotifOptOnboardingMultipleDeviceDialog(
                    activity,
                    object : AlertDialogListener {
                        override fun onClickPositive() {
                            presenter.optInNotif()
                        }

                        override fun onClickNegative() {
                            presenter.optOutNotif()
                        }
                    }
                )
            }
        }
    }
}
