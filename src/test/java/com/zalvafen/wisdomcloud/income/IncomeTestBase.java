package com.zalvafen.wisdomcloud.income;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Before;

/** The state a login leaves for the personal centre, and reading the screens' views. */
abstract class IncomeTestBase extends AppTestBase {

    @Before
    public void loggedIn() {
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
        MyApplication.userCardInfo = null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Row views come from the list's adapter, bound by the screen as the list would bind them. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
