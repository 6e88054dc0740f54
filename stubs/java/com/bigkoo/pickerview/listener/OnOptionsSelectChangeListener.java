// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener), not served by Maven Central.
package com.bigkoo.pickerview.listener;

/** Told the positions each time a wheel moves. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
