package com.zalvafen.wisdomcloud.fragment.base;

/**
 * 对异常进行监测的监听者
 *
 */
public interface ExceptionListener {

}
