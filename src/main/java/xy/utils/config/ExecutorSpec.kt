/*
 * Contract for running a command under a short name with a serial policy.
 */
package xy.utils.config

import androidx.annotation.Size
import xy.utils.pool.SerialPolicy

interface ExecutorSpec {
    fun execute(@Size(min = 3 , max = 10) singleName : String , command : Runnable , serialPolicy: SerialPolicy = SerialPolicy.SEQUENCE )
}
