package com.zalvafen.wisdomcloud.home;

import android.Manifest;

import com.zalvafen.wisdomcloud.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A typed login, and the small view helpers the home ring's tests share. */
public abstract class HomeRingTestBase extends AppTestBase {

    /** A typed login of the account on the launcher, as a user does. */
    static void loggedIn(String account, String password) throws Exception {
        typedLogin(account, password);
        // the start screen asked for these already; granted, the screens ask no more
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }
}
