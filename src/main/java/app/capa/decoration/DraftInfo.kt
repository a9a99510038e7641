package app.capa.decoration

import app.entities2.NoteDraft

// Note type 2 marks a video note
val NoteDraft.isVideoType: Boolean get() = noteType == 2
