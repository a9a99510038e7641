package capa.videoedit.thumbnail.audio

import com.lorvodex.capa.lib.newcapa.videoedit.characters.CaptionTextModel

/** What an audio task found in the audio: its spoken lines, each with its time (ms), in order. */
class ExecutorProvider(val lines: List<CaptionTextModel>)
