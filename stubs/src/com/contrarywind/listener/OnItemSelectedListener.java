// Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener: told the item
// a wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
