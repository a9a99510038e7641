/*
 * Percent-encodes text with any named charset, collecting each run of characters outside the
 * shared SAFE_CHARS set and turning the whole run into bytes before writing every byte as '%' and
 * two uppercase hex digits. encode is the UTF-8 shortcut over encodeWithCharset, and both read the
 * same SAFE_CHARS set.
 */
package net.brisarex;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.BitSet;
import java.util.Objects;

/**
 * Percent-encodes strings; letters, digits, '-', '_' and '.' are kept and spaces become '+'.
 */
public class UrlEncoder {
    /**
     * Set bits are 'a'–'z', 'A'–'Z', '0'–'9', space, '-', '_' and '.'; a BitSet reads false past
     * its set bits, so every char above 255 is encoded. The field is public and not final, so
     * changing it alters what every later call keeps.
     */
    public static BitSet SAFE_CHARS;
    public static final int SPACE_CODE = 32;

    static {
        BitSet bitSet = new BitSet(256);
        SAFE_CHARS = bitSet;
        int lower = 97;
        while (lower <= 122) {
            SAFE_CHARS.set(lower);
            lower++;
        }
        int upper = 65;
        while (upper <= 90) {
            SAFE_CHARS.set(upper);
            upper++;
        }
        int digit = 48;
        while (digit <= 57) {
            SAFE_CHARS.set(digit);
            digit++;
        }
        // Space is marked safe only so that it takes the pass-through branch, where it is swapped
        // for '+'.
        bitSet.set(SPACE_CODE);
        SAFE_CHARS.set(45);
        SAFE_CHARS.set(95);
        SAFE_CHARS.set(46);
    }

    private UrlEncoder() {
    }

    public static String encode(String s) {
        try {
            // UTF-8 is a charset every Java platform must support, so the null return is not
            // reached in practice.
            return encodeWithCharset(s, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            return null;
        }
    }

    public static String encodeWithCharset(String s, String charsetName) throws UnsupportedEncodingException {
        int nextIndex;
        // s is read before the charset is checked, so a null s throws NullPointerException here
        // first.
        StringBuffer stringBuffer = new StringBuffer(s.length());
        CharArrayWriter charArrayWriter = new CharArrayWriter();
        Objects.requireNonNull(charsetName, "charsetName");
        try {
            Charset charset = Charset.forName(charsetName);
            boolean changed = false;
            int index = 0;
            while (index < s.length()) {
                char ch = s.charAt(index);
                if (SAFE_CHARS.get(ch)) {
                    if (ch == ' ') {
                        ch = '+';
                        changed = true;
                    }
                    stringBuffer.append(ch);
                    index++;
                } else {
                    // collect the run of unsafe chars, keeping surrogate pairs together
                    do {
                        charArrayWriter.write(ch);
                        // A high surrogate followed by a low one is written as one pair, so a code
                        // point such as an emoji is encoded whole; an unpaired surrogate is
                        // written alone.
                        if (ch >= Character.MIN_HIGH_SURROGATE && ch <= Character.MAX_HIGH_SURROGATE && (nextIndex = index + 1) < s.length()) {
                            char lowSurrogate = s.charAt(nextIndex);
                            if (lowSurrogate >= Character.MIN_LOW_SURROGATE && lowSurrogate <= Character.MAX_LOW_SURROGATE) {
                                charArrayWriter.write(lowSurrogate);
                                index = nextIndex;
                            }
                        }
                        index++;
                        // The run ends at the end of the input or at the next safe char, which the
                        // outer loop then handles.
                        if (index >= s.length()) {
                            break;
                        }
                        ch = s.charAt(index);
                    } while (!SAFE_CHARS.get(ch));
                    charArrayWriter.flush();
                    // Encoding the whole run at once lets multi-char sequences map to their proper
                    // bytes; for example, "é" in UTF-8 gives bytes C3 A9, so "%C3%A9".
                    for (byte value : new String(charArrayWriter.toCharArray()).getBytes(charset)) {
                        stringBuffer.append('%');
                        char highDigit = Character.forDigit((value >> 4) & 15, 16);
                        if (Character.isLetter(highDigit)) {
                            // forDigit returns lowercase 'a'–'f'; subtracting 32 makes them
                            // uppercase, so the byte 0x2f becomes "%2F".
                            highDigit = (char) (highDigit - ' ');
                        }
                        stringBuffer.append(highDigit);
                        char lowDigit = Character.forDigit(value & 15, 16);
                        if (Character.isLetter(lowDigit)) {
                            lowDigit = (char) (lowDigit - ' ');
                        }
                        stringBuffer.append(lowDigit);
                    }
                    // Cleared so the next unsafe run starts empty.
                    charArrayWriter.reset();
                    changed = true;
                }
            }
            // When nothing changed, the same String instance is returned: "abc" comes back as
            // itself, while "a b&c" becomes "a+b%26c".
            return changed ? stringBuffer.toString() : s;
        } catch (IllegalCharsetNameException e) {
            // Both kinds of charset failure surface as the checked UnsupportedEncodingException,
            // carrying the charset name.
            throw new UnsupportedEncodingException(charsetName);
        } catch (UnsupportedCharsetException e) {
            throw new UnsupportedEncodingException(charsetName);
        }
    }
}
