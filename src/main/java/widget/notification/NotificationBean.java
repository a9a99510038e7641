/*
 * Mutable holder for one queued notification. It carries the texts, an icon given both as a
 * resource id and as a URL, how long the notification stays up, whether it can be dragged, a
 * Lottie asset folder and file name, and the click, positive, negative and drag callbacks.
 * NotificationCenter.register builds one from its pending builder and queues it. showNext later
 * copies every field into a NotificationView and reads the show time and animation names itself.
 * Nothing is checked, so nulls and empty strings are stored as given.
 */
package widget.notification;

public class NotificationBean {
    private boolean draggable;
    private ClickListener clickListener;
    private ClickListener negativeListener;
    private ClickListener positiveListener;
    private DragListener dragListener;
    private int iconId;
    /**
     * Milliseconds; showNext keeps the notification up until this much time has passed since it
     * was shown.
     */
    private int showTime;
    private String iconUrl;
    private String title;
    private String subtitle;
    private String content;
    private String actionText;
    /**
     * Lottie assets folder and, on the next line, the animation file; if either is empty, no
     * animation is played.
     */
    private String animFolder;
    private String assetName;

    /**
     * Stores every argument as given, with no defaults; NotificationCenter.NotificationBuilder is
     * where the default values come from.
     */
    public NotificationBean(int iconId, String iconUrl, String title, String content, String actionText
            , String subtitle, boolean draggable, int showTime, String animFolder, String assetName,
                     ClickListener clickListener, ClickListener positiveListener,
                     ClickListener negativeListener, DragListener dragListener) {
        this.iconId = iconId;
        this.title = title;
        this.content = content;
        this.actionText = actionText;
        this.subtitle = subtitle;
        this.draggable = draggable;
        this.showTime = showTime;
        this.animFolder = animFolder;
        this.assetName = assetName;
        this.clickListener = clickListener;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.dragListener = dragListener;
        this.iconUrl = iconUrl;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read together with getAssetName in playAnimation, which calls isEmpty on both, so both must
     * be non-null there.
     */
    public String getAnimFolder() {
        return animFolder;
    }

    public String getAssetName() {
        return assetName;
    }

    /**
     * Any of the three ClickListeners may be null, which is the builder's default.
     */
    public ClickListener getClickListener() {
        return clickListener;
    }

    public String getContent() {
        return content;
    }

    public DragListener getDragListener() {
        return dragListener;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ClickListener getNegativeListener() {
        return negativeListener;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ClickListener getPositiveListener() {
        return positiveListener;
    }

    public String getActionText() {
        return actionText;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Copied into the view builder's setDraggable; the builder defaults it to true.
     */
    public boolean isDraggable() {
        return draggable;
    }

    public void setAnimFolder(String animFolder) {
        this.animFolder = animFolder;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNegativeListener(ClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPositiveListener(ClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * Prints the fields under the label XYNotificationBean, with draggable shown as canDrag;
     * subtitle and actionText are left out.
     */
    @Override
    public String toString() {
        return "XYNotificationBean{" +
                "iconId=" + iconId +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", canDrag=" + draggable +
                ", showTime=" + showTime +
                ", animFolder='" + animFolder + '\'' +
                ", assetName='" + assetName + '\'' +
                ", clickListener=" + clickListener +
                ", positiveClickListener=" + positiveListener +
                ", negativeClickListener=" + negativeListener +
                ", dragListener=" + dragListener +
                '}';
    }
}
