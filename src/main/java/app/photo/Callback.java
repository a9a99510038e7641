/*
 * Generic single-method callback that receives one value of type T.
 */
package app.photo;

public interface Callback<T> {
    void accept(T value);
}
