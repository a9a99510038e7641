/*
 * A closeable sink that writes typed records one at a time.
 */
package app.io.base;

import java.io.Closeable;

public interface Writer<T> extends Closeable {
    int getMagicNumber();

    int write(T message);
}
