/*
 * Static UI helpers: formatJson re-indents a JSON string, getStatusBarHeight reads the status bar
 * height through reflection, and getLineBottom returns the bottom pixel of the text line holding a
 * character.
 */
package app.util4;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class UiUtils {

    private UiUtils() {
        // Throws so the class cannot be instantiated, not even by reflection through this
        // constructor.
        throw new IllegalStateException("cannot to create this by constructor.");
    }

    /**
     * Walks the string once, tracking whether it is inside quotes; outside quotes a bracket opens
     * a line with one more tab, a closing bracket drops one, and a comma breaks the line. Tracing
     * {"a":[1,2]} gives {\n\t"a":\t[\n\t\t1,\n\t\t2\n\t]\n}; input whitespace is kept.
     */
    public static String formatJson(String json) {
        StringBuilder jsonForMatStr = new StringBuilder();

        //缩进字符串，每层一个制表符
        String indent = "";
        //一个字符一个字符的来解析字符串
        int offset = 0;
        //引号方向，true=>在双引号内，false=>在双引号外
        boolean quoteToward = false;
        //是否需要转义
        boolean needEscape = false;

        while (offset < json.length()) {
            //截取当前字符
            char c = json.charAt(offset);

            //当前字符是否需要转义
            if (c != '"') {
                if (c == '\\') {
                    // Toggling means a doubled backslash cancels out, so in "a\\" the closing
                    // quote still ends the string.
                    needEscape = !needEscape;
                } else {
                    needEscape = false;
                }
            } else {
                //被转义的引号不切换引号方向
                if (needEscape) {
                    needEscape = false;
                } else {
                    quoteToward = !quoteToward;
                }
            }

            //不在双引号内且不在转义中
            if (!quoteToward && !needEscape) {
                //括号和逗号后需回车并调整缩进
                switch (c) {
                    case '{':
                    case '[':
                        jsonForMatStr.append(indent + c + "\n");
                        indent = indent + "\t";
                        jsonForMatStr.append(indent);
                        break;
                    case '}':
                    case ']':
                        // With an empty indent replaceFirst finds no tab, so an extra closing
                        // bracket leaves the indent empty.
                        indent = indent.replaceFirst("\t", "");
                        jsonForMatStr.append("\n" + indent + c);
                        break;
                    case ',':
                        jsonForMatStr.append(c + "\n" + indent);
                        break;
                    default:
                        jsonForMatStr.append(c);
                        break;
                }
            } else {
                jsonForMatStr.append(c);
            }
            offset++;
        }

        return jsonForMatStr.toString();
    }

    /**
     * Looks up the platform dimension by reflection and returns its size in pixels; any failure is
     * caught and gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int statusBarHeightId = (Integer) field.get(o);
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }


    /**
     * Needs a laid-out TextView, since getLayout() is null before layout; the result is
     * rect.bottom in the Layout's own coordinates, with no padding or scroll added.
     */
    public static int getLineBottom(TextView tv, int pos) {
        Layout layout = tv.getLayout();
        int line = layout.getLineForOffset(pos);
        Rect rect = new Rect();
        layout.getLineBounds(line, rect);
        int baseline = rect.bottom;
        float x = layout.getPrimaryHorizontal(pos);//x坐标
        float xground = layout.getSecondaryHorizontal(pos);
        return baseline;
    }

}
