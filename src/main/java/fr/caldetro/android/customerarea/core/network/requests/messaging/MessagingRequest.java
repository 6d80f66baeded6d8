/*
 * Declares the customer area's messaging operations as RxJava types. Single is used for calls that
 * yield one value: the unread count, counselors, quota, a page of messages, a body or attachment
 * bytes. Completable is used for sending a message.
 */
package fr.caldetro.android.customerarea.core.network.requests.messaging;

import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageBody;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingQuota;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface MessagingRequest
{
    Single<Integer> getNBUnreadMail();
    Single<MessageCounselor[]> getCounselors();
    Single<MessagingQuota> getQuota();
    /**
     * displayStart and displayCount pick one page. The web-service implementation applies the same
     * pair to both the inbox and the sent list.
     */
    Single<List<Message>> getMessageList(int displayStart, int displayCount);
    Single<Message> addMessageWithBody(Message message);
    Single<MessageBody> getMessageBody(String messageType, int messageId);
    Single<byte[]> getMessageAttachment(String messageType, int messageId, String attachmentId);
    Completable postSendMessageWithAttachment(String subject, String message, String counselor, byte[] attachment);
}
