package com.zalvafen.wisdomcloud.presenter;

/**
 * Interface with no members.
 */
public interface ARClearPresenter1 {
}
