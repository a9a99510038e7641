/*
 * Measures HTTP latency over a raw socket. It sends a minimal HTTP/1.1 GET with Host and
 * User-Agent headers and reads only the first response line. Failures are recorded in the returned
 * HttpMetric instead of being thrown. The reader, writer and socket are closed quietly in all
 * cases.
 */
package app.net.speedtest

import java.io.BufferedReader
import java.io.Closeable
import java.io.InputStreamReader
import java.io.PrintStream
import java.io.PrintWriter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.SocketFactory

class SpeedTester {
    companion object {
        private const val GET = "GET"
        private const val HOST = "Host"
        private const val HTTP1_1 = "HTTP/1.1"
        private const val USER_AGENT = "User-Agent: sampleapp/speedtest"
    }

    /**
     * Swallows close errors so that one failing close cannot skip the closes that follow it.
     */
    private fun Closeable?.quiet() {
        if (this != null) {
            try {
                this.close()
            } catch (e: Exception) {
                // Do nothing here
            }
        }
    }

    fun measureHttpLatency(
        inetAddress: InetAddress, host: String, path: String,
        port: Int, readTimeOut: Int, connTimeOut: Int
    ): HttpMetric {
        // These checks run before the try block, so a violation throws IllegalArgumentException
        // instead of being stored in the metric.
        require(host.isNotEmpty())
        require(path.startsWith("/"))

        val httpMetric = HttpMetric()
        httpMetric.host = host
        httpMetric.path = path

        var socket: Socket? = null
        var reader: BufferedReader? = null
        var writer: PrintWriter? = null

        try {
            socket = SocketFactory.getDefault().createSocket()
            socket.soTimeout = readTimeOut
            httpMetric.address = InetSocketAddress(inetAddress, port)
            // Timing starts before connect, so the measured span covers connect, the request write
            // and the first line read.
            httpMetric.start()
            socket.connect(InetSocketAddress(inetAddress, port), connTimeOut)
            val out = socket.getOutputStream()
            reader = BufferedReader(InputStreamReader(socket.getInputStream()))
            writer = PrintWriter(PrintStream(out))

            // Send header
            val writer = writer!!
            writer.write("$GET $path $HTTP1_1\r\n")
            writer.write("$HOST: $host\r\n")
            writer.write("$USER_AGENT\r\n")
            // The blank line ends the header block; without it the server would keep waiting for
            // more headers.
            writer.write("\r\n")
            writer.flush()

            // Read response
            val line = reader.readLine()
            // A null line means the stream ended with no data, and it is treated as a failure just
            // like an empty line.
            if (line.isNullOrEmpty()) {
                throw IllegalStateException("Empty response.")
            }
        } catch (e: Exception) {
            // This also catches read and connect timeouts and the empty-response exception thrown
            // above.
            httpMetric.error = e
        } finally {
            httpMetric.finish()
            reader.quiet()
            writer.quiet()
            socket.quiet()
        }

        return httpMetric
    }
}
