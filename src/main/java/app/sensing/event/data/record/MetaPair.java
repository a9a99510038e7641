/*
 * Holds two strings in an array and prints them as a bracketed, comma-separated list labelled
 * UnMetaData.
 */
package app.sensing.event.data.record;

/**
 * 文字列ペア.
 */
public class MetaPair {
    public final Object values[];

    public MetaPair(String key0, String key1) {
        this.values = new Object[]{key0, key1};
    }

    public String getFirst() {
        return (String) values[0];
    }

    public String getSecond() {
        return (String) values[1];
    }

    public Object[] getValues() {
        return values;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UnMetaData");
        sb.append("[");
        for (Object value : values) {
            sb.append(value);
            sb.append(",");
        }
        // Drops the comma left after the last element, so keys "a" and "b" print as
        // UnMetaData[a,b].
        sb.deleteCharAt(sb.length() - 1);
        sb.append("]");
        return sb.toString();
    }
}
