package model.annotation

/**
 * Marks a class whose fields are read and written by name (JSON, drafts, parcels), so their names
 * must stay as written.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class DataModel
