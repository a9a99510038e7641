package xy.common.annotation

/** Marks a field that is not written into a draft (views and other run-time references). */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeField
