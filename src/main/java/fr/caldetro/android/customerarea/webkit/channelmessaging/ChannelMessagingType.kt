package fr.caldetro.android.customerarea.webkit.channelmessaging

/**
 *
 * This enum contains the type of all available and used channel messages.
 *
 * @see ChannelMessages
 */
enum class ChannelMessagingType(val value: String) {

    /**
     * Web is ready, and the native can send his authentication part.
     */
    AUTHENTICATION("authentication"),

    /**
     * Breakpoint has changed in the web.
     */
    BREAKPOINT_CHANGED("breakpointChanged"),

    /**
     * Native orders to the WebView to change the host header it adds in its HTTP header requests.
     */
    CHANGE_HOST_HEADER_COMMAND("changeHostHeaderCommand"),

    /**
     * Native orders to close the container.
     */
    CLOSE_CONTAINER_COMMAND("closeContainerCommand"),

    /**
     * Web orders to close the container.
     */
    CLOSE_CONTAINER_EVENT("closeContainerEvent"),

    /**
     * Web asked to native to save a file provided from one of its URLs.
     */
    DOWNLOAD_FILE("downloadFile"),

    /**
     * Native sent a heartbeat to web to confirm it is still alive
     */
    HEARTBEAT("heartbeat"),

    /**
     * Deprecated, It was an old heartbeat message.
     */
    DEPRECATED_HEARBEAT("heartBeat"),
    /**
     * Deprecated, It was an old historyBack message.
     */
    DEPRECATED_HISTORY_BACK("historyBack"),

    /**
     * Native asked WebView to return in its history by one page back.
     */
    HISTORY_BACK_COMMAND("historyBackCommand"),

    /**
     * Web-side asked for a history back.
     */
    HISTORY_BACK_EVENT("historyBackEvent"),

    /**
     * Asks for a reinitialization.
     */
    REINITIALIZE("reinitialize"),

    /**
     * Carries the number of unread conversations.
     */
    UNREAD_CONVERSATIONS_COUNT_CHANGE("unreadConversationsCountChange"),

    /**
     * Orders to the Webkit to go to a new url.
     */
    REDIRECT_COMMAND("redirectCommand")

}
