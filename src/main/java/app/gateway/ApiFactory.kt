/*
 * Supplies a typed service implementation for a given class.
 */
package app.gateway

interface ApiFactory {

    fun <T> createService(serviceClazz: Class<T>): T

    fun <T> getService(serviceClazz: Class<T>): T

}
