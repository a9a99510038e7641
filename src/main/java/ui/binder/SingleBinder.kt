/*
 * Holds an ItemViewBinder as binder inside a LifecycleComponent and adds nothing else.
 */
package ui.binder

import app.core.controller.LifecycleComponent
import com.drakeet.multitype.ItemViewBinder

abstract class SingleBinder<I : ItemViewBinder<*, *>>(val binder: I) : LifecycleComponent()
