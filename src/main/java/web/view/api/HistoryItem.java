/*
 * One entry in a HistoryList, holding its URLs, titles, favicon and an id. It also carries a
 * free-form tag the host can attach, and a method that draws a preview onto a Canvas.
 */
package web.view.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface HistoryItem {

    String getUrl();
    String getOriginalUrl();
    String getTitle();
    Bitmap getFavicon();


    boolean drawPreview(Canvas canvas,boolean isFullCapture);

    boolean isDirty();
    boolean isHidden();

    Object getTag();
    void setTag(Object tag);

    void setFavicon(Bitmap icon);

    String getDisplayTitle();

    int getId();

    void setTitle(String title);
}
