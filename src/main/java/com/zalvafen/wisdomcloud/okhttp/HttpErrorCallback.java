/*
 * Abstract class with no members.
 */
package com.zalvafen.wisdomcloud.okhttp;

public abstract class HttpErrorCallback {
}
