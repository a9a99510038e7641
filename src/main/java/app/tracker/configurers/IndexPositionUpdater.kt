/*
 * Writes a zero-based position into the index builder's object position.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

class IndexPositionUpdater(private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
    /**
     * For example, position 9 becomes object position 10.
     */
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        // 位置从 1 开始计数
        builder.objectPosition = position + 1
    }
}
