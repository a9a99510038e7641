/*
 * Holds one gallery item's inflated FrameLayout, its PhotoImageInteractor and the Dagger component
 * built for it as a single ComponentView.
 */
package app.notedetail.imagegallery.item.di

import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.notedetail.imagegallery.item.di.PhotoImageViewBuilder.PhotoImageComponent

class PhotoImageRouter(
    view: FrameLayout,
    controller: PhotoImageInteractor,
    component: PhotoImageComponent
) : ComponentView<FrameLayout, PhotoImageInteractor, PhotoImageRouter, PhotoImageComponent>(view, controller, component)
