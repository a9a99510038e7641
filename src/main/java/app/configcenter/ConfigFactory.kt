/*
 * Declares the contract for building a ConfigResult from a ConfigType.
 */
package app.configcenter

interface ConfigFactory {
    fun create(type: ConfigType): ConfigResult

}
