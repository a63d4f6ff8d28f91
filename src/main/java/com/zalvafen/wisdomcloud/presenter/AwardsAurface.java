/*
 * Interface with no members.
 */
package com.zalvafen.wisdomcloud.presenter;

public interface AwardsAurface {
}
