package fr.caldetro.android.customerarea.webkit.channelmessaging

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class represents channel messages xchanged between web and native side,
 * it contains the type of the exchanged message and the data of this message.
 *
 * The type gives in fact a description about the message : its role and which action needs to be done accordingly.
 * The data contains useful parameters that might be exploited to process the received type.
 */
class ChannelMessages(@JsonProperty("type") var type: String,
                      @JsonProperty("data") var data: Data?) {

    /**
     * Data class can hold any kind of data. Fields declared here gather all elements that might be exchanged
     * in a single message between web side and native side.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data(
        @JsonProperty("initPayload") var initPayload: String?,
        @JsonProperty("supportedQuickActions") var supportedQuickActions: Array<String>?,
        @JsonProperty("filename") var filename: String?,
        @JsonProperty("url") var url: String?,
        @JsonProperty("token") var token: String?,
        @JsonProperty("contentType") var contentType: String?,
        @JsonProperty("title") var title: String?,
        @JsonProperty("showBackButton") var showBackButton: Boolean?,
        @JsonProperty("showCloseButton") var showCloseButton: Boolean?,
        @JsonProperty("unreadConversationsCount") var unreadConversationsCount: Int?,
        @JsonProperty("isMobile") var isMobile: Boolean?,
        @JsonProperty("redirectUrl") var redirectUrl: String?,
        @JsonProperty("clearHistory") var clearHistory: Boolean?,
    )
}
