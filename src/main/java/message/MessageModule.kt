package message

import moduleloader.capa.ModuleHandle

/**
 * Module handle for "message"; enabled at construction, and it builds a MessageModuleImpl as its
 * component.
 */
class MessageModule : ModuleHandle<MessageComponent>() {

    init {
        setEnabled(true)
    }

    override fun name(): String = "message"

    override fun createComponent(): MessageComponent = MessageModuleImpl(this)
}
