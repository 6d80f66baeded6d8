package fr.caldetro.android.customerarea.presentations.contracts.appointment

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel

/**
 * Contract to opt in or not PUSH notifs
 */
interface NotifOptContract : BaseContract {

    interface NotifOptView : BaseContract.BaseView {

        /**
         * Display onboarding screen to activate push
         * @param vm view model corresponding to the user push status (see [NotifOptViewModel.getNotifOnboardingType])
         * @param origin enum to know who's opening onboarding flow (forbidden after point rdv or not for example)
         */
        fun displayOptNotifOnboarding(vm: NotifOptViewModel, origin: Int)

        /**
         * Display need to activate push screen if Android allow it
         * notifOnBoardingType is the parameter coming from [NotifOptViewModel.getNotifOnboardingType]
         */
        fun displayActivateNotifications(notifOnBoardingType: Int)
        /**
         * Display home screen
         */
        fun displaySynthesis()
        /**
         * Display error, according to which action is fail
         */
        fun displayOptNotifError(optIn: Boolean)
    }
    interface Presenter {

        fun canOptNotif():Boolean

        /**
         * origin is a plain Int code. Keep its values in step with the origin parameter of
         * displayOptNotifOnboarding.
         */
        fun loadNotifOptState(displayOnBoarding:Boolean, origin:Int, forced: Boolean)
        /**
         * The optIn flag of displayOptNotifError tells the view which of optInNotif or optOutNotif
         * failed, so each path passes its own value.
         */
        fun optInNotif()
        fun optOutNotif()

    }
}
