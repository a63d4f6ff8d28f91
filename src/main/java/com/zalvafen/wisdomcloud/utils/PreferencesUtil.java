/*
 * Opens the default SharedPreferences for a context and keeps both it and one editor from it in
 * private fields.
 */
package com.zalvafen.wisdomcloud.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesUtil {

    private SharedPreferences prefs;
    private    SharedPreferences.Editor editor;
    public PreferencesUtil(Context context){
        prefs =  PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();



    }

}
