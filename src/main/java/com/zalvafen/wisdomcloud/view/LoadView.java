/*
 * Declares three callbacks with a success flag and a string; the third also carries a LoadBean.
 */
package com.zalvafen.wisdomcloud.view;

import com.zalvafen.wisdomcloud.javabeen.LoadBean;

public interface LoadView {
     void onLoadResult(boolean result, String mag);

     void onLoadError(boolean result, String mag);

     void onLoadData(boolean result, LoadBean loadBean, String mag);
}
