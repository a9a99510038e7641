/*
 * Sealed state type with exactly two singleton states, Idle and Done.
 */
package capa.state

sealed class CapaState {
    object Idle : CapaState()

    object Done : CapaState()
}
