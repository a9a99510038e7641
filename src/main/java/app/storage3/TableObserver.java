package app.storage3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

public abstract class TableObserver extends InvalidationTracker.Observer {
    /**
     * @param firstTable     The name of the table.
     * @param rest           More names of tables.
     */
    public TableObserver(@NonNull String firstTable, String... rest) {
        super(firstTable, rest);
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        onTablesInvalidated(tables);
    }

    public TableObserver(@NonNull String[] tables) {
        super(tables);
    }

    public abstract void onTablesInvalidated(@NonNull Set<String> tables);
}
