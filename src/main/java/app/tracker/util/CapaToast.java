package app.tracker.util;

/**
 * Pieces of the tracker's session ids: a fixed prefix followed by a sequence number padded to
 * three hex digits.
 */
public final class CapaToast {

    private static final int SEQUENCE_DIGITS = 3;

    private CapaToast() {
    }

    public static String combine(String prefix, String sequence) {
        return prefix + sequence;
    }

    /**
     * Left-pads with zeros to three characters, so "a" becomes "00a"; longer values stay as they
     * are.
     */
    public static String pad(String sequence) {
        StringBuilder padded = new StringBuilder(sequence);
        while (padded.length() < SEQUENCE_DIGITS) {
            padded.insert(0, '0');
        }
        return padded.toString();
    }
}
