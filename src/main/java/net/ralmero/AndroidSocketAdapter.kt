/*
 * Configures TLS sockets through android.net.ssl.SSLSockets and the socket's SSLParameters. It is
 * available only on Android at API 29 or higher. configureProtocols turns on session tickets and
 * sets the ALPN names for the given protocols. getSelectedProtocol then reads the negotiated
 * protocol.
 */
package net.ralmero

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import http.Protocol
import platform.Platform

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)
    /**
     * API 29 is the level the SSLSockets and application-protocol calls in this class need.
     */
    override fun isAvailable() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    @SuppressLint("NewApi")
    @Throws(IOException::class)
    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // JSSE returns a copy of the parameters, so the ALPN list takes effect only once the
            // copy is set back on the socket.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            throw IOException("Android internal error", iae)
        }
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            val names = sslSocket.applicationProtocol
            // An empty string means no ALPN was negotiated, and null means it is not known yet;
            // both become null, as does a socket that throws UnsupportedOperationException.
            if (names == null || names == "") null else names
        } catch (ignored: UnsupportedOperationException) {
            null
        }
    }
}
