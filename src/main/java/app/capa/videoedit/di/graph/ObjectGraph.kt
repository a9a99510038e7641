/*
 * Gives any Context its video edit state, null outside the edit activity.
 */
package app.capa.videoedit.di.graph

import android.content.Context

val Context.objectGraph: CapaEditState?
    get() = CapaEditState.fromContext(this)
