/*
 * Singleton ImageCompileState with no fields, matchable in a when over states.
 */
package app.capa.cover.state

object CompileIdle : ImageCompileState()
