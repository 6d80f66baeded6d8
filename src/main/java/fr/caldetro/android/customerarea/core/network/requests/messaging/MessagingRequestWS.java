/*
 * Runs messaging requests against the web service and keeps the unread count and counselor list in
 * a session-scoped MessagingCache. Each remote call builds its parameters from the cache through
 * MessagingWSHelper and waits for a session-check Completable. The unread count uses
 * checkGlobalSession and every other call uses checkMessagingSession. BaseRequestWS helpers then
 * parse the reply into a model, raw bytes or a bare response. getMessageList merges the inbox and
 * sent pages, sorts and numbers them, then loads the body of the first message only when that
 * message is not fully complete.
 */
package fr.caldetro.android.customerarea.core.network.requests.messaging;

import android.text.TextUtils;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.MessagingCache;
import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageBody;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagesResponse;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingMailNb;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingQuota;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava2.Result;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MessagingRequestWS extends BaseRequestWS implements MessagingRequest
{
    /**
     * The same client is also handed to the superclass, so both issue calls through one service
     * instance.
     */
    private BaseApiService mApiService;
    /**
     * Read before calling the service and written after a success; getCounselorsFromCache still
     * guards against it being null.
     */
    private MessagingCache mCache;

    public MessagingRequestWS(ApiServiceProvider apiServiceProvider, WSSessionManager sessionManager, CachesProvider cachesProvider)
    {
        super(apiServiceProvider.apiService, sessionManager, cachesProvider);
        mApiService = apiServiceProvider.apiService;
        mCache = cachesProvider.getSessionCache().getMessagingCache();
    }

    // ========================================================
    // Public APIs
    // ========================================================

    @Override
    public Single<Integer> getNBUnreadMail()
    {
        // The cached count is served only once a successful fetch has set the flag; until then
        // every call goes to the service.
        if (mCache.isUnreadMailUpdated())
        {
            return Single.just(mCache.getUnreadMailCount());
        }
        else
        {
            // This call sends an empty parameter map and checks the global session, not the
            // messaging session used by the other requests.
            Single<Result<MessagingMailNb>> request = mApiService.postNbUnreadMail(new HashMap<>());
            return checkGlobalSession().andThen(callWSAndGetParsedResponse(request)).flatMap(response ->
            {
                if (response == null)
                {
                    // A null parsed response fails the Single, so nothing is cached, the flag
                    // stays unset and the next call retries.
                    throw new Exception();
                }

                // The count and the flag are written together, so later calls take the cached
                // branch.
                mCache.setUnreadMailCount(response.getMailNb());
                mCache.setUnreadMailUpdated(true);
                return Single.just(response.getMailNb());
            });
        }
    }

    @Override
    public Single<MessageCounselor[]> getCounselors()
    {
        // A null here means the cache is missing, holds no array or holds an empty one; an empty
        // list is therefore always refetched.
        MessageCounselor[] temp = getCounselorsFromCache();

        if (temp != null)
        {
            return Single.just(temp);
        }
        else
        {
            // Nothing is sent until the session check completes, because andThen subscribes to
            // this request only after the Completable finishes.
            Single<Result<MessageCounselor[]>> request = MessagingWSHelper.getCounselorsParams(mCache).flatMap(params -> mApiService.getCounselors(params));
            // Stores whatever array arrives, even an empty one, although getCounselorsFromCache
            // will not accept an empty one as cached.
            return checkMessagingSession(mCache).andThen(callWSAndGetParsedResponse(request)).doOnSuccess(mCache::setCounselors);
        }
    }

    private MessageCounselor[] getCounselorsFromCache()
    {
        if ((mCache != null) && (mCache.getCounselors() != null) && (mCache.getCounselors().length > 0))
        {
            return mCache.getCounselors();
        }

        return null;
    }

    @Override
    public Single<MessagingQuota> getQuota()
    {
        // The quota is never cached, so each call reaches the service.
        Single<Result<MessagingQuota>> request = MessagingWSHelper.getQuotaParams(mCache).flatMap(params -> mApiService.getQuota(params));
        return checkMessagingSession(mCache).andThen(callWSAndGetParsedResponse(request));
    }

    @Override
    public Single<List<Message>> getMessageList(int displayStart, int displayCount)
    {
        // Example: with three merged messages indexed 0 to 2, only index 0 gets its body loaded,
        // and only if it is not fully complete. concatMapEager runs the inner sources eagerly but
        // emits in source order, so the sorted order survives.
        return getCombineMessages(displayStart, displayCount)
                .flattenAsObservable(messages -> messages)
                .concatMapEager(message ->
                {
                    if (!message.isFullComplete() && message.getIndex() == 0)
                    {
                        // addMessageWithBody turns body errors into an empty body, so one failing
                        // body does not fail the whole list.
                        return addMessageWithBody(message).toObservable();
                    }

                    return Observable.just(message);
                })
                .toList();
    }

    @Override
    public Single<MessageBody> getMessageBody(String messageType, int messageId)
    {
        Single<Result<MessageBody>> request = MessagingWSHelper.getMessageBodyParams(mCache)
                .flatMap(params -> mApiService.getMessageBody(messageType, messageId, params));

        return checkMessagingSession(mCache).andThen(callWSAndGetParsedResponse(request));
    }

    @Override
    public Single<Message> addMessageWithBody(@NonNull Message message)
    {
        // Any error from getMessageBody, including a failed session check, becomes an empty
        // MessageBody, so the message is still emitted.
        return getMessageBody(message.getTypeMessage(), message.getMessageId())
                .onErrorReturn(throwable -> new MessageBody())
                .flatMap(response ->
                {
                    // Complete means a body came back, even an empty string. The summary is
                    // replaced only by a non-empty body; a body of "" marks the message complete
                    // and leaves the summary as it was.
                    message.setIsComplete((response != null) && (response.getBody() != null));

                    if ((response != null) && (!TextUtils.isEmpty(response.getBody())))
                    {
                        message.setSummary(response.getBody());
                    }

                    return Single.just(message);
                });
    }

    private Single<List<Message>> getCombineMessages(int displayStart, int displayCount)
    {
        // The sent list is requested only after the inbox list succeeds, because the zip sits
        // inside flatMap. Both use the same start and count, so one page can hold up to twice
        // displayCount messages.
        return getMessageListSingle(MessagingWSHelper.TYPE_INBOX, displayStart, displayCount)
                .flatMap(incoming -> Single.zip(Single.just(incoming), getMessageListSingle(MessagingWSHelper.TYPE_SENT, displayStart, displayCount), (incomingMessage, sentMessage) ->
                {
                    List<Message> list = new ArrayList<>();
                    if ((incomingMessage != null) && (incomingMessage.getMessageList() != null))
                    {
                        for (Message message : incomingMessage.getMessageList())
                        {
                            // The type is stamped on each message because getMessageBody and
                            // getMessageAttachment take it as the first argument to address that
                            // message.
                            message.setTypeMessage(MessagingWSHelper.TYPE_INBOX);
                            list.add(message);
                        }
                    }

                    if ((sentMessage != null) && (sentMessage.getMessageList() != null))
                    {
                        for (Message message : sentMessage.getMessageList())
                        {
                            message.setTypeMessage(MessagingWSHelper.TYPE_SENT);
                            list.add(message);
                        }
                    }

                    // The order comes from Message's natural ordering, which therefore decides
                    // which message ends up at index 0.
                    Collections.sort(list);

                    // Indexes follow the sorted order across both lists; getMessageList reads
                    // index 0 to choose the one message whose body is loaded.
                    for (int i = 0; i < list.size(); i++)
                    {
                        list.get(i).setIndex(i);
                    }

                    return list;
                }));
    }

    private Single<MessagesResponse> getMessageListSingle(String direction, int displayStart, int displayCount)
    {
        // direction selects the inbox or the sent list in the service path; the paging parameters
        // are the same for both.
        Single<Result<MessagesResponse>> request = MessagingWSHelper.getMessageListParams(mCache, displayStart, displayCount)
                .flatMap(params -> mApiService.getMessageList(direction, params));

        return checkMessagingSession(mCache).andThen(callWSAndGetParsedResponse(request));
    }

    @Override
    public Single<byte[]> getMessageAttachment(String messageType, int messageId, String attachmentId)
    {
        Single<Result<ResponseBody>> request = MessagingWSHelper.getMessageAttachmentParams(mCache)
                .flatMap(params -> mApiService.getMessageAttachment(messageType, messageId, attachmentId, params));

        // The attachment goes through the bytes helper rather than being parsed as a model.
        return checkMessagingSession(mCache).andThen(callWSAndGetBytesResponse(request));
    }

    @Override
    public Completable postSendMessageWithAttachment(String subject, String message, String counselor, byte[] attachment)
    {
        // The attachment travels in the parameters together with the subject, text and counselor;
        // the headers come from MessagingWSHelper.
        Single<Result<Void>> request = MessagingWSHelper.getSendMessageParams(mCache, subject, message, counselor, attachment)
                .flatMap(params -> mApiService.postSendMessage(MessagingWSHelper.getSendMessageHeaders(), params));

        // Only success or failure matters: toCompletable discards the response content.
        return checkMessagingSession(mCache).andThen(callWSAndGetResponse(request)).toCompletable();
    }
}
