package com.lorvodex.android.avfoundation.entity

/**
 * The config.json of a composed filter's folder, read by FilterResources: its layers
 * ([source_config], in layer order) and the engine's main effect type and flag for them.
 */
class ComposeFilterConfig {
    var source_config: List<SourceItem>? = null
    var specialType: Int = 0
    var specialFlag: Int = 0

    /**
     * One layer: its image [name] (several names are variants for the video's shapes), how it
     * blends ([effectType]) and how strongly.
     */
    class SourceItem {
        var name: List<String>? = null
        var effectType: Int = 0
        var strength: Float = 1f
    }
}
