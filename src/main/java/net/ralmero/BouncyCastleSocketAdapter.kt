/*
 * Sets and reads ALPN protocols on BouncyCastle JSSE sockets. It reports itself available when
 * BouncyCastleSupport.isSupported is true. Its factory matches a socket only when that support is
 * present and the socket is a BCSSLSocket, and creates a new adapter for each match.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import http.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleSupport
import platform.Platform

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    override fun isAvailable() = BouncyCastleSupport.isSupported

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of other types are left untouched, with no error.
        if (isSupportedSocket(sslSocket)) {
            // The parameters are changed and then assigned back so the new ALPN list is applied to
            // the socket.
            with((sslSocket as BCSSLSocket).parameters) {
                applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                sslSocket.parameters = this
            }
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The socket must be a BCSSLSocket: unlike configureProtocols, there is no check here, so
        // any other socket fails the cast.
        return (sslSocket as BCSSLSocket).applicationProtocol.let {
            if (it == null || it == "") null else it
        }
    }

    companion object {
        val ADAPTER_FACTORY: SocketAdapters.Factory = object : SocketAdapters.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = BouncyCastleSupport.isSupported
                    && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket) = BouncyCastleSocketAdapter()
        }
    }
}
