/*
 * Supplies the settings of the draft database: file name, database class, passphrase, and
 * migrations that take the schema from version 1 to 4. Each migration returns raw SQL statements
 * that add a column to note_draft. The companion builds the migrations with consecutive version
 * ranges, so the chain has no gaps.
 */
package app.draft.db

import com.lorvodex.capa.v2.framework.draft.CapaDataBase

import app.core.storage.db.DatabaseConfig
import app.core.storage.db.Migration

class DraftDbConfig : DatabaseConfig() {
    /**
     * Same value as CAPA_DB_NAME, which is private to its own file and so is repeated here.
     */
    override fun getDatabaseName(): String = "xhs_capa.db"

    override fun getDatabaseClass(): Class<*> = CapaDataBase::class.java

    override fun getMigrations(): Array<Migration> {
        // Listed in version order 1→2, 2→3, 3→4, so each step starts where the one before ends.
        return arrayOf(firstMigration, secondMigration, thirdMigration)
    }

    override fun getPassphrase(): ByteArray {
        return "DB_PASSPHRASE_PLACEHOLDER".toByteArray()
    }

    override fun isEnabled(): Boolean = true

    override fun isLogEnabled(): Boolean = true

    private class FirstMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun getSqlStatements(): Array<String> {
            // SQLite needs a non-null default when ALTER TABLE adds a NOT NULL column, so existing
            // rows get 0.
            return arrayOf("ALTER TABLE note_draft ADD COLUMN reason INTEGER NOT NULL DEFAULT 0")
        }
    }

    private class SecondMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun getSqlStatements(): Array<String> {
            return arrayOf(
                "ALTER TABLE note_draft ADD COLUMN page_id INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE note_draft ADD COLUMN version_code INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * Takes the schema from version 3 to 4; a later column would need a new migration starting at
     * 4.
     */
    private class ThirdMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun getSqlStatements(): Array<String> {
            return arrayOf("ALTER TABLE note_draft ADD COLUMN error_tip TEXT NOT NULL DEFAULT ''")
        }
    }

    companion object {
        // Each access creates a new migration instance.
        @JvmStatic
        private val firstMigration: FirstMigration
            get() = FirstMigration(1, 2)

        @JvmStatic
        private val secondMigration: SecondMigration
            get() = SecondMigration(2, 3)

        @JvmStatic
        private val thirdMigration: ThirdMigration
            get() = ThirdMigration(3, 4)
    }
}
