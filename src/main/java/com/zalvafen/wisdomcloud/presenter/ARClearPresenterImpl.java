/*
 * Holds two empty nested interfaces and an empty inner class implementing ARClearPresenter.
 */
package com.zalvafen.wisdomcloud.presenter;

public class ARClearPresenterImpl {
    public interface ARClearPresenter {
    }
    public interface sss{
    }

    public class ARClearPresenterImpl1 implements ARClearPresenter{
    }
}
