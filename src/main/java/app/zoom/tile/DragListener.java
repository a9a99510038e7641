package app.zoom.tile;

public interface DragListener {

    /**
     * 缩放变化
     * @param scaleFactor 缩放系数
     */
    public void onZoomChanged(float scaleFactor, boolean canDrag);

}
