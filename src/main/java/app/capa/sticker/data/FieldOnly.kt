/*
 * Annotation that can be placed only on fields and is kept at runtime.
 */
package app.capa.sticker.data

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldOnly
