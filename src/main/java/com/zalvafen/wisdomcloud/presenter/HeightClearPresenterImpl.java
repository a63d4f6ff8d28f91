/*
 * Implements the empty HeightClearPresenter and adds no members of its own.
 */
package com.zalvafen.wisdomcloud.presenter;

public class HeightClearPresenterImpl implements HeightClearPresenter {
}
