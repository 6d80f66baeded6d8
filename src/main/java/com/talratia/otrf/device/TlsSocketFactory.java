/*
 * Wraps the socket factory of an SSLContext that is created for the protocol name resolved from
 * Message2.tls and initialised with the given key managers. Every createSocket variant delegates
 * to that factory, then limits the new socket's enabled protocols to the array given at
 * construction. Cipher suite queries pass straight through.
 */
package com.talratia.otrf.device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import com.talratia.otrf.f.Message2;

public final class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;
    private String[] enabledProtocols;

    public TlsSocketFactory(KeyManager[] keyManagers, String[] protocols) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance(Message2.tls.resolve());
        // Null trust managers and a null random source make SSLContext fall back to its defaults.
        context.init(keyManagers, null, null);
        delegate = context.getSocketFactory();
        // The array is kept by reference, so later changes to the caller's array affect sockets
        // created afterwards.
        this.enabledProtocols = protocols;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket() throws IOException {
        return applyProtocols(delegate.createSocket());
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return applyProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return applyProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return applyProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }


    /**
     * Only SSLSocket instances are changed; any other socket, or null, is returned as is.
     * setEnabledProtocols throws IllegalArgumentException for a null array or an unsupported
     * protocol name, and that exception then surfaces from createSocket.
     */
    private Socket applyProtocols(Socket socket) {
        if (socket != null && socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(this.enabledProtocols);
        }
        return socket;
    }

}
