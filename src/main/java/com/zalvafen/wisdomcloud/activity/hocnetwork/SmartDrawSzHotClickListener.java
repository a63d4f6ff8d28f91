/*
 * Click listener whose onClick does nothing, so attaching it gives a view no action.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.view.View;

class SmartDrawSzHotClickListener implements View.OnClickListener {
    SmartDrawSzHotClickListener() {
    }

    public void onClick(View view) {
    }
}
