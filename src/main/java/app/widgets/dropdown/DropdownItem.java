package app.widgets.dropdown;

/**
 * 下拉菜单item的属性
 */
public class DropdownItem {

    public String title;
    public int iconRes;
    /**
     * 0 means keep the layout's color.
     */
    public int titleColor = 0; // 文本颜色
    /**
     * 0 means keep the current background.
     */
    public int backgroundRes = 0; // 条目的背景
    /**
     * Stored but never read by DropdownAdapter.
     */
    public boolean checked = false; // 条目的选中状态

    /**
     * 默认标题和图片资源下拉条目
     */
    public DropdownItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    /**
     * 下拉菜单的条目属性
     *
     * @param title           文字
     * @param iconRes         图标资源
     * @param titleColor      文字颜色
     * @param backgroundRes   条目的背景
     * @param checked         是否选中属性
     */
    public DropdownItem(String title, int iconRes, int titleColor,
                        int backgroundRes, boolean checked) {

        this.title = title;
        this.iconRes = iconRes;
        this.titleColor = titleColor;
        this.backgroundRes = backgroundRes;
        this.checked = checked;
    }


    /**
     * Extra data for callers; the widgets here never read it.
     */
    public int extraValue;
}
