/*
 * Describes one Room database for DatabaseRouter.open. Only the database class must be given; the
 * defaults mean no migrations, no file name, no encryption, TRUNCATE journal mode and no
 * main-thread queries.
 */
package app.storage3;

public abstract class DatabaseConfig {
    public Migration[] getMigrations() {
        return null;
    }

    // the database class to build.
    public abstract Class<?> getDatabaseClass();

    // the database file name.
    public String getDatabaseName() {
        return null;
    }

    public byte[] getCipherKey() {
        return null;
    }

    public boolean isWriteAheadLogging() {
        return false;
    }

    public boolean allowMainThreadQueries() {
        return false;
    }
}
