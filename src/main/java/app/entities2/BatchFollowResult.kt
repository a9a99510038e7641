package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * The answer of a batch follow: the users now followed.
 */
data class BatchFollowResult(@SerializedName("user_ids") val userIds: List<String> = emptyList())
