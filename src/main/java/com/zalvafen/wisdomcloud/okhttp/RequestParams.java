/*
 * Class with no members.
 */
package com.zalvafen.wisdomcloud.okhttp;

public class RequestParams {

}
