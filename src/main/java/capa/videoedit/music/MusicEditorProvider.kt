/*
 * Effect handler contract that must also expose its video editor.
 */
package capa.videoedit.music

import capa.editor.process.VideoEditor2
import videoedit.store.Store

interface MusicEditorProvider<E : Any>: Store.EffectHandler<E> {
    val editor:VideoEditor2
}
