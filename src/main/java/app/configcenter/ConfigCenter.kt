/*
 * Declares the component configuration center contract: setup with a context, a storage factory, a
 * remote fetcher factory and Gson, then string key-value access, typed reads, per-key listeners,
 * fetch callbacks and clearing of developer overrides.
 */
package app.configcenter

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * 组件化配置中心
 */
interface ConfigCenter {
    /**
     * 初始化
     *
     * @param kvStoreFactory               持久化 provider
     */
    fun init(context: Context,
             kvStoreFactory: ConfigFactory,
             xyRemoteConfigFetcherFactory: RemoteConfigFetcherFactory,
             gson: Gson)

    /**
     * 获取所有的 key/value 对，通过 Map 返回
     *
     * @return 所有的 key/value 对
     */
    fun getAll(): Map<String, String>

    /**
     * 添加拉取配置的回调
     *
     * @param block 回调
     */
    fun addCallback(block: ConfigBlock)

    /**
     * 清除开发者覆盖的配置
     */
    fun clearDevelopConfigs(): Boolean

    /**
     * 拉取远端配置并更新本地
     */
    fun clearAndUpdateAllData()

    /**
     * Typed reads differ by target (KClass or reflect Type) and by default: a nullable defValue
     * gives a nullable result, while a non-null default gives a non-null one.
     */
    fun <T : Any> getByClass(key: String, clazz: KClass<T>, defValue: T?): T?

    fun <T : Any> getByType(key: String, type: Type, defValue: T?): T?

    fun <T : Any> getByTypeOrDefault(key: String, type: Type, defValue: T): T

    /**
     * Strict variants declare IllegalAccessException, so Kotlin callers may need to handle it.
     */
    @Throws(IllegalAccessException::class)
    fun <T : Any> getByTypeStrict(key: String, type: Type, defValue: T?): T?

    @Throws(IllegalAccessException::class)
    fun <T : Any> getByTypeOrDefaultStrict(key: String, type: Type, defValue: T): T

    fun <T : Any> getByClassOrDefault(key: String, clazz: KClass<T>, defValue: T): T

    @Throws(IllegalAccessException::class)
    fun <T : Any> getByClassStrict(key: String, clazz: KClass<T>, defValue: T?): T?

    @Throws(IllegalAccessException::class)
    fun <T : Any> getByClassOrDefaultStrict(key: String, clazz: KClass<T>, defValue: T): T

    /**
     * Listeners are registered per key, and removal takes both the key and the listener.
     */
    fun addListener(key: String, listener: ConfigCenterListener)

    fun removeListener(key: String, listener: ConfigCenterListener)

    /**
     * replace and putString both report success as a Boolean.
     */
    fun replace(key: String, value: String): Boolean

    fun isReady(): Boolean
    fun contains(key: String): Boolean
    fun removeCallback(block: ConfigBlock)
    fun putString(key: String, value: String): Boolean
    fun dumpAll(): Map<String, String>
}
