/*
 * Single-method interface for anything that reports a name as a string.
 */
package app.shield.init;

public interface NameProvider {
    String getName();
}
