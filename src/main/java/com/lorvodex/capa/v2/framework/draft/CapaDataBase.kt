package com.lorvodex.capa.v2.framework.draft

import androidx.room.Database
import androidx.room.RoomDatabase
import app.draft.db.NoteDraftDao
import app.entities2.NoteDraft

/**
 * The creation suite's database (xhs_capa.db): the notes' drafts.
 */
@Database(entities = [NoteDraft::class], version = 4, exportSchema = false)
abstract class CapaDataBase : RoomDatabase() {
    abstract fun noteDraftDao(): NoteDraftDao
}
