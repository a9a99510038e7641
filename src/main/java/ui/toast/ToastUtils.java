package ui.toast;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.R;

import xy.utils.device.BuildVersionCheck;
import xy.utils.device.DimenUtils;
import xy.utils.device.DisplayUtils;
import xy.utils.device.StringUtils;
import skin.utils.TextViewStyler;

/**
 * Static facade over ToastManager. Every show call posts its work to the main looper, so callers
 * may use it from any thread; the shared ToastManager state is only touched from the main thread.
 */
public class ToastUtils {
    /**
     * One handler bound to the main looper. cancelAll drops everything queued on it, so all
     * posting in this class must go through it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastUtils(){
        // Throwing here also blocks instantiation through reflection, not just through normal
        // code.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Spannable overloads go through showStyled, which keeps spans; String overloads go through
     * showText.
     */
    public static void showDarkBottom(Spannable text){
        showStyled(text,0,0,Gravity.BOTTOM, ToastMode.DARK_MODEL);
    }

    /**
     * Resource overloads resolve the string on the calling thread, before posting. An unknown id
     * throws Resources.NotFoundException there, not on the main thread.
     */
    public static void showLightTopRes(int res){
        showText(XYUtilsCenter.getApp().getResources().getString(res),0,0,Gravity.TOP,ToastMode.LIGHT_MODEL);
    }

    public static void showDarkBottomAt(Spannable text,int x,int y){
        showStyled(text,x,y,Gravity.BOTTOM, ToastMode.DARK_MODEL);
    }

    public static void showLightTopResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.TOP, ToastMode.LIGHT_MODEL);
    }

    public static void showDarkBottom(String text){
        showText(text, 0, 0, Gravity.BOTTOM, ToastMode.DARK_MODEL);
    }

    public static void showLightTop(Spannable text){
        showStyled(text,0,0,Gravity.TOP, ToastMode.LIGHT_MODEL);
    }

    public static void showDarkBottomAt(String text,int x,int y){
        showText(text, x, y, Gravity.BOTTOM, ToastMode.DARK_MODEL);
    }

    public static void showLightTopAt(Spannable text,int x,int y){
        showStyled(text, x, y, Gravity.TOP, ToastMode.LIGHT_MODEL);
    }

    public static void showLightBottomRes(int res){
        showText(XYUtilsCenter.getApp().getResources().getString(res),0,0,Gravity.BOTTOM, ToastMode.LIGHT_MODEL);
    }

    public static void showLightTop(String text){
        showText(text,0,0,Gravity.TOP, ToastMode.LIGHT_MODEL);
    }

    public static void showLightBottomResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.BOTTOM, ToastMode.LIGHT_MODEL);
    }

    public static void showLightTopAt(String text,int x,int y){
        showText(text,x,y,Gravity.TOP, ToastMode.LIGHT_MODEL);
    }

    public static void showLightBottom(Spannable text){
        showStyled(text,0,0,Gravity.BOTTOM, ToastMode.LIGHT_MODEL);
    }

    public static void showLightBottomAt(Spannable text,int x,int y){
        showStyled(text,x,y,Gravity.BOTTOM, ToastMode.LIGHT_MODEL);
    }

    public static void showLightBottom(String text){
        showText(text,0,0,Gravity.BOTTOM, ToastMode.LIGHT_MODEL);
    }

    public static void showLightBottomAt(String text,int x,int y){
        showText(text,x,y,Gravity.BOTTOM, ToastMode.LIGHT_MODEL);
    }

    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param id   resource id
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showAnchoredRes(int id,View anchor,ToastDirection direction,int offset){
        showAnchored(XYUtilsCenter.getApp().getResources().getString(id),anchor,direction,offset);
    }

    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param text Spannable of toast's text
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showAnchored(Spannable text,View anchor,ToastDirection direction,int offset){
        // Empty text, a null anchor or a detached context returns before anything is queued, so
        // nothing shows.
        if (StringUtils.isEmptyCs(text) || anchor == null || anchor.getContext() == null){
            return;
        }
        Rect rect = new Rect();
        // The visible rect is in window coordinates. If the anchor is not visible at all, the rect
        // may stay empty and rect.bottom may be 0.
        anchor.getGlobalVisibleRect(rect);
        // Both branches place the toast at rect.bottom + offset from the top of the screen.
        // DIR_BOTTOM passes that y with TOP gravity; every other direction (null included) uses
        // BOTTOM gravity, so its y is turned into the distance from the screen bottom.
        if (direction == ToastDirection.DIR_BOTTOM){
            // Example: anchor bottom at 800 px, offset 16. The toast y is 816 with TOP gravity.
            showStyled(text, 0, rect.bottom + offset, Gravity.TOP, ToastMode.NORMAL_MODEL);
        }else {
            showStyled(text, 0, ToastManager.getScreenHeight() - (rect.bottom + offset), Gravity.BOTTOM, ToastMode.NORMAL_MODEL);
        }
    }

    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param text toast's text
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showAnchored(String text,View anchor,ToastDirection direction,int offset){
        // Same rules as the Spannable overload, but the text goes through showText, so spans are
        // not made clickable.
        if (StringUtils.isEmptyCs(text) || anchor == null || anchor.getContext() == null){
            return;
        }
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        if (direction == ToastDirection.DIR_BOTTOM){
            showText(text, 0, rect.bottom + offset, Gravity.TOP, ToastMode.NORMAL_MODEL);
        }else {
            showText(text, 0, ToastManager.getScreenHeight() - (rect.bottom + offset), Gravity.BOTTOM, ToastMode.NORMAL_MODEL);
        }
    }

    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param id   resource id
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showDarkAnchoredRes(int id,View anchor,ToastDirection direction,int offset){
       showDarkAnchored(XYUtilsCenter.getApp().getResources().getString(id),anchor,direction,offset);
    }

    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param text Spannable of toast's text
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showDarkAnchored(Spannable text,View anchor,ToastDirection direction,int offset){
        // Dark variant of showAnchored. The guards and the gravity choice are identical, only the
        // mode differs.
        if (StringUtils.isEmptyCs(text) || anchor == null || anchor.getContext() == null){
            return;
        }
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        if (direction == ToastDirection.DIR_BOTTOM){
            showStyled(text, 0, rect.bottom + offset, Gravity.TOP, ToastMode.DARK_MODEL);
        }else {
            showStyled(text, 0, ToastManager.getScreenHeight() - (rect.bottom + offset), Gravity.BOTTOM, ToastMode.DARK_MODEL);
        }
    }

    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param text toast's text
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showDarkAnchored(String text,View anchor,ToastDirection direction,int offset){
        if (StringUtils.isEmptyCs(text) || anchor == null || anchor.getContext() == null){
            return;
        }
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        if (direction == ToastDirection.DIR_BOTTOM){
            showText(text, 0, rect.bottom + offset, Gravity.TOP, ToastMode.DARK_MODEL);
        }else {
            showText(text, 0, ToastManager.getScreenHeight() - (rect.bottom + offset), Gravity.BOTTOM, ToastMode.DARK_MODEL);
        }
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param res    resource id
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showDarkAboveViewRes(int res,View anchor,int offset){
        showDarkAboveView(XYUtilsCenter.getApp().getResources().getString(res),anchor,offset);
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param text   Spannable of toast's text
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showDarkAboveView(Spannable text,View anchor,int offset){
        // y is measured from the top: screen height minus status bar, minus the anchor's measured
        // height, minus offset, minus the toast height in px. Example: 2000 - 60 - 100 - 20 - 120
        // = 1700. Only the anchor's height is used, not its position on screen. A null anchor
        // counts as height 0.
        showDarkTopAt(text,0,ToastManager.getScreenHeight() - DimenUtils.getStatusBarHeight() -
                (anchor == null ? 0 : anchor.getMeasuredHeight()) -
                offset - DisplayUtils.dpToPx(ToastManager.toastHeight));
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param text   toast's text
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showDarkAboveView(String text,View anchor,int offset){
        // Same arithmetic as the Spannable overload. A large offset or anchor can make y negative.
        showDarkTopAt(text, 0, ToastManager.getScreenHeight() - DimenUtils.getStatusBarHeight() -
                (anchor == null ? 0 : anchor.getMeasuredHeight()) -
                offset - DisplayUtils.dpToPx(ToastManager.toastHeight));
    }


    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param id   resource id
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showLightAnchoredRes(int id,View anchor,ToastDirection direction,int offset){
        showLightAnchored(XYUtilsCenter.getApp().getResources().getString(id), anchor, direction, offset);
    }

    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param text Spannable of toast's text
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showLightAnchored(Spannable text,View anchor,ToastDirection direction,int offset){
        if (StringUtils.isEmptyCs(text) || anchor == null || anchor.getContext() == null){
            return;
        }
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        if (direction == ToastDirection.DIR_BOTTOM){
            showStyled(text, 0, rect.bottom + offset, Gravity.TOP, ToastMode.LIGHT_MODEL);
        }else {
            showStyled(text, 0, ToastManager.getScreenHeight() - (rect.bottom + offset), Gravity.BOTTOM, ToastMode.LIGHT_MODEL);
        }
    }

    /**
     * {@link ToastDirection#DIR_BOTTOM} is anchored with the top side,
     * any other direction is anchored with the bottom side
     * @param text toast's text
     * @param anchor The view that should be used to show the popup.
     * @param direction  An enum indicating on which side of the anchor the toast is laid out.
     * @param offset y offset of toast
     */
    public static void showLightAnchored(String text,View anchor,ToastDirection direction,int offset){
        if (StringUtils.isEmptyCs(text) || anchor == null || anchor.getContext() == null){
            return;
        }
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        if (direction == ToastDirection.DIR_BOTTOM){
            showText(text, 0, rect.bottom + offset, Gravity.TOP, ToastMode.LIGHT_MODEL);
        }else {
            showText(text, 0, ToastManager.getScreenHeight() - (rect.bottom + offset), Gravity.BOTTOM, ToastMode.LIGHT_MODEL);
        }
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param res    resource id
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showLightAboveViewRes(int res,View anchor,int offset){
        showLightAboveView(XYUtilsCenter.getApp().getResources().getString(res), anchor, offset);
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param text   Spannable of toast's text
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showLightAboveView(Spannable text,View anchor,int offset){
        // Same y formula as showDarkAboveView, shown in light mode.
        showLightTopAt(text,0,ToastManager.getScreenHeight() - DimenUtils.getStatusBarHeight() -
                (anchor == null ? 0 : anchor.getMeasuredHeight()) -
                offset - DisplayUtils.dpToPx(ToastManager.toastHeight));
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param text   toast's text
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showLightAboveView(String text,View anchor,int offset){
        showLightTopAt(text,0,ToastManager.getScreenHeight() - DimenUtils.getStatusBarHeight() -
                (anchor == null ? 0 : anchor.getMeasuredHeight()) -
                offset - DisplayUtils.dpToPx(ToastManager.toastHeight));
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param res    resource id
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showNormalAboveViewRes(int res,View anchor,int offset){
        showNormalAboveView(XYUtilsCenter.getApp().getResources().getString(res), anchor, offset);
    }

    /**
     * Delegates to ToastManager. Work already posted but not yet run is not removed here; see
     * cancelAll.
     */
    public static void cancel(){
        ToastManager.cancel();
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param text   Spannable of toast's text
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showNormalAboveView(Spannable text,View anchor,int offset){
        // Same y formula as the other AboveView methods, shown in normal mode.
        showNormalTopAt(text, 0, ToastManager.getScreenHeight() - DimenUtils.getStatusBarHeight() -
                (anchor == null ? 0 : anchor.getMeasuredHeight()) -
                offset - DisplayUtils.dpToPx(ToastManager.toastHeight));
    }

    public static void cancelAll(){
        // A null token removes every pending callback and message on the handler. This covers only
        // show requests not yet run; a toast already on screen is left to ToastManager.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * bottom of toast is anchored with the top side of the view
     * @param text   toast's text
     * @param anchor The view to be anchored with
     * @param offset y offset of toast
     */
    public static void showNormalAboveView(String text,View anchor,int offset){
        showNormalTopAt(text, 0, ToastManager.getScreenHeight() - DimenUtils.getStatusBarHeight() -
                (anchor == null ? 0 : anchor.getMeasuredHeight()) -
                offset - DisplayUtils.dpToPx(ToastManager.toastHeight));
    }

    public static void showDebug(final String msg) {
        // In non-debug builds debug toasts are dropped silently, before anything is queued.
        if (!BuildVersionCheck.isDebug())
            return;

        if (StringUtils.isEmptyCs(msg))
            return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Debug state is shared in ToastManager. Every other show path sets it back to
                // false before showing, so this setting does not carry over to later toasts.
                ToastManager.setDebugMode(true);
                // This sets a background directly instead of calling setMode. The mode from the
                // last non-debug call stays in ToastManager.
                ToastManager.setBackgroundResource(R.drawable.widgets_toast_debug);
                ToastManager.setGravity(Gravity.CENTER,0,0);
                // The cast assumes the root of widgets_toast_layout is a TextView. Every show path
                // here relies on this.
                TextView tv = (TextView) ToastManager.showView(R.layout.widgets_toast_layout);
                tv.setText(msg);
            }
        });
    }

    public static void showDarkCenterRes(int res){
        showText(XYUtilsCenter.getApp().getResources().getString(res), 0, 0, Gravity.CENTER, ToastMode.DARK_MODEL);
    }

    public static void showStyled(Spannable s, int x, int y, int gravity, ToastMode mode){
        showStyledClickable(s,x,y,gravity,mode,null);
    }

    public static void showDarkCenterResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.CENTER, ToastMode.DARK_MODEL);
    }

    /**
     * Click-enabled styled toast. A null listener leaves the view unclickable and gives spans no
     * movement method.
     */
    public static void showStyledClickable(final Spannable s, final int x, final int y, final int gravity,
                                  final ToastMode mode, final View.OnClickListener listener){
        // Returns without posting for empty or null text.
        if (StringUtils.isEmptyCs(s)){
            return;
        }
        // The parameters are final and captured by the runnable, so they are read when it runs on
        // the main thread, not when it is posted.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The order is required. Debug flag, mode and gravity are shared static state in
                // ToastManager, and they are all set before showView, so this toast does not pick
                // up values left by an earlier call.
                ToastManager.setDebugMode(false);
                ToastManager.setMode(mode);
                ToastManager.setGravity(gravity,x,y);
                TextView tv = (TextView) ToastManager.showView(R.layout.widgets_toast_layout);
                tv.setText(s);
                if (listener != null){
                    tv.setOnClickListener(listener);
                    // LinkMovementMethod lets ClickableSpans in the text receive taps. Without it,
                    // links in the Spannable show but do not react.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Styling runs last, after the text is set.
                TextViewStyler.style(tv);
            }
        });
    }

    public static void showDarkCenter(Spannable text){
        showStyled(text,0,0,Gravity.CENTER, ToastMode.DARK_MODEL);
    }

    /**
     * Plain-text entry point. Spans in a CharSequence are kept by setText, but showTextClickable
     * sets no movement method, so links do not respond.
     */
    public static void showText(CharSequence text,int x,int y,int gravity,ToastMode mode){
        showTextClickable(text,x,y,gravity,mode,null);
    }

    public static void showDarkCenterAt(Spannable text,int x,int y){
        showStyled(text,x,y,Gravity.CENTER, ToastMode.DARK_MODEL);
    }

    /**
     * Same flow as showStyledClickable, but the listener is only attached to the whole view; no
     * movement method is set even when a listener is given.
     */
    public static void showTextClickable(final CharSequence text, final int x, final int y, final int gravity,
                                        final ToastMode mode,final View.OnClickListener listener){
        if (StringUtils.isEmptyCs(text)){
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Resets the shared debug flag, so an earlier showDebug does not affect this
                // toast.
                ToastManager.setDebugMode(false);
                ToastManager.setMode(mode);
                ToastManager.setGravity(gravity,x,y);
                TextView tv = (TextView) ToastManager.showView(R.layout.widgets_toast_layout);
                tv.setText(text);
                if (listener != null){
                    tv.setOnClickListener(listener);
                }
                TextViewStyler.style(tv);
            }
        });
    }

    public static void showDarkCenter(String text){
        showText(text, 0, 0, Gravity.CENTER, ToastMode.DARK_MODEL);
    }

    /**
     * Spannable goes through showLinkable, so links in it respond to taps; the String overload of
     * the same name does not.
     */
    public static void showNormalCenterAt(Spannable s,int x,int y){
        showLinkable(s,x,y,Gravity.CENTER,ToastMode.NORMAL_MODEL);
    }

    public static void showDarkCenterAt(String text,int x,int y){
        showText(text,x,y,Gravity.CENTER, ToastMode.DARK_MODEL);
    }

    /**
     * Always installs LinkMovementMethod, so spans are tappable without a view listener.
     */
    public static void showLinkable(final Spannable s,final int x,final int y,
                                    final int gravity,final ToastMode mode){
        if (StringUtils.isEmptyCs(s)){
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastManager.setDebugMode(false);
                ToastManager.setMode(mode);
                ToastManager.setGravity(gravity,x,y);
                TextView tv = (TextView) ToastManager.showView(R.layout.widgets_toast_layout);
                tv.setText(s);
                // Needed for ClickableSpans in s to handle touches.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                TextViewStyler.style(tv);
            }
        });
    }

    public static void showLightCenterRes(int res){
        showText(XYUtilsCenter.getApp().getResources().getString(res), 0, 0, Gravity.CENTER, ToastMode.LIGHT_MODEL);
    }

    /**
     * Bottom variant of showLinkable in normal mode. x and y are measured from the bottom edge.
     */
    public static void showNormalBottomLinkAt(Spannable s,int x,int y){
        showLinkable(s,x,y,Gravity.BOTTOM,ToastMode.NORMAL_MODEL);
    }

    public static void showLightCenterResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.CENTER, ToastMode.LIGHT_MODEL);
    }

    /**
     * Top variant of showLinkable in normal mode. y is measured from the top edge.
     */
    public static void showNormalTopLinkAt(Spannable s,int x,int y){
        showLinkable(s,x,y,Gravity.TOP,ToastMode.NORMAL_MODEL);
    }

    public static void showLightCenter(Spannable text){
        showStyled(text,0,0,Gravity.CENTER, ToastMode.LIGHT_MODEL);
    }

    /**
     * Unlike the other paths this one never calls setMode, so it shows with whatever mode the
     * previous call left in ToastManager.
     */
    public static void showCenterText(final String msg) {
        if (StringUtils.isEmptyCs(msg))
            return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastManager.setDebugMode(false);
                // Gravity is reset to center here, so an earlier call's offsets do not carry over.
                ToastManager.setGravity(Gravity.CENTER, 0, 0);
                ToastManager.show(msg);
            }
        });
    }

    public static void showLightCenterAt(Spannable text,int x,int y){
        showStyled(text,x,y,Gravity.CENTER, ToastMode.LIGHT_MODEL);
    }

    public static void showNormalCenterRes(int res) {
        // Calls showTextClickable directly with a null listener, which has the same effect as
        // showText.
        showTextClickable(XYUtilsCenter.getApp().getResources().getString(res), 0, 0, Gravity.CENTER, ToastMode.NORMAL_MODEL, null);
    }

    public static void showLightCenter(String text){
        showText(text, 0, 0, Gravity.CENTER, ToastMode.LIGHT_MODEL);
    }

    public static void showNormalCenterResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.CENTER, ToastMode.NORMAL_MODEL);
    }

    public static void showLightCenterAt(String text,int x,int y){
        showText(text,x,y,Gravity.CENTER, ToastMode.LIGHT_MODEL);
    }

    public static void showNormalCenter(Spannable text){
        showStyled(text,0,0,Gravity.CENTER, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalTopRes(int res){
        showText(XYUtilsCenter.getApp().getResources().getString(res),0,0,Gravity.TOP,ToastMode.NORMAL_MODEL);
    }

    /**
     * Same as showStyled with CENTER and normal mode. Unlike showNormalCenterAt(Spannable), it
     * uses no LinkMovementMethod.
     */
    public static void showNormalCenterAt2(Spannable text,int x,int y){
        showStyled(text,x,y,Gravity.CENTER, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalTopResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.TOP, ToastMode.NORMAL_MODEL);
    }

    /**
     * The plain toast: normal style, in the middle of the screen.
     */
    public static void show(String text) {
        showNormalCenter(text);
    }

    public static void show(int res) {
        showNormalCenterRes(res);
    }

    public static void showNormalCenter(String text){
        showTextClickable(text,0,0,Gravity.CENTER, ToastMode.NORMAL_MODEL,null);
    }

    public static void showNormalTop(Spannable text){
        showStyled(text,0,0,Gravity.TOP, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalCenterAt(String text,int x,int y){
        showText(text,x,y,Gravity.CENTER, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalTopAt(Spannable text,int x,int y){
        showStyled(text,x,y,Gravity.TOP, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalBottomRes(int res){
        showText(XYUtilsCenter.getApp().getResources().getString(res),0,0,Gravity.BOTTOM, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalTop(String text){
        showText(text,0,0,Gravity.TOP, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalBottomResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.BOTTOM, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalTopAt(String text,int x,int y){
        showText(text,x,y,Gravity.TOP, ToastMode.NORMAL_MODEL);
    }

    public static void showNormalBottom(Spannable text){
        showStyled(text,0,0,Gravity.BOTTOM, ToastMode.NORMAL_MODEL);
    }

    public static void showDarkTopRes(int res){
        showText(XYUtilsCenter.getApp().getResources().getString(res),0,0,Gravity.TOP, ToastMode.DARK_MODEL);
    }

    public static void showNormalBottomAt(Spannable text,int x,int y){
        showStyled(text,x,y,Gravity.BOTTOM, ToastMode.NORMAL_MODEL);
    }

    public static void showDarkTopResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.TOP, ToastMode.DARK_MODEL);
    }

    public static void showNormalBottom(String text){
        showText(text, 0, 0, Gravity.BOTTOM, ToastMode.NORMAL_MODEL);
    }

    public static void showDarkTop(Spannable text){
        showStyled(text, 0, 0, Gravity.TOP, ToastMode.DARK_MODEL);
    }

    public static void showNormalBottomAt(String text,int x,int y){
        showText(text,x,y,Gravity.BOTTOM, ToastMode.NORMAL_MODEL);
    }

    public static void showDarkTopAt(Spannable text,int x,int y){
        showStyled(text,x,y,Gravity.TOP, ToastMode.DARK_MODEL);
    }

    public static void showDarkBottomRes(int res){
        showText(XYUtilsCenter.getApp().getResources().getString(res),0,0,Gravity.BOTTOM, ToastMode.DARK_MODEL);
    }

    public static void showDarkTop(String text){
        showText(text,0,0,Gravity.TOP, ToastMode.DARK_MODEL);
    }

    public static void showDarkBottomResAt(int res,int x,int y){
        showText(XYUtilsCenter.getApp().getResources().getString(res), x, y, Gravity.BOTTOM, ToastMode.DARK_MODEL);
    }

    public static void showDarkTopAt(String text,int x,int y){
        showText(text,x,y,Gravity.TOP, ToastMode.DARK_MODEL);
    }
}
