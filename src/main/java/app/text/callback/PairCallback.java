/*
 * Callback that receives one result as a key string and a value string.
 */
package app.text.callback;

public interface PairCallback<T> {
    public void onResult(String keyStr, String valueStr);
}
