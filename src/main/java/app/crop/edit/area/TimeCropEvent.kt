/*
 * An open, empty base type for time-crop events to extend.
 */
package app.crop.edit.area

open class TimeCropEvent
