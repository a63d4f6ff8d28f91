/*
 * Package-private holder for the HomeFragment that InstallPromptTask shows its prompt on.
 */
package com.zalvafen.wisdomcloud.ar_clear;

import com.zalvafen.wisdomcloud.activity.home.HomeFragment;

public class LoadAr1 {

    HomeFragment homeFragment;
}
