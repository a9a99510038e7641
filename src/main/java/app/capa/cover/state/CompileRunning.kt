/*
 * Singleton ImageCompileState subtype; one shared instance, no fields or behavior.
 */
package app.capa.cover.state

object CompileRunning : ImageCompileState()
