/*
 * Empty sealed ImageCompileState subtype; CompileLoading extends it, adding one grouping level.
 */
package app.capa.cover.state

sealed class CompileResult : ImageCompileState() {
}
