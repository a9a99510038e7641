/*
 * Sealed root for import outcomes, so a when over its subclasses can be exhaustive.
 */
package app.media.importer

sealed class ImportResult
