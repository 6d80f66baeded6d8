/*
 * A WebView client that opens a two-port message channel once a page has fully loaded. It hands
 * the second port to the page with an INIT_CHANNEL message and keeps the first port for its own
 * use. Incoming messages are parsed into ChannelMessages and passed to the listener. Optional
 * initial data is sent as soon as the channel is set up.
 */
package fr.caldetro.android.customerarea.webkit

import android.net.Uri
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebView
import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper
import fr.caldetro.android.customerarea.webkit.channelmessaging.ChannelMessages

open class ChannelMessagingWebClient(private val listener: ChannelMessagingListener, private val data: String? = null) : BaseWebViewClient() {

    companion object {
        const val MESSAGE_INIT_CHANNEL = "INIT_CHANNEL"
    }

    private var channel: Array<WebMessagePort>? = null

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The channel is only created when progress reports 100, so a finish callback at lower
        // progress sets nothing up.
        if (view.progress == 100) {
            initChannel(view, url)
        }
    }

    private fun initChannel(view: WebView, url: String) {
        channel = view.createWebMessageChannel()
        channel?.get(0)?.setWebMessageCallback(object : WebMessagePort.WebMessageCallback() {
            override fun onMessage(port: WebMessagePort?, message: WebMessage?) {
                message?.let {
                    listener.handleMessage(ParserJacksonHelper.parse(ChannelMessages::class.java, message.data))
                }
            }
        })

        // The target origin comes from the loaded page's url, so the port is delivered only to a
        // page of that origin.
        view.postWebMessage(WebMessage(MESSAGE_INIT_CHANNEL, arrayOf(channel?.get(1))), Uri.parse(url))

        data?.let {
            channel?.get(0)?.postMessage(WebMessage(data))
        }
    }

    /**
     * Does nothing until initChannel has run; each full page load replaces the channel this sends
     * through.
     */
    fun postMessage(data: String) {
        channel?.let {
            it[0].postMessage(WebMessage(data))
        }
    }
}
