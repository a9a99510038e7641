package lib.module.base.loader.performance

/**
 * The message module under the name its startup task installs it by.
 */
typealias PerformanceModule = message.MessageModule
