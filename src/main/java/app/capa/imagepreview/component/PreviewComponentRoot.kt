/*
 * Declares an empty class with no members or behavior.
 */
package app.capa.imagepreview.component

class PreviewComponentRoot
