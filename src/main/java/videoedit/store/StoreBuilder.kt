/*
 * Builds a store for an EditableVideo model by collecting reducers and effect handlers in two maps
 * keyed by event class, through chained calls. build wraps each map in its dispatcher and passes
 * both, with the initial model, to EngageBarController.
 */
package videoedit.store

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import kotlin.reflect.KClass

class StoreBuilder(initialModel: EditableVideo) {

    private val model = initialModel
    private val eventHandlers: MutableMap<KClass<out StoreEvent>, Store.EventHandler<EditableVideo, *>> = mutableMapOf()
    private val effectHandlers: MutableMap<KClass<out StoreEvent>, Store.EffectHandler<*>> = mutableMapOf()

    fun <T : StoreEvent> addEffectHandler(type: KClass<T>, handler: Store.EffectHandler<*>): StoreBuilder {
        // A second registration for the same event class replaces the first, so each class has at
        // most one handler.
        effectHandlers[type] = handler
        return this
    }

    fun <T : StoreEvent> addEventHandler(type: KClass<T>, handler: Store.EventHandler<EditableVideo, *>): StoreBuilder {
        eventHandlers[type] = handler
        return this
    }

    fun build(): Store<EditableVideo, StoreEvent> {
        return EngageBarController(
            model,
            EventDispatcher(eventHandlers),
            EffectDispatcher(effectHandlers)
        )
    }

}
