/*
 * Drives the message screen: it pages through the message list, shows the newest message,
 * downloads and stores attachments and fetches a message's body, passing each result to
 * MessagingContract.View. Every action builds a Single from the MessagingRequest read at
 * construction and hands it to the base class's start, with a task name and success and error
 * callbacks that receive the view. messagePageIndex is the only state carried between calls, and
 * it advances only on a successful list load.
 */
package fr.caldetro.android.customerarea.presentations.presenters.messaging;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageAttachment;
import fr.caldetro.android.customerarea.core.network.requests.messaging.MessagingRequest;
import fr.caldetro.android.customerarea.presentations.contracts.messaging.MessagingContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class MessagingPresenter extends BasePresenter<MessagingContract.View> implements MessagingContract.Presenter {

    private static final int PAGE_SIZE = 10;

    @Inject
    InternalStorageProvider storageProvider;

    /**
     * Next page to request; left unchanged on failure so a retry asks for the same page again.
     */
    private int messagePageIndex = 0;

    private MessagingRequest messagingRequest;

    public MessagingPresenter() {
        super();
        messagingRequest = getWsRequestManager().getMessagingRequest();
    }

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    // Messages

    @Override
    public void loadMessages() {
        start("MessagingTask", getMessageListObservable(), this::handleLoadMessagingSuccess, this::handleLoadMessagingError);
    }

    Single<List<Message>> getMessageListObservable() {
        return messagingRequest.getMessageList(messagePageIndex, PAGE_SIZE);
    }

    /**
     * An empty first page means there are no messages at all; any other result, even an empty
     * later page, is appended and advances the index, e.g. 10 messages from page 0 set it to 1.
     */
    void handleLoadMessagingSuccess(@NonNull MessagingContract.View view, List<Message> messages) {
        if (messagePageIndex == 0 && messages.isEmpty()) {
            view.displayNoMessages();
        } else {
            view.addAndDisplayMessages(messages);
            messagePageIndex++;
        }
    }

    /**
     * A failure on the first page puts a placeholder over the whole screen; later pages keep the
     * list already shown and only report a load-more error.
     */
    void handleLoadMessagingError(@NonNull MessagingContract.View view, Throwable error) {
        if (messagePageIndex == 0) {
            view.displayNetworkErrorPlaceHolder(error);
        } else {
            view.displayLoadNextMessagesError();
        }
    }

    @Override
    public void loadLatestMessage() {
        // Page 0 with size 1 yields only the newest message and leaves messagePageIndex alone;
        // errors and empty or null lists show nothing.
        start("LatestMessageTask", messagingRequest.getMessageList(0, 1),
                (view, messages) -> {
                    if (messages != null && !messages.isEmpty()) {
                        view.displayLatestMessage(messages.get(0));
                    }
                }, (view, error) -> { });
    }

    // Attachments

    @Override
    public void loadAttachment(Message message, MessageAttachment attachment) {
        start("AttachmentTask", getLoadAttachmentSingle(message, attachment),
                (view, file) -> {
                    view.hideProgressDialog();
                    view.displayAttachment(file);
                }, (view, error) -> {
                    view.hideProgressDialog();
                    view.displayLoadAttachmentError();
                });
    }

    Single<File> getLoadAttachmentSingle(Message message, MessageAttachment attachment) {
        return messagingRequest.getMessageAttachment(message.getTypeMessage(), message.getMessageId(), attachment.getId())
                .flatMap(byteArray -> {
                    // A null or zero-length body becomes an error, so the view shows
                    // displayLoadAttachmentError rather than an empty file.
                    if (byteArray == null || byteArray.length <= 0) {
                        throw new Exception("empty attachment");
                    }
                    return getSaveFileAttachmentSingle(attachment.getName(), byteArray);
        });
    }

    private Single<File> getSaveFileAttachmentSingle(String fileName, byte[] byteArray) {
        // The write runs only when the chain is subscribed, and a throw from the storage provider
        // fails the Single.
        return Single.fromCallable(() -> storageProvider.saveMessagingAttachmentFile(fileName, byteArray));
    }

    @Override
    public void loadMessageBody(Message message) {
        start("MessageBodyTask", getLoadMessageBodyObservable(message),
                MessagingContract.View::displayMessageBody,
                (view, error) -> view.displayMessageBody(message));
    }

    Single<Message> getLoadMessageBodyObservable(Message message) {
        return messagingRequest.addMessageWithBody(message);
    }
}
