/*
 * Guide models; Placement carries a guide type, position and size.
 */
package app.guide.di

sealed class GuideModel(val type: GuideType) {
    class Placement(val guideType: GuideType, val local: Pair<Int, Int>, val size: Pair<Int, Int>) : GuideModel(
        guideType
    )
}
