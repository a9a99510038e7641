package app.entities2

import com.google.gson.annotations.SerializedName

/** A user the explore page recommends, with the track id of the recommendation. */
data class ExploreUser(
    val user: User2 = User2(),
    @SerializedName("track_id")
    val trackId: String = ""
)

/** The users like a given one. */
data class SimilarUserResult(val users: List<User2> = emptyList())
