/*
 * Abstract base that keeps one dependency passed to its constructor, tagged with a Linker2 type.
 */
package app.core.controller

abstract class DependencyHolder<L, D>(val dependency: D)
where L : Linker2<*, *, *>
