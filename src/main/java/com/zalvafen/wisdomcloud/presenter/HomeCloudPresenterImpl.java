/*
 * Implements the empty HomeCloudPresenter and declares nothing further.
 */
package com.zalvafen.wisdomcloud.presenter;

public class HomeCloudPresenterImpl implements HomeCloudPresenter {
}
