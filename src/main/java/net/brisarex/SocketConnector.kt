/*
 * Tests whether a TCP connection to an address and port opens within connTimeOut, and records the
 * address, start and end events and any IOException in a ConnectionResult. The socket is closed on
 * every path before the result is returned, so callers get only the outcome.
 */
package net.brisarex

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

import javax.net.SocketFactory

@Deprecated("迁移到xyneworktool")
object SocketConnector {


    /**
     * @param readTimeOut 读取超时
     * @param connTimeOut 连接超时
     * @param port        端口
     * @return result
     */
    @Throws(IOException::class)
    fun connect(inetAddress: InetAddress, readTimeOut: Int, connTimeOut: Int, port: Int): ConnectionResult {
        val connectionResult = ConnectionResult()
        var socket: Socket? = null
        try {
            val socketFactory = SocketFactory.getDefault()
            socket = socketFactory.createSocket()
            //设置读取数据超时时间
            socket!!.soTimeout = readTimeOut
            //设置连接地址
            connectionResult.setSocketAddress(InetSocketAddress(inetAddress, port))
            connectionResult.onConnectStart()
            //连接服务器
            socket!!.connect(InetSocketAddress(inetAddress, port), connTimeOut)
            connectionResult.onConnectEnd()
        } catch (e: IOException) {
            // An IOException from creating or connecting the socket is stored rather than thrown;
            // only socket.close() in finally can still throw out of this method.
            connectionResult.setException(e)
        } finally {
            // Runs on failure too, so an end event is recorded even when connect throws; on
            // success it is called a second time.
            connectionResult.onConnectEnd()
            if (null != socket) {
                //关闭连接
                socket.close()
            }
        }
        return connectionResult
    }


}
