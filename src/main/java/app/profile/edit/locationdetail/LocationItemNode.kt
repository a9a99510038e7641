/*
 * Holds the binder, controller and component that LocationItemBuilder.buildNode creates together.
 */
package app.profile.edit.locationdetail

import ui.binder.ComponentBinder

class LocationItemNode(
    binder: LocationItemBinder, controller: LocationItemController, component: LocationItemBuilder.LocationItemComponent
) : ComponentBinder<LocationItemBinder, LocationItemController, LocationItemNode, LocationItemBuilder.LocationItemComponent>(
    binder, controller, component
)
