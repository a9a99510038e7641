package videoedit.store

import kotlin.reflect.KClass

/**
 * Routes each event to the handler registered for its exact runtime class.
 */
class EffectDispatcher<E : Any>(
    private val handlers: Map<KClass<out E>, Store.EffectHandler<*>>
) : Store.EffectHandler<E> {

    // Events without a registered handler are ignored.
    override fun handle(event: E) {
        (handlers[event::class] as? Store.EffectHandler<E>)?.handle(event)
    }

}
