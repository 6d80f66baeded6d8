package fr.caldetro.android.customerarea.presentations.contracts.messaging;

import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageAttachment;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.io.File;
import java.util.List;

public interface MessagingContract {

    /**
     * addAndDisplayMessages adds to what is already shown, while displayLatestMessage covers only
     * the newest one. displayLoadNextMessagesError offers a retry for a failed next-messages load
     * rather than the full-screen placeholder.
     */
    interface View extends BaseContract.BaseView {
        /**
         * Displays the newly received messages to the user.
         *
         * @param messages the list of messages to display.
         */
        void addAndDisplayMessages(final List<Message> messages);

        /**
         * Displays the body of a particular message to the user.
         *
         * @param message The message for which we want to display the body.
         */
        void displayMessageBody(final Message message);

        /**
         * Displays the latest messages to the user.
         *
         * @param message the latest message to display.
         */
        void displayLatestMessage(Message message);

        /**
         * Displays the attachment of a particular message to the user.
         *
         * @param file the file to display.
         */
        void displayAttachment(final File file);

        /**
         * Used for displaying the error on attachment load.
         */
        void displayLoadAttachmentError();

        /**
         * Used for displaying no messages to user.
         */
        void displayNoMessages();

        /**
         * Used for displaying a retry after the next messages load call has failed.
         */
        void displayLoadNextMessagesError();

        /**
         * Manage displaying error
         *
         * @param throwable Manage displaying error
         */
        void displayNetworkErrorPlaceHolder(Throwable throwable);
    }

    /**
     * loadMessages starts over regardless of any paging progress. Loading an attachment needs both
     * the message and the attachment, and a failure is reported through
     * displayLoadAttachmentError.
     */
    interface Presenter {
        /**
         * Loads all the messages, regardless of where we currently are in the call process.
         */
        void loadMessages();

        /**
         * Loads the body of a particular message.
         *
         * @param message The message for which we want to display the body.
         */
        void loadMessageBody(final Message message);

        /**
         * Loads the latest messages.
         */
        void loadLatestMessage();

        /**
         * Loads the attachment of a particular message.
         *
         * @param message    The selected message.
         * @param attachment The selected attachment.
         */
        void loadAttachment(Message message, MessageAttachment attachment);
    }
}
