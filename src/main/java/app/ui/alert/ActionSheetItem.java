/*
 * Holds one action-sheet row: its view id, a tag, text colour resource, text size and label.
 */
package app.ui.alert;

import androidx.annotation.IdRes;

/**
 * 单行菜单项实体类
 */
public class ActionSheetItem {

    @IdRes
    public int id;
    public int tag;
    public int textColor;
    public int textSize;
    public String text;
}
