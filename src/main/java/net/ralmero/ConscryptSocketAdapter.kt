/*
 * Sets and reads ALPN protocols on Conscrypt sockets through the static Conscrypt helpers. It
 * reports itself available when ConscryptSupport.isSupported is true. Its factory matches only
 * Conscrypt sockets while that support is present, and creates a new adapter for each match.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import http.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptSupport
import platform.Platform

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Non-Conscrypt sockets give null. Conscrypt's value is returned as-is, with no mapping of
        // an empty string to null.
        return if (isSupportedSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else null
    }

    override fun isAvailable() = ConscryptSupport.isSupported

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupportedSocket(sslSocket)) {
            // Session tickets are enabled first, then the ALPN names are set; any other socket is
            // left as it is.
            with((sslSocket)) {
                Conscrypt.setUseSessionTickets(this, true)
                val names = Platform.alpnProtocolNames(protocols)
                Conscrypt.setApplicationProtocols(this, names.toTypedArray())
            }
        }
    }

    companion object {
        /**
         * Both conditions must hold for a match, so Conscrypt sockets are not claimed when
         * ConscryptSupport reports no support.
         */
        val ADAPTER_FACTORY: SocketAdapters.Factory = object : SocketAdapters.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = ConscryptSupport.isSupported &&
                    Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket) = ConscryptSocketAdapter()
        }
    }
}
