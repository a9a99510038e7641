/*
 * Singleton ImageCompileState subtype; being an object, equality is plain identity.
 */
package app.capa.cover.state

object CompileReady : ImageCompileState()
