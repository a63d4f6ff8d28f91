package com.zalvafen.wisdomcloud.wheel;

/**
 * Told whenever the wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
