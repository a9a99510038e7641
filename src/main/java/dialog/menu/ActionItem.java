/*
 * Plain data for one action-sheet button: its label, text style and click id.
 */
package dialog.menu;

import androidx.annotation.IdRes;

public class ActionItem {
    public String text;
    public int textSize;

    public int textColor;
    @IdRes
    public int buttonId;
    public int extra;
}
