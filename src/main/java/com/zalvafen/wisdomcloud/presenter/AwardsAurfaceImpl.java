/*
 * Empty implementation of AwardsAurface.
 */
package com.zalvafen.wisdomcloud.presenter;

public class AwardsAurfaceImpl implements AwardsAurface{
}
