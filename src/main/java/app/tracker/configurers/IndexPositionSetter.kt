/*
 * Stores a zero-based position as the index builder's object position.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * 索引位置设置器
 */
class IndexPositionSetter(private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
    /**
     * For example, position 2 is written as 3.
     */
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        // 位置从 1 开始计数
        builder.objectPosition = position + 1
    }
}
