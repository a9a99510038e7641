package com.example.capa.v2.components.music.event

import app.bgm.MusicBean

/**
 * A picked piece of music whose file is now on disk ([MusicBean.localPath]), at [pos] in the panel's list.
 */
data class DownloadMusic(val music: MusicBean, val pos: Int)
