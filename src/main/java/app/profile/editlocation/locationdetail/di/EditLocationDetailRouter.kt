/*
 * Owns the screen's view, controller and component. On attach it builds the two child item routers
 * and registers their binders on the controller's adapter. The constructor fills the controller's
 * repository through the component and creates both child builders from that component, so the
 * children share this screen's scoped objects.
 */
package app.profile.editlocation.locationdetail.di

import app.core.controller.ComponentView
import app.profile.edit.entities.LocationItem
import app.profile.edit.locationdetail.LocationItemBuilder
import app.profile.editlocation.currentlocation.di.CurrentLocationBuilder
import com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailView

class EditLocationDetailRouter :
    ComponentView<EditLocationDetailView, EditLocationDetailController, EditLocationDetailRouter, EditLocationDetailBuilder.EditLocationDetailComponent> {

    private val currentLocationItemBuilder: CurrentLocationBuilder
    private val editLocationDetailItemBuilder: LocationItemBuilder

    constructor(
        view: EditLocationDetailView,
        controller: EditLocationDetailController,
        component: EditLocationDetailBuilder.EditLocationDetailComponent
    ) : super(view, controller, component) {

        // Must run before anything uses the controller's repository, since its injected members
        // are filled here.
        component.inject(controller.repository)

        currentLocationItemBuilder = CurrentLocationBuilder(component)
        editLocationDetailItemBuilder = LocationItemBuilder(component)
    }

    override fun onAttach() {
        super.onAttach()
        // Child routers are built in onAttach rather than in the constructor, so a new pair is
        // made each time this router attaches.
        val currentLoactionItemBinder = currentLocationItemBuilder.buildRouter()
        val editLocationDetailItemBinder = editLocationDetailItemBuilder.buildNode()

        // Location items use the current-location binder, everything else the detail item binder
        controller.adapter.register(LocationItem::class, currentLoactionItemBinder.binder)
        controller.adapter.register(Any::class.java, editLocationDetailItemBinder.binder)

        // Adding them as children ties their attach and detach to this router.
        addChild(currentLoactionItemBinder)
        addChild(editLocationDetailItemBinder)

    }
}
