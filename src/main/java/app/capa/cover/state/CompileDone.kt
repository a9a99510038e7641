/*
 * Data-free singleton ImageCompileState; every reference points to the same instance.
 */
package app.capa.cover.state

object CompileDone : ImageCompileState()
