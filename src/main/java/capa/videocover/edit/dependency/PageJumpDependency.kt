/*
 * Marks page jump dependencies with CaptionListenerMarkerX and declares no members of its own.
 */
package capa.videocover.edit.dependency

import app.caption.model.CaptionListenerMarkerX

interface PageJumpDependency : CaptionListenerMarkerX
