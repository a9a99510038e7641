/*
 * Single-method predicate: test reports whether a value of type T passes.
 */
package app.shield.init;

public interface Filter<T> {
    boolean test(T value);
}
