package fr.caldetro.android.customerarea.webkit

import fr.caldetro.android.customerarea.webkit.channelmessaging.ChannelMessages

/**
 * Receives messages from the page, already parsed into ChannelMessages.
 */
interface ChannelMessagingListener {

    /**
     * Callback called when a message of [ChannelMessages] type is received.
     * @param channelMessages: the received message as a [ChannelMessages] type.
     */
    fun handleMessage(channelMessages: ChannelMessages)

}
