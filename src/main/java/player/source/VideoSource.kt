/*
 * Yields a VideoUrlResult through resolve for callers that need a URL.
 */
package player.source

interface VideoSource {
    fun resolve(): VideoUrlResult
}
