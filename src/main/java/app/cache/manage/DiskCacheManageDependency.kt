package app.cache.manage

/**
 * Component依赖的外界Component
 */
interface DiskCacheManageDependency {

}
