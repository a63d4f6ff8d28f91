/*
 * Click listener whose onClick is empty, so a click does nothing.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.view.View;

class SmartDrawHot$1 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
