package fr.caldetro.android.customerarea.presentations.presenters.contact;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.presentations.contracts.contact.ContactContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

/**
 * Presenter of the contact screen and its three pages: the advisor (1), the appointments (2) and
 * the messaging (3). A page the customer has no right to is hidden, and the advisor page opens in
 * its place.
 */
public class ContactPresenter extends BasePresenter<ContactContract.View> implements ContactContract.Presenter {

    private static final int PAGE_ADVISOR = 1;
    private static final int PAGE_APPOINTMENT = 2;
    private static final int PAGE_MESSAGING = 3;

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Shows the unread mails count kept by the session.
     */
    @Override
    public void loadNbUnreadMail() {
        final int unreadMailCount = getCachesProvider().getSessionCache().getMessagingCache().getUnreadMailCount();
        startOnViewAttached("load_unread_mail_task", view -> view.displayNbUnreadMail(unreadMailCount));
    }

    @Override
    public void checkEligibility(int mailboxId) {
        final boolean appointmentAccess = getAccessRightManager().checkGlobalAccessRight(AccessRight.APPOINTMENT).hasAccess();
        final boolean messagingAccess = getAccessRightManager().checkGlobalAccessRight(AccessRight.WEB_MAIL_ACCESS).hasAccess();
        final int page;
        if ((mailboxId == PAGE_APPOINTMENT && appointmentAccess) || (mailboxId == PAGE_MESSAGING && messagingAccess)) {
            page = mailboxId;
        } else {
            page = PAGE_ADVISOR;
        }
        startOnViewAttached("check_eligibility_task", view -> {
            view.updateAccessButtonVisibility(PAGE_ADVISOR, true);
            view.updateAccessButtonVisibility(PAGE_APPOINTMENT, appointmentAccess);
            view.updateAccessButtonVisibility(PAGE_MESSAGING, messagingAccess);
            view.hideProgressDialog();
            view.showContactPage(page);
        });
    }

    /**
     * The messaging page was opened: its mails count as read.
     */
    @Override
    public void resetNbUnreadMail() {
        getCachesProvider().getSessionCache().getMessagingCache().setUnreadMailCount(0);
        startOnViewAttached("reset_unread_mail_task", ContactContract.View::resetNbUnreadMailView);
    }
}
