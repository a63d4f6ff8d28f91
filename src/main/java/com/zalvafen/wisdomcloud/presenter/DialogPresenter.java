/*
 * Empty interface: declares no methods, so implementing it requires nothing.
 */
package com.zalvafen.wisdomcloud.presenter;

public interface DialogPresenter {
}
