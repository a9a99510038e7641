/*
 * A closeable source that yields typed records one at a time.
 */
package app.io.base;

import java.io.Closeable;

public interface Reader<T> extends Closeable {
    int getMagicNumber();

    boolean hasNext();
    T read();
}
