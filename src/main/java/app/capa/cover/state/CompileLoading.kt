/*
 * Unlike its siblings, extends CompileResult, so it is also an ImageCompileState.
 */
package app.capa.cover.state

object CompileLoading : CompileResult()
