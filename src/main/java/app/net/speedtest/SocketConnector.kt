/*
 * Times a single plain TCP connect to an address and port. The address, timing and any IOException
 * are recorded in a ConnectResult, and the socket is always closed before returning.
 */
package app.net.speedtest

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.SocketFactory

class SocketConnector {

    fun connectSocket(
        inetAddress: InetAddress,
        readTimeOut: Int,
        connTimeOut: Int,
        port: Int
    ): ConnectResult {
        val connectResult = ConnectResult()
        var socket: Socket? = null
        try {
            val socketFactory = SocketFactory.getDefault()
            socket = socketFactory.createSocket()
            socket.soTimeout = readTimeOut
            connectResult.address = InetSocketAddress(inetAddress, port)
            // Called right after socket creation and just before connect, so the timed span covers
            // the connect attempt.
            connectResult.start()
            socket.connect(InetSocketAddress(inetAddress, port), connTimeOut)
            connectResult.finish()
        } catch (e: IOException) {
            // IOExceptions are stored rather than thrown; other exception types still propagate
            // after the finally block runs.
            connectResult.error = e
        } finally {
            connectResult.finish()
            socket?.close()
        }
        return connectResult
    }
}
