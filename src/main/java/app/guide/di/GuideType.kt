package app.guide.di

/**
 * The guides the home shows over its content.
 */
enum class GuideType {
    /** Points at a note card: tap to open it. */
    INDEX_CLICK
}
