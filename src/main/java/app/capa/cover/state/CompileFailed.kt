/*
 * Singleton ImageCompileState case that carries no error, cause or data.
 */
package app.capa.cover.state

object CompileFailed : ImageCompileState()
