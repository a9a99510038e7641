package app.net.speedtest

import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Times one HTTP request to each address of a host at once, on the executor.
 */
class SpeedMeasurer(private val executorService: ExecutorService) {

    /**
     * The metrics of the requests that ended within callTimeOut ms, in the order of the addresses;
     * the others are cancelled and left out.
     */
    fun measure(
        inets: List<InetAddress>,
        host: String,
        path: String,
        port: Int,
        readTimeout: Int,
        connTimeout: Int,
        callTimeOut: Int
    ): ArrayList<HttpMetric> {
        val tasks = inets.map { inet ->
            Callable { SpeedTester().measureHttpLatency(inet, host, path, port, readTimeout, connTimeout) }
        }
        val results = ArrayList<HttpMetric>()
        if (tasks.isEmpty()) {
            return results
        }
        for (future in executorService.invokeAll(tasks, callTimeOut.toLong(), TimeUnit.MILLISECONDS)) {
            try {
                results.add(future.get())
            } catch (e: CancellationException) {
                // timed out
            } catch (e: ExecutionException) {
                // measureHttpLatency records its own errors
            }
        }
        return results
    }
}
