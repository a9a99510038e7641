package app.entities2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved draft of a note (table note_draft, see NoteDraftDao): who wrote it, its text, its
 * edit and post state and, in [content], the serialized editing state.
 */
@Entity(tableName = "note_draft")
open class NoteDraft(
    @ColumnInfo(name = "session_id") var sessionId: String,
    @ColumnInfo(name = "note_type") var noteType: Int,
) {
    /**
     * While this is 0 the draft has no row yet, and Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "draft_id")
    var draftId: Long = 0

    @ColumnInfo(name = "sub_id")
    var subId: String = ""

    @ColumnInfo(name = "note_id")
    var noteId: String = ""

    /**
     * Declared open, unlike the other columns, so a subclass may override this one property.
     */
    @ColumnInfo(name = "source")
    open var source: String = ""

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "note_source")
    var noteSource: Int = 0

    @ColumnInfo(name = "note_desc")
    var noteDesc: String = ""

    @ColumnInfo(name = "note_title")
    var noteTitle: String = ""

    @ColumnInfo(name = "edit_status")
    var editStatus: Int = 0

    @ColumnInfo(name = "post_status")
    var postStatus: Int = 0

    @ColumnInfo(name = "cover_image")
    var coverImage: String = ""

    /**
     * Read from the clock when the object is built, in milliseconds since the epoch.
     */
    @ColumnInfo(name = "create_date")
    var createDate: Long = System.currentTimeMillis()

    @ColumnInfo(name = "auto_save")
    var autoSave: Boolean = false

    /**
     * JvmName makes the Java getter isSnapshot instead of getSnapshot.
     */
    @ColumnInfo(name = "is_snapshot")
    @get:JvmName("isSnapshot")
    var snapshot: Boolean = false

    /**
     * The default 0 is the ordinal of PostFailReason.NONE.
     */
    @ColumnInfo(name = "reason")
    var reason: Int = 0

    @ColumnInfo(name = "content")
    var content: String = ""

    @ColumnInfo(name = "page_id")
    var pageId: Int = 0

    @ColumnInfo(name = "version_code")
    var versionCode: Int = 0

    @ColumnInfo(name = "error_tip")
    var errorTip: String = ""

    @ColumnInfo(name = "external1")
    var external1: String = ""

    @ColumnInfo(name = "external2")
    var external2: String = ""
}
