package fr.caldetro.android.customerarea.presentations.contracts.messaging;

import android.net.Uri;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

/**
 * Composing a message to a counselor, with attachments. The number of attachments is capped, and
 * removal is keyed by the filename shown to the user.
 */
public interface SendNewMessageContract {

    interface View extends BaseContract.BaseView {
        /**
         * Displays a counselor.
         *
         * @param counselor the counselor to display.
         * @param hasManyCounselor whether more than one counselor can be chosen.
         */
        void displayCounselor(MessageCounselor counselor, boolean hasManyCounselor);

        /**
         * Displays a dialog asking the user to select either the camera or the gallery.
         */
        void showPickAttachmentDialog();

        /**
         * Displays the attachments list to the user.
         *
         * @param filenames the list of attachments names.
         */
        void displayAttachments(final List<String> filenames);

        /**
         * Displays an error informing the user that a new message may only contain
         * a certain number of attachments.
         */
        void showLimitAttachmentReachedError();

        /**
         * Displays an error informing the user that one of his attachments failed to load properly
         */
        void showAttachmentError();

        /**
         * Shown when checkEligibility finds that the client may not create a message.
         */
        void showNoEligibilityError();

        void showSendMessageSuccess();

        /**
         * Receives the action to run again, so the view can offer a retry without knowing which
         * call failed.
         */
        void showGenericRetryError(Throwable error, Runnable action);
    }

    /**
     * checkNewAttachmentPossibility decides between the pick dialog and the limit-reached error.
     * addAttachment takes a non-null Uri coming from the camera or the gallery.
     */
    interface Presenter {

        /**
         * Used to load the available counselors.
         */
        void loadCounselors();

        /**
         * Used to check if an attachment can be added.
         */
        void checkNewAttachmentPossibility();

        /**
         * Used to check if the current client is eligible to create a message.
         */
        void checkEligibility();

        /**
         * Selects the counselor to whom the message should be directed.
         *
         * @param view the view for which we want this counselor to be selected.
         * @param messageCounselor the counselor to select.
         */
        void selectCounselor(View view, MessageCounselor messageCounselor);

        /**
         * Sends a message to the counselor.
         *
         * @param messageBody the body of the message.
         */
        void sendMessage(final String messageBody);

        /**
         * Saves the file selected by the user, adds it to the list of current attachments.
         *
         * @param fileChosenByUser The file selected by the user from either the camera or gallery
         *                         as an uri.
         */
        void addAttachment(@NonNull final Uri fileChosenByUser);

        /**
         * Removes the attachment selected by the user.
         *
         * @param filename The name of the file selected by the user (the same that was previously
         *                 displayed to the user).
         */
        void removeAttachment(final String filename);
    }
}
