/*
 * Runs a Room migration as SQL statements supplied by the subclass, executed in array order on the
 * database Room passes in. An SQLException is logged with the version range and rethrown, so Room
 * sees the migration fail.
 */
package app.storage3;

import android.database.SQLException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration extends androidx.room.migration.Migration {
    private final static String TAG = Migration.class.getName();

    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Should run the necessary migrations.
     *
     * @return The statements that do the migration
     */
    public abstract String[] getStatements();

    @Override public void migrate(@NonNull SupportSQLiteDatabase database) {
        try {
            String[] statements = getStatements();

            // A failing statement stops the loop, and the statements after it are not run.
            for (String statement: statements) {
                database.execSQL(statement);
            }
        } catch (SQLException e) {
            Log.e(TAG, String.format("database migrate from version %s to version %s failed",
                    startVersion, endVersion), e);
            throw e;
        }
    }
}
