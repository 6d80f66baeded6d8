/*
 * Declares the view and presenter pair for contact pages. The presenter loads, resets and checks
 * mailbox data, and the view shows pages, per-page button visibility and an unread mail count.
 */
package fr.caldetro.android.customerarea.presentations.contracts.contact;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface ContactContract {

    interface View extends BaseContract.BaseView {
        void showContactPage(int pageIndex);

        /**
         * One method handles both showing and hiding, so the page index says which button and the
         * flag says which state.
         */
        void updateAccessButtonVisibility(int pageIndex, boolean visibility);

        void displayNbUnreadMail(int nbUnreadMail);

        void resetNbUnreadMailView();

    }

    interface Presenter {

        void loadNbUnreadMail();

        void checkEligibility(int mailboxId);

        void resetNbUnreadMail();

    }

}
