/*
 * Declares a public interface with no methods.
 */
package com.zalvafen.wisdomcloud.view;

public interface LoadArView {

}
