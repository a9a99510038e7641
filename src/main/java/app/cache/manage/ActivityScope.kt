/*
 * Dagger scope annotation, kept at runtime, for classes and provider methods.
 */
package app.cache.manage

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class ActivityScope
