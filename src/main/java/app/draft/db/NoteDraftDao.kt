/*
 * Declares Room queries for the note_draft table, keyed by draft_id and also looked up by note_id
 * and user_id. Inserts and updates replace rows on conflict. The per-user lists split drafts by
 * the auto_save flag and put the newest create_date first. Snapshot rows are marked by
 * is_snapshot, and deleteOtherSnapshots removes them for all users except the given draft_id.
 */
package app.draft.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.entities2.NoteDraft

@Dao
interface NoteDraftDao {
    /**
     * Returns the row id; on a key clash the existing row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(noteDraft: NoteDraft): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(noteDraft: NoteDraft): Int

    @Delete
    fun delete(noteDraft: NoteDraft): Int

    @Query("DELETE FROM note_draft")
    fun deleteAll()

    @Query("select * from note_draft where draft_id = :draftId")
    fun queryByDraftId(draftId: Long): NoteDraft?

    @Query("select * from note_draft where note_id= :noteId")
    fun queryByNoteId(noteId: String): NoteDraft?

    @Query("SELECT * FROM note_draft WHERE user_id = :userId AND auto_save=1 ORDER BY create_date DESC")
    fun queryAutoSaveByUser(userId: String): MutableList<NoteDraft>

    /**
     * Without ORDER BY, which snapshot comes back when a user has several is unspecified.
     */
    @Query("SELECT * FROM note_draft WHERE user_id = :userId AND is_snapshot=1 LIMIT 1")
    fun querySnapshotByUser(userId: String): NoteDraft?

    @Query("DELETE FROM note_draft WHERE is_snapshot=1 AND draft_id!=:draftId")
    fun deleteOtherSnapshots(draftId: Long): Int

    /**
     * Counts only manual drafts, those with auto_save=0.
     */
    @Query("SELECT COUNT(*) FROM note_draft WHERE user_id = :userId AND auto_save=0")
    fun countManualDrafts(userId: String): Int

    @Query("SELECT * FROM note_draft WHERE user_id = :userId AND auto_save=0 ORDER BY create_date DESC")
    fun queryManualByUser(userId: String): List<NoteDraft>

    @Query("SELECT * FROM note_draft WHERE user_id = :userId ORDER BY create_date DESC")
    fun queryAllByUser(userId: String): List<NoteDraft>
}
