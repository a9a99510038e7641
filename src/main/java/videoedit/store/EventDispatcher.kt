package videoedit.store

import kotlin.reflect.KClass

class EventDispatcher<S : Any, E : Any>(
    private val handlers: Map<KClass<out E>, Store.EventHandler<S, *>>
) : Store.EventHandler<S, E> {

    // Events without a registered handler leave the model unchanged.
    override fun reduce(model: S, event: E): S {
        // Lookup uses the exact class, so a handler for a supertype never matches a subclass
        // event.
        return (handlers[event::class] as? Store.EventHandler<S, E>)?.reduce(model, event) ?: model
    }

}
