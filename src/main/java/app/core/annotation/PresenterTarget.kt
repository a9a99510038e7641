/*
 * Declares another runtime-retained scope annotation that can be put on classes or functions.
 */
package app.core.annotation

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class PresenterTarget
