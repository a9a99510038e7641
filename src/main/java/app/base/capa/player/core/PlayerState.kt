package app.base.capa.player.core

/** Where the editor's player is. */
enum class PlayerState {
    Idle,
    Playing,
    Paused,
}
