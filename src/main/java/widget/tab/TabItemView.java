package widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorvodex.widgets.R;

/**
 * Holds the text, icon and custom layout declared for a tab item in XML.
 */
public class TabItemView extends View
{
	public final CharSequence text;
	public final Drawable icon;
	public final int layoutRes;

	public TabItemView(final Context context)
	{
		this(context, null);
	}

	public TabItemView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		// Load the TabItem attrs
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Widgets_XYTabItem, 0, 0);
		text = a.getText(R.styleable.Widgets_XYTabItem_android_text);
		icon = a.getDrawable(R.styleable.Widgets_XYTabItem_android_icon);
		layoutRes = a.getResourceId(R.styleable.Widgets_XYTabItem_android_layout, 0);
		// The typed array must be recycled after reading, and values are copied into final fields
		// first.
		a.recycle();
	}
}
