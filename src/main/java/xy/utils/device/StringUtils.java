/*
 * Static string helpers for an Android app: null-tolerant checks and comparisons, ASCII case and
 * full/half-width conversion, hex and compact count formatting, and ellipsizing text to a
 * TextView's width with a suffix. It also does resource lookups through the context from
 * XYUtilsCenter, and reads or writes whole files as strings. Most helpers turn null or empty input
 * into EMPTY, 0, false or an empty array instead of throwing. The file helpers log failures under
 * TAG and return EMPTY or false. readFileToString goes through readString and readAllBytes, and
 * writeStringToFile creates the parent directory before opening the file.
 */
package xy.utils.device;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.lorvodex.utils.XYUtilsCenter;

import app.storage3.CryptoUtils;

import androidx.annotation.ArrayRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 字符串工具类
 */

public final class StringUtils {
    /**
     * Holder for static members only; the constructor throws, so even reflective instantiation
     * fails.
     */
    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static final String TAG  = "StringUtil";
    public static final  String EMPTY = "";
    private static final String CHARSET_NAME = "utf-8";

    /**
     * Chunk size for each InputStream.read call in readAllBytes.
     */
    private static int BUFFER_SIZE = 4 * 1024;
    private static final byte[] EMPTY_BYTES = {};
    private static final char[] HEX_DIGITS =
            { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * 从流中读取二进制到字节数组
     */
    private static byte[] readAllBytes(InputStream input) {
        // A null stream yields the shared empty array rather than an exception.
        if (input == null) {
            return EMPTY_BYTES;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int length = 0;
        try {
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // An IOException ends the loop, and the bytes read before it are still returned, so a
            // failed read looks like a shorter stream.
            Log.e(TAG, e.getMessage());
        }

        return output.toByteArray();
    }

    /**
     * 字节数组转十六进制表示
     */
    public static String bytesToHex(byte[] data) {
        if (data == null || data.length == 0) {
            return EMPTY;
        }

        int length = data.length;
        char[] output = new char[length << 1];

        for (int i = 0, j = 0; i < length; i++) {
            // Masking with 0xF0 before the unsigned shift keeps the index in 0..15 even for
            // negative bytes: (byte) 0xAF gives 'A' then 'F'. Output is uppercase, two chars per
            // byte, high nibble first.
            output[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            output[j++] = HEX_DIGITS[0x0F & data[i]];
        }

        return new String(output);
    }

    /**
     * 读取流字节数组
     *
     * @param input 待读取的输入流
     * @return {@link String} 流内容
     */
    public static String readString(InputStream input) {
        byte[] data = readAllBytes(input);
        // Decodes with the platform default charset, not CHARSET_NAME, which only
        // writeStringToFile uses.
        return new String(data);
    }

    /**
     * 字符串转换为首字母大写
     */
    public static String capitalize(String string) {
        if (string == null || string.length() == 0) {
            return EMPTY;
        }

        if (Character.isLowerCase(string.charAt(0))) {
            // Shifts by 32, the gap between ASCII lower and upper case, e.g. 'h' (104) becomes 'H'
            // (72); the rest of the string is kept as is.
            return ((char) (string.charAt(0) - 32)) + string.substring(1);
        } else {
            return string;
        }
    }

    /**
     * 字符串转换为首字母小写
     */
    public static String uncapitalize(String string) {
        if (string == null || string.length() == 0) {
            return EMPTY;
        }

        if (Character.isUpperCase(string.charAt(0))) {
            // Mirror of capitalize: adding 32 maps 'A' (65) to 'a' (97).
            return ((char) (string.charAt(0) + 32)) + string.substring(1);
        } else {
            return string;
        }
    }

    /**
     * 根据TextView宽度省略文字，超过TextView宽度的部分省略号之后+"更多"
     */
    public static CharSequence ellipsizeWithMore(TextView textView, CharSequence text) {
        // Uses one line, the suffix "更多" and no forced suffix, so text that fits is returned
        // unchanged.
        return ellipsizeWithSuffix(textView, text, 1, "更多", false);
    }

    /**
     * 判断文本是否溢出
     */
    public static boolean isOverflow(TextView textView, CharSequence text, int maxline) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        TextPaint paint = textView.getPaint();
        float textLength = paint.measureText(text.toString());
        // Compares the single-line width of the whole text with the view's measured width times
        // maxline, so it ignores where lines would wrap. E.g. 300px of text in a 100px view
        // overflows at maxline 2 (200 < 300) but not at 3.
        return textView.getMeasuredWidth() * maxline < textLength;
    }

    /**
     * 根据TextView宽度省略文字,超过TextView宽度的部分省略号之后+suffix，如果未超过则不做任何处理
     */
    public static CharSequence ellipsizeWithSuffix(TextView textView, CharSequence text,
                                                   int maxLines, String suffix,
                                                   boolean warp) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        // Text that does not overflow is returned untouched unless warp forces the suffix.
        if (!isOverflow(textView, text, maxLines) && !warp) {
            return text;
        }

        float suffixWidth = textView.getPaint().measureText(suffix);
        SpannableStringBuilder ss = new SpannableStringBuilder();
        // Builds the result line by line. Each pass ellipsizes whatever follows the characters
        // already in ss to one view width, and the last line reserves room for the suffix.
        for (int i = 1; i <= maxLines; i++) {
            float lineWidth = textView.getWidth();
            if (i == maxLines) {
                lineWidth -= suffixWidth;
            }

            CharSequence result = TextUtils.ellipsize(text.subSequence(ss.length(), text.length()),
                    textView.getPaint(), lineWidth, TextUtils.TruncateAt.END);
            if (!TextUtils.isEmpty(result)) {
                if (i != maxLines) {
                    // Intermediate lines copy raw source text rather than the ellipsized result,
                    // backing off five characters so the ellipsis glyph is not kept. E.g. a
                    // 40-char ellipsized line appends 35 source chars.
                    ss.append(text.subSequence(ss.length(),
                            ss.length() + Math.max(0, result.length() - 5)));
                } else {
                    // Only the final line keeps TextUtils.ellipsize's output, including its
                    // trailing ellipsis when the rest did not fit.
                    ss.append(result);
                }
            }
        }

        if (text instanceof Spanned) {
            // Re-applies the original spans to the rebuilt prefix at the same offsets, since ss
            // mirrors text from position 0.
            TextUtils.copySpansFrom((Spanned) text, 0, ss.length(), null, ss, 0);
        }
        // The suffix is added only when the last line was actually cut or warp is set; otherwise
        // the original text is returned and ss is discarded.
        if (ss.toString().endsWith("…") || warp) {
            return ss.append(suffix);
        }
        return text;
    }

    /**
     * 字符转成半角
     *
     * @see #toFullWidth(String)
     */
    public static String toHalfWidth(String input) {
        if (input == null || input.length() == 0) {
            return EMPTY;
        }

        // C0控制符及基本拉丁文（ASCII字符）
        final char SE_OPEN = 0x20;
        final char SE_CLOSE = 0x7E;
        // 移位差
        final int OFFSET = 0xFEE0;
        // 日文空格
        final char JP_SPACE = 0x3000;

        char[] output = input.toCharArray();
        for (int i = 0, length = output.length; i < length; i++) {
            // The ideographic space U+3000 maps to an ASCII space, and full-width forms
            // U+FF01..U+FF5E shift down by 0xFEE0, e.g. 'Ａ' U+FF21 becomes 'A' U+0041. Every other
            // char is kept.
            if (output[i] == JP_SPACE) {
                output[i] = SE_OPEN;
            } else if (SE_OPEN + OFFSET < output[i] && output[i] <= SE_CLOSE + OFFSET) {
                output[i] -= OFFSET;
            } else {
                output[i] += 0x0000;
            }
        }

        return new String(output);
    }

    /**
     * 字符转成全角
     *
     * @see #toHalfWidth(String)
     */
    public static String toFullWidth(String input) {
        if (input == null || input.length() == 0) {
            return EMPTY;
        }

        // C0控制符及基本拉丁文（ASCII字符）
        final char SE_OPEN = 0x20;
        final char SE_CLOSE = 0x7E;
        // 移位差
        final int OFFSET = 0xFEE0;
        // 日文空格
        final char JP_SPACE = 0x3000;

        char[] output = input.toCharArray();
        for (int i = 0, length = output.length; i < length; i++) {
            // An ASCII space becomes U+3000, and '!'..'~' shift up by 0xFEE0, e.g. '!' U+0021
            // becomes U+FF01. The space is tested first because the range check below also
            // includes 0x20.
            if (output[i] == SE_OPEN) {
                output[i] = JP_SPACE;
            } else if (SE_OPEN <= (output[i]) && (output[i]) <= SE_CLOSE) {
                output[i] += OFFSET;
            } else {
                output[i] += 0x0000;
            }
        }

        return new String(output);
    }

    /**
     * 翻转字符串
     */
    public static String reverse(String original) {
        if (original == null) {
            return EMPTY;
        }

        int length = original.length();
        if (length <= 1) {
            return original;
        }

        // Swaps chars from both ends toward the middle; for odd lengths the centre char stays put.
        // E.g. "abcde" swaps index 0 with 4 and 1 with 3.
        int mid = length >> 1;
        char[] result = original.toCharArray();
        char temp;
        for (int i = 0; i < mid; i++) {
            temp = result[i];
            result[i] = result[length - i - 1];
            result[length - i - 1] = temp;
        }

        return new String(result);
    }

    /**
     * 字符串相等
     */
    public static boolean contentEquals(CharSequence s1, CharSequence s2) {
        if (s1 == s2) return true;
        if (s1 == null || s2 == null) return false;

        final int length = s1.length();
        if (length != s2.length()) {
            return false;
        }

        // Two Strings use String.equals; other CharSequence types are compared char by char after
        // the length check.
        if (s1 instanceof String && s2 instanceof String) {
            return s1.equals(s2);
        }

        for (int i = 0; i < length; i++) {
            if (s1.charAt(i) != s2.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 字符串相等（忽略大小写）
     */
    public static boolean equalsIgnoreCase(String s1, String s2) {
        // Two nulls are equal; a null and a non-null are not.
        return s1 == null ? s2 == null : s1.equalsIgnoreCase(s2);
    }

    /**
     * number >99,999 显示k的形式
     */
    public static String toKiloString(int val) {
        // Values up to 99999 are printed as plain integers. Larger ones become thousands with one
        // HALF_UP decimal and a trailing ".0" dropped, e.g. 123456 gives "123.5k" and 100000 gives
        // "100k".
        if (val > 99999) {
            DecimalFormat DF = new DecimalFormat("#.0");
            DF.setRoundingMode(RoundingMode.HALF_UP);
            String str = DF.format(val/1000.0);
            if (str.endsWith(".0")) {
                str = str.substring(0, str.length() - 2);
            }
            return str + "k";
        } else {
            return "" + val;
        }
    }

    /**
     * number >999 显示k的形式, 超过99949均显示10w+的形式
     */
    public static String formatCompactCount(int count) {
        if (count == 0) {
            return "0";
        } else if (count <= 999) {
            return count+"";
        } else if (count <= 99949) {
            DecimalFormat DF = new DecimalFormat("#.0");
            DF.setRoundingMode(RoundingMode.HALF_UP);
            String str = DF.format(count/1000.0);
            // 1500 gives "1.5k", and 2000 formats as "2.0", which is trimmed to "2k".
            if (str.endsWith(".0")) {
                str = str.substring(0, str.length() - 2);
            }
            return str + "k";
        } else {
            return "10w+";
        }
    }


    /**
     * The same as getStringById, under the name most callers use.
     */
    public static String getString(@androidx.annotation.StringRes int id) {
        return getStringById(id);
    }

    /**
     * 根据资源ID获取字符串
     */
    public static String getStringById(@androidx.annotation.StringRes int id) {
        String result;
        try {
            // A missing resource id yields EMPTY instead of propagating
            // Resources.NotFoundException.
            result = XYUtilsCenter.getContext().getResources().getString(id);
        } catch (Resources.NotFoundException e) {
            result = EMPTY;
        }

        return result;
    }

    /**
     * 根据资源ID格式化字符串
     */
    public static String getFormattedString(@androidx.annotation.StringRes int id, Object... args) {
        String result;
        try {
            // args are substituted through Context.getString's format handling; a missing id
            // yields EMPTY.
            result = XYUtilsCenter.getContext().getString(id, args);
        } catch (Resources.NotFoundException e) {
            result = EMPTY;
        }

        return result;
    }

    /**
     * 根据资源ID获取字符串数组
     */
    public static String[] getStringArrayById(@ArrayRes int id) {
        String[] result;
        try {
            result = XYUtilsCenter.getContext().getResources().getStringArray(id);
        } catch (Resources.NotFoundException e) {
            // A missing array resource gives an empty array, never null.
            result = new String[] {};
        }

        return result;
    }

    /**
     * 判断CharSequence字符传是否为空
     *
     * @param sequence 待判断字符串
     * @return sequence为null或"" 返回true; 否则返回false
     */
    public static boolean isEmptyCs(CharSequence sequence) {
        return (sequence == null || sequence.length() == 0);
    }

    /**
     * 判断字符串数组是否为空
     */
    public static boolean isEmptyArray(String[] sequence) {
        return sequence == null || sequence.length == 0;
    }

    /**
     * 判断string是否一个数字
     */
    public static Boolean isNumeric(String str) {
        //正则包括小数或者整数
        return !TextUtils.isEmpty(str) && ( str.matches("[\\d.]+") || str.matches("[\\d]+") );
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否为空和空字符
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings such as "  \t" count as empty here too, because trim removes
        // them.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 当CharSequence为null时返回0 ，反之返回其长度
     */
    public static int safeLength(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    /**
     * 读取文件内容
     */
    public static String readFileToString(File file) {
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(file);
            // The stream is closed in finally on every path, including after readString returns.
            // inStream is still null there if the file could not be opened.
            return readString(inStream);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            return EMPTY;
        } finally {
            CryptoUtils.closeQuietly(inStream);
        }
    }

    /**
     * 写入内容到文件中
     */
    public static boolean writeStringToFile(String content, File file) {
        FileOutputStream fos = null;
        try {
            // Missing parent directories are created first so opening a new path can succeed. An
            // existing file is truncated and overwritten.
            ensureParentDir(file);
            fos = new FileOutputStream(file);
            byte[] data = content.getBytes(CHARSET_NAME);
            fos.write(data);
            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            return false;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            return false;
        } finally {
            CryptoUtils.closeQuietly(fos);
        }
    }

    /**
     * 确保文件父目录存在
     *
     * @param file {@link File} 目标文件
     */
    private static void ensureParentDir(File file) {
        File parent = file.getParentFile();
        // If mkdirs fails, a single mkdir is tried and its result is not checked. A directory that
        // still does not exist then surfaces as a FileNotFoundException in writeStringToFile.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            parent.mkdir();
        }
    }

    public static String nullToEmpty(String s) {
        if (s == null) {
            return StringUtils.EMPTY;
        }
        return s;
    }

    /**
     * The greedy (.*) consumes as much as possible, so regex matches at its last occurrence and $1
     * puts the prefix back. E.g. ("a-b-c", "-", "+") gives "a-b+c". Any $ or \ in replacement is
     * read as a group reference or escape.
     */
    @androidx.annotation.NonNull
    public static String  replaceLast(String source, String regex, String replacement) {
        // (?s) 激活单行模式,在此模式下,表达式 '.' 可匹配任意字符,包括换行
        // (.*) 捕获分组1,表达式最大限度地匹配任意字符
        return source.replaceFirst("(?s)(.*)" + regex, "$1" + replacement);
    }

    public static Long parseLongOrZero(String duration) {
        // Returns 0 for empty or non-numeric input. Strings of digits and dots such as "12.5" pass
        // isNumeric but make Long.valueOf throw; that is caught and also yields 0, as does a value
        // beyond the long range.
        if(TextUtils.isEmpty(duration) || !isNumeric(duration)){
            return 0L;
        }

        Long result = 0L;
        try {
            result = Long.valueOf(duration);
        } catch (NumberFormatException warn) {
            warn.printStackTrace();
        }
        return result;
    }
}
