/*
 * Builds the headers and parameter maps for the messaging web services. Each parameter map is
 * wrapped in Single.fromCallable, so the session id and token are read from MessagingCache only
 * when the Single is subscribed. Any exception raised while building a map surfaces as that
 * Single's error. Every parameter map carries the cached jsessionid; sending a message adds
 * Base64-encoded text fields and uses a fixed header set.
 */
package fr.caldetro.android.customerarea.core.network.requests.messaging;

import android.util.Base64;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.cache.session.MessagingCache;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class MessagingWSHelper {

    public static final String TYPE_INBOX = "INBOX";
    public static final String TYPE_SENT = "SENT";

    public static Single<Map<String, Object>> getSendMessageParams(MessagingCache messagingCache, String idDest, String message, String fileName, byte[] encodedAttachments) {
        return Single.fromCallable(() -> {
            Map<String, Object> params = new HashMap<>();
            params.put("jsessionid", messagingCache.getSessionId());
            params.put("idDest", idDest);
            // Text is Base64-encoded from its default-charset bytes; Base64.DEFAULT appends a line
            // break, which trim removes, but breaks placed inside long encodings remain. A null
            // message makes getBytes throw, which is emitted as the Single's error.
            params.put("body", Base64.encodeToString(message.getBytes(), Base64.DEFAULT).trim());
            final String subject = "MOBILE : Dernier message";
            params.put("subject", Base64.encodeToString(subject.getBytes(), Base64.DEFAULT).trim());

            // File name and attachments are optional: a null value leaves its key out of the map
            // instead of sending an empty field.
            if (fileName != null) {
                params.put("filename", Base64.encodeToString(fileName.getBytes(), Base64.DEFAULT).trim());
            }

            if (encodedAttachments != null) {
                params.put("attachments", Base64.encodeToString(encodedAttachments, Base64.DEFAULT).trim());
            }
            return params;
        });
    }

    public static Map<String, String> getSendMessageHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Asks the server to treat the request as a PUT, whatever HTTP method carries it; the body
        // is declared as form-encoded.
        headers.put("X-HTTP-Method-Override", "PUT");
        headers.put("Accept", "*/*");
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept-Encoding", "gzip, deflate");
        return headers;
    }

    public static Single<Map<String, String>> getMessageAttachmentParams(MessagingCache messagingCache) {
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("jsessionid", messagingCache.getSessionId());
            return params;
        });
    }

    public static Single<Map<String, String>> getMessageListParams(MessagingCache messagingCache, int page, int numberOfMessagesPerCall) {
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("jsessionid", messagingCache.getSessionId());
            params.put("nbMessages", String.valueOf(numberOfMessagesPerCall));
            // firstIndex is zero-based: page 0 starts at 0, and page 2 with 20 messages per call
            // starts at 40.
            params.put("firstIndex", String.valueOf(numberOfMessagesPerCall * page));
            return params;
        });
    }

    public static Single<Map<String, String>> getMessageBodyParams(MessagingCache messagingCache) {
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("jsessionid", messagingCache.getSessionId());
            return params;
        });
    }

    /**
     * Renvoie les paramètres à envoyer pour obtenir le quota
     *
     * @return les paramètres
     */
    @NonNull
    public static Single<Map<String, String>> getQuotaParams(@NonNull MessagingCache messagingCache) {
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("jsessionid", messagingCache.getSessionId());
            return params;
        });
    }

    /**
     * Renvoie les paramètres à envoyer pour obtenir la liste des conseillers
     *
     * @return les paramètres
     */
    @NonNull
    public static Single<Map<String, String>> getCounselorsParams(@NonNull MessagingCache messagingCache) {
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("jsessionid", messagingCache.getSessionId());
            // The agency is the Base64-decoded recipient of the cached token, turned into text
            // with the default charset; a malformed value makes decode throw and the Single fail.
            params.put("agency", new String(Base64.decode(messagingCache.getToken().getRecipient(), Base64.DEFAULT)));
            return params;
        });
    }
}
