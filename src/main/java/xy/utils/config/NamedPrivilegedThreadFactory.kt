/*
 * Passes its arguments to ThreadPoolConfig, defaulting priority to 4 and both flags to false.
 */
package xy.utils.config

internal class NamedPrivilegedThreadFactory(prefix : String , priority : Int = 4 , nonBlocking : Boolean = false , isDaemon : Boolean = false) : ThreadPoolConfig(prefix , priority , nonBlocking , isDaemon )
