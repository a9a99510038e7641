package app.capa.topic.config

import app.entities2.TopicBean

/**
 * What the topic page is opened with: the note's topics so far, its kind (note or video), its
 * title, text and hash tags. The opener sets it; the page clears it when it closes.
 */
object TopicConfigManager {

    private var currentTopics = ArrayList<TopicBean>()
    private var sourceType = 0
    private var noteTitle = ""
    private var noteDesc = ""
    private var hashTagSource: List<String> = emptyList()

    fun setConfig(topics: List<TopicBean>, sourceType: Int, noteTitle: String, noteDesc: String, hashTags: List<String>) {
        currentTopics = ArrayList(topics)
        this.sourceType = sourceType
        this.noteTitle = noteTitle
        this.noteDesc = noteDesc
        hashTagSource = hashTags
    }

    fun getCurrentTopics(): ArrayList<TopicBean> = currentTopics

    fun getSourceType(): Int = sourceType

    fun getNoteTitle(): String = noteTitle

    fun getNoteDesc(): String = noteDesc

    fun getHashTagSource(): List<String> = hashTagSource

    /** The hash tags as the server takes them: comma separated. */
    fun formatHashTags(hashTags: List<String>): String = hashTags.joinToString(",")

    fun clear() {
        currentTopics = ArrayList()
        sourceType = 0
        noteTitle = ""
        noteDesc = ""
        hashTagSource = emptyList()
    }
}
