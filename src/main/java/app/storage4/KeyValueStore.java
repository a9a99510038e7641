/*
 * A contract for string key-value storage; remove and put report success as a boolean.
 */
package app.storage4;

public interface KeyValueStore {

    String get(String key);
    boolean remove(String key);
    boolean put(String key, String value);
}
