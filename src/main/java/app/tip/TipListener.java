package app.tip;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Hears what a tip does: its shown, dismissed and clicked events, and why a chain of tips goes on
 * or stops after it.
 */
public interface TipListener {

    /** Event codes of onTipEvent. */
    int EVENT_SHOW = 1;
    int EVENT_DISMISS = 2;
    int EVENT_CLICK = 3;

    /**
     * Why a tip of a chain ended: 0 hidden by its owner, 1 clicked, 2 dismissed, 3 timed out,
     * 4 the next tip may show, 5 could not be shown, 6 hidden before it showed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({0, 1, 2, 3, 4, 5, 6})
    @interface ChainType {
    }

    void onTipEvent(int event);

    void onChain(@ChainType int type);
}
