package network.priority

/**
 * Marks a service method with the priority of its requests.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequestPriority(val priority: Priority)
