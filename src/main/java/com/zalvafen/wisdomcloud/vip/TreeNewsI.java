/*
 * Empty implementation of TreeNewsP, which itself declares no methods.
 */
package com.zalvafen.wisdomcloud.vip;

public class TreeNewsI implements TreeNewsP {
}
