/*
 * Declares an empty public class with no members.
 */
package com.zalvafen.wisdomcloud.utils;

public class StringTools {
}
