/*
 * Holds one paragraph item as Gson parses it from JSON. Each annotated field takes the value under
 * its @SerializedName key, and keys missing from the JSON leave the initializers in place: strings
 * stay null, duration 0, collectStatus false, button an empty Button2 and notes an empty list.
 * tagName and isPlaying have no annotation, so Gson matches them by field name. They and
 * collectStatus are var, so they can be set after parsing.
 */
package feature.sameparagraph.model

import com.google.gson.annotations.SerializedName

/**
 * @Description: 同款段落
 */
class SameParagraphNote {

    /**
     * 素材ID
     */
    @SerializedName("id")
    val id: String? = null

    /**
     * 标题
     */
    @SerializedName("title")
    val title: String? = null

    /**
     * 名称
     */
    @SerializedName("name")
    val name: String? = null

    /**
     * 创作者名称
     */
    @SerializedName("creator_name")
    val creator: String? = null

    /**
     * 创作者id
     */
    @SerializedName("creator_id")
    val creatorId: String? = null

    /**
     * 包链接
     */
    @SerializedName("media_url")
    val mediaUrl: String? = null

    /**
     * 时长
     */
    @SerializedName("duration")
    val duration:Int = 0

    /**
     * 收藏状态
     */
    @SerializedName("collect_status")
    var collectStatus: Boolean = false

    /**
     * 封面
     */
    @SerializedName("image")
    val image: String? = null

    /**
     * 副标题
     */
    @SerializedName("sub_name")
    val subName: String? = null

    /**
     * 描述
     */
    @SerializedName("description")
    val desc: String? = null

    /**
     * md5sum
     */
    @SerializedName("md5sum")
    val md5sum: String? = null

    /**
     * 音频tag
     */
    @SerializedName("tag")
    val tag: String? = null


    /**
     * 按钮
     */
    @SerializedName("button")
    val button: Button2 = Button2()

    /**
     * Button data nested under the "button" key; icon, text and link default to empty strings
     * rather than null when the JSON leaves them out.
     */
    class Button2 {
        /**
         * icon
         */
        @SerializedName("icon")
        val icon: String = ""

        /**
         * 文字
         */
        @SerializedName("text")
        val text: String = ""

        /**
         * 链接
         */
        @SerializedName("link")
        val link: String = ""
    }

    /**
     * The notes that use this sound, as the page lists them.
     */
    @SerializedName("notes")
    val notes: List<app.capa.model.SameParagraphModel.Item> = emptyList()

    /**
     * 音频tag名称
     */
    var tagName: String = ""

    /**
     * 是否正在播放
     */
    var isPlaying: Boolean = false

}
