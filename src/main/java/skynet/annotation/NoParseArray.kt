package skynet.annotation

/**
 * Marks a service call whose answer holds no array to take apart: the response is read as it is.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoParseArray
