package app.ui.alert;

import h.b.w_2;

/**
 * 单行菜单项实体类
 */
public class ActionSheetItem {

    /**
     * Used as button view id and click value; 0 disables clicking.
     */
    @w_2
    public int id;
    public int tag;
    public int textColor;
    public int textSize;
    public String text;
}
