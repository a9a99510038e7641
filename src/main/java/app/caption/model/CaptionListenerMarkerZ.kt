/*
 * Declares a member-less interface that serves only to mark implementing types.
 */
package app.caption.model

interface CaptionListenerMarkerZ
