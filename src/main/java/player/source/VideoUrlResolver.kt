package player.source

class VideoUrlResolver(
    private val videoUri: String,
    private val videoUriList: List<StreamItem>?
) : VideoSource {

    // Picks the first valid candidate with a URL, else falls back to the default URI.
    override fun resolve(): VideoUrlResult {
        // A null or empty list, or one with no valid entry that has a URL, falls through to the
        // default URI.
        val valid = videoUriList
            ?.firstOrNull { it.isPlayable && it.url.isNotEmpty() }

        return if (valid != null) {
            VideoUrlResult(
                valid.url,
                false,
                0,
                "use: ${valid.label}"
            )
        } else {
            // The -1 marks the fallback; a picked candidate reports 0.
            VideoUrlResult(
                videoUri,
                false,
                -1,
                "Downgrade to default videoUrl"
            )
        }
    }
}
