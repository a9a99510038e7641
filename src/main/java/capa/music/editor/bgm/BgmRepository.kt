package capa.music.editor.bgm

import android.content.Context
import app.bgm.MusicBean
import app.download.DownloadListener
import app.resource.cache.DownloadTask
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import java.io.File

/**
 * The editor's background music: the selected music, the video's and the music's volumes (0 to 100,
 * half and half at first, as the video's and the music's models begin) and the session's video they
 * apply to. loadMusic hands on the music once its file is on disk
 * (a failed download hands on nothing).
 */
class BgmRepository(private val context: Context, private val session: CapaSession) {
    var selectedMusic: MusicBean? = null
    var videoVolume = 50
        private set
    var musicVolume = 50
        private set
    val editableModel: EditableVideo?
        get() = session.postModel.editableVideo

    fun updateMusicVolume(volume: Int) {
        musicVolume = volume
    }

    fun updateVideoVolume(volume: Int) {
        videoVolume = volume
    }

    fun loadMusic(music: MusicBean, onLoaded: (MusicBean) -> Unit) {
        val local = music.localPath
        if (!local.isNullOrEmpty() && File(local).exists()) {
            onLoaded(music)
            return
        }
        DownloadTask(context, music.url, music.md5()).startDownload(object : DownloadListener {
            override fun onSuccess(path: String?) {
                music.localPath = path
                onLoaded(music)
            }
        })
    }
}
