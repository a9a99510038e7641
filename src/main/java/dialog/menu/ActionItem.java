package dialog.menu;

import common.annotation.CropViewEvent;

/**
 * One row of the ActionDialog; a buttonId of 0 makes the row a non-clickable label.
 */
public class ActionItem {
    public String text;
    public int textSize;

    public int textColor;
    @CropViewEvent
    public int buttonId;
    public int extra;
}
