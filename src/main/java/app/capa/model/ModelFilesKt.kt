/*
 * Classifies model files by a case-sensitive substring of the file name; a name containing several
 * keywords passes each matching check.
 */
package app.capa.model

import java.io.File

fun File.isBorderModel(): Boolean {
    return this.name.contains("Border")
}

fun File.isFilterModel(): Boolean {
    return this.name.contains("Filter")
}

fun File.isStMakeup(): Boolean {
    return this.name.contains("Beauty")
}

fun File.isStSticker(): Boolean {
    return this.name.contains("Props")
}
