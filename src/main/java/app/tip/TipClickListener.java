/*
 * Single-method callback that receives the clicked View.
 */
package app.tip;

import android.view.View;

public interface TipClickListener {
     void onClick(View view);
}
