/*
 * Holds a private 64-character alphabet as a char array, with no methods.
 */
package com.zalvafen.wisdomcloud.utils;

public class Base64 {

    private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

}
