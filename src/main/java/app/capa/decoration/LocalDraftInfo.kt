package app.capa.decoration

import app.entities2.NoteDraft

/**
 * Equality and hashing use only the draft id, so sessionFolder and isSelected never affect set or
 * map lookups.
 */
data class LocalDraftInfo(val draftInfo: NoteDraft, val sessionFolder: String?, var isSelected: Boolean = false) {
    // Two entries are the same draft when their draft ids match
    override fun equals(other: Any?): Boolean {
        if (other !is LocalDraftInfo) return false
        return draftInfo.draftId == other.draftInfo.draftId
    }
    override fun hashCode() = draftInfo.draftId.hashCode()
}
