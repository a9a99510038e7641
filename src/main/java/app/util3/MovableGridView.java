/*
 * A GridView whose move events can be blocked and which measures tall enough to show all of its
 * rows.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/** 
 * 可禁止滑动、高度完全展开的GridView
 */
public class MovableGridView extends GridView{
	private boolean moveEnabled = true;

	public MovableGridView(Context context) {
		this(context, null);
	}

	public MovableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEnableMove(boolean enableMove) {
		this.moveEnabled = enableMove;
	}

	public boolean isMoveEnabled() {
		return this.moveEnabled;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When moving is disabled, ACTION_MOVE is dropped and reported unhandled, while down, up
		// and other events still pass, so taps keep working.
		return moveEnabled || ev.getAction() != MotionEvent.ACTION_MOVE ? super.dispatchTouchEvent(ev) : false;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec. With AT_MOST it lets
		// the grid take the full height of its rows.
		int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
		super.onMeasure(widthMeasureSpec, heightSpec); 
	}
	
}
