package account.login.api.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in or visitor account as the server returns it and AccountManager stores it.
 */
class UserInfo {
    @SerializedName("userid")
    var userId: String = ""

    @SerializedName("session")
    var session: String = ""

    @SerializedName("nickname")
    var nickname: String = ""

    /** False for the visitor account that activation makes; true once the user has logged in. */
    @SerializedName("is_real")
    var isReal: Boolean = false

    @SerializedName("has_select_interest")
    var hasSelectInterest: Boolean = false

    @SerializedName("is_bind_phone")
    var isBindPhone: Boolean = false

    /** The knowledge page the tab bar's knowledge guide recommends to this account. */
    @SerializedName("knowledge_guide")
    var knowledgeGuide: com.lorvodex.top.account.entities.KnowledgeGuide? = null

    @SerializedName("age_stage")
    var ageStage: String = ""

    @SerializedName("wear_style")
    var wearStyle: String = ""

    /** The session as AccountManager checks it before reusing a stored account. */
    val sessionNum: String
        get() = session
}
