/*
 * Click callback receiving the View; each notification carries three of them.
 */
package widget.notification;

import android.view.View;

public interface ClickListener {
    void onClick(View v);
}
