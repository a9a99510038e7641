/*
 * Empty sealed root type; RenderDeps exposes a PublishSubject of these states.
 */
package app.capa.cover.state

sealed class ImageCompileState {
}
