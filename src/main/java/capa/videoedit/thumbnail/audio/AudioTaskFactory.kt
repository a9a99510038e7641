/*
 * Creates audio tasks by file name; the nested provider supplies the factory.
 */
package capa.videoedit.thumbnail.audio

import io.reactivex.Observable

internal interface AudioTaskFactory {
    interface AudioTaskProvider {
        fun provideTaskFactory(): AudioTaskFactory
    }

    fun createAudioTask(fileName: String): Observable<ExecutorProvider>
}
