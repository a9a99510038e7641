package app.zoom.tile;

public interface DragListener {

    /**
     * 缩放变化
     * @param scaleFactor 缩放系数
     */
    public void onZoomChanged(float scaleFactor, boolean canDrag);

    /**
     * 下拉拖动进度
     * @param ratio 拖动比例
     * @param release 是否已松手
     */
    public void onDragProgress(float ratio, Boolean release);
}
