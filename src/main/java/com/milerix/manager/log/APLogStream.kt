/*
 * Holds one lazily created socket.io connection in companion state and sends each JSON log line
 * over it under the "log" event. The first getInstance call fixes the address, registers listeners
 * and connects, and later calls return the same instance whatever address they pass. close shuts
 * the socket but keeps both fields set, so no new socket is made afterwards.
 */
package com.milerix.manager.log

import android.util.Log
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import java.util.Arrays

internal open class APLogStream {
    companion object {
        private const val EVENT_SEND = "log"
        private const val EVENT_RECEIVE = "welcome"
        private var apLogStream: APLogStream? = null
        private var mSocket: Socket? = null

        fun close() {
            mSocket?.run {
                close()
                disconnect()
            }
        }

        fun getInstance(address: String): APLogStream {
            if (apLogStream == null) {
                apLogStream = APLogStream()
                // If the address is malformed, the catch leaves the instance with no socket, so
                // send does nothing.
                try {
                    mSocket = IO.socket(address)
                    setListeners()
                    // Listeners are attached before connecting so the connect event is not missed.
                    mSocket?.connect()
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
            return apLogStream!!
        }

        private fun setListeners() {
            mSocket?.run {
                on(Socket.EVENT_CONNECT) { os ->
                    send("THIS IS SDK APPS PANEL")
                    Log.i("DEV2", "Response : ${Arrays.toString(os)}")
                }.on("ping") { os ->
                    Log.i("DEV", "Ping : ${Arrays.toString(os)}")
                }.on(Socket.EVENT_MESSAGE) { os ->
                    Log.i("DEV", "Receiving : ${Arrays.toString(os)}")
                }.on("error") { os ->
                    Log.i("DEV", "Error : ${Arrays.toString(os)}")
                }.on("reconnect_failed") { os ->
                    Log.i("DEV", "Failed : ${Arrays.toString(os)}")
                }.on(APLogStream.EVENT_RECEIVE) { os ->
                    Log.i("DEV", "test : ${Arrays.toString(os)}")
                }
            }
        }
    }

    fun send(jsonLog: String) {
        mSocket?.emit(EVENT_SEND, jsonLog)
    }
}
