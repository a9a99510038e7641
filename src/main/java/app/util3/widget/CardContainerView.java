package app.util3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that holds one card of a grid; grid decorations give it the spacing of a card.
 */
public class CardContainerView extends FrameLayout {

    public CardContainerView(Context context) {
        super(context);
    }

    public CardContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
