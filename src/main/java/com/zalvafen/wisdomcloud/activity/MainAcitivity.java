/*
 * Defines an activity that adds nothing beyond what BaseActivity provides.
 */
package com.zalvafen.wisdomcloud.activity;

public class MainAcitivity extends BaseActivity {
}
