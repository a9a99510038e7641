package app.bgm

import android.annotation.SuppressLint

/**
 * 美颜编辑管理器的工厂类
 *
 * 提供不同的美颜编辑管理器创建接口：
 * 1. 创建默认美颜
 * 2. 创建未初始化的美颜效果管理器
 */
@SuppressLint("CodeCommentClass")
object BeautyEffectFactory {
    /**
     * 创建默认的美颜效果管理器
     *
     * @return 默认初始化的美颜效果管理器实例
     */
    fun createDefault(): BeautyEditManager {
        // Passes no flag, so the manager is built with initWithDefaults true.
        return BeautyEffectManager()
    }

    /**
     * 创建未初始化的美颜效果管理器
     *
     * @return 未初始化的美颜效果管理器实例
     */
    fun createUninitialized(): BeautyEditManager {
        // Built with false, so every edit starts at 0.
        return BeautyEffectManager(false)
    }
}
