/*
 * Callback contract for rendering events of a view: changes to the visible and focus rectangles,
 * pausing, navigation requests, and several deprecated hooks.
 */
package web.view.api;

import android.graphics.Rect;

public interface ViewRenderListener  {
    /**
     * Short flag values -1, 0 and 1. The flags parameter of onInvalidateRect and the type
     * parameter of onDirtyRect are also shorts.
     */
    short INVALID_VALUE = -1;

    short DEFAULT_VALUE = 0;


    short ALTERNATE_VALUE = 1;

    /**
     * Int mode codes from 0 to 4.
     */
    int MODE_NONE = 0;

    int MODE_ONE = 1;

    int MODE_TWO = 2;

    int MODE_THREE = 3;

    int MODE_FOUR = 4;


    @Deprecated
    String getCurrentUrl();//获取

    void onRenderingPaused(); // 暂停渲染

    /**
     * Receives both the new and the previous rectangle, so a listener can compare them without
     * keeping its own copy.
     */
    void onVisibleRectChanged(Rect newRect,Rect oldRect);

    @Deprecated
    void onScrollPosition(int x,int y);

    @Deprecated
    void onLoad(String url,boolean firstLoaded);

    void onFocusRect(Rect focusedRoot,boolean needRefresh);

    void onRequestNavigation(String url,String specifiedOption,int navigationType);

    @Deprecated
    void onInvalidateRect (Rect sourceRect, Rect visibleRect, int renderingMode, int eventType, short flags);

    @Deprecated
    void onDirtyRect(Rect visibleRect, Rect invalidateRect, int scale, int state, short type);

    @Deprecated
    void onRefresh();

}
