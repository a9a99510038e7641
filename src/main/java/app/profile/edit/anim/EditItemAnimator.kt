package app.profile.edit.anim

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The edit-profile list's animator: a changed row is redrawn in place, without the cross-fade.
 */
class EditItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
