package web.view.api;

/**
 * Decides from the current point, the next point and the offsets whether a pointer movement is
 * accepted.
 */
public interface MotionFilter {


    /**
     * 是否接收移动并取消选择
     * @param currentX 当前指针点的x
     * @param currentY 当前指针点的y
     * @param nextX 下次指针点的x
     * @param nextY 下次指针点的y
     * @param offsetX 在X轴的移动的位移
     * @param offsetY 在Y轴上移动的位移
     * @param touchSlop 滑动的边界
     * @param detectArea 检测的区域
     * @param changeVertical 是否是垂直的
     * @return 是否接收
     */
    boolean accept(int currentX,int currentY,int nextX,int nextY,int offsetX,int offsetY,
                   int touchSlop,int detectArea,boolean changeVertical);

}
