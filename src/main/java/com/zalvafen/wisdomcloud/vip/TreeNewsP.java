/*
 * Declares no methods; TreeNewsI implements it without adding behavior.
 */
package com.zalvafen.wisdomcloud.vip;

public interface TreeNewsP
{
}
