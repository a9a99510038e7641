/*
 * Passes an IjkMediaPlayer to TextureMediaPlayer and keeps it reachable through a mutable
 * property.
 */
package app.player.video

import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.TextureMediaPlayer

class BackEndTextureMediaPlayer(
        var backEndMediaPlayer: IjkMediaPlayer
) : TextureMediaPlayer(backEndMediaPlayer)
