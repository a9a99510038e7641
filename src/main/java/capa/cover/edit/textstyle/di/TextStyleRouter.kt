/*
 * Pairs a TextStyleController with its TextStyleComponent by passing both to Linker2, and adds no
 * members.
 */
package capa.cover.edit.textstyle.di

import app.core.controller.Linker2

class TextStyleRouter(
    controller: TextStyleController,
    component: TextStyleBuilder.TextStyleComponent
) : Linker2<TextStyleController, TextStyleRouter, TextStyleBuilder.TextStyleComponent>(
    controller,
    component
)
