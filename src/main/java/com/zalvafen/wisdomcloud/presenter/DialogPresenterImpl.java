/*
 * Implements the empty DialogPresenter with no state and no methods.
 */
package com.zalvafen.wisdomcloud.presenter;

public class DialogPresenterImpl implements DialogPresenter {
}
