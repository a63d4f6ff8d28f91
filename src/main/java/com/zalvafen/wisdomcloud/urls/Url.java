/*
 * Groups two empty nested static final classes inside an otherwise empty class.
 */
package com.zalvafen.wisdomcloud.urls;

public class Url {
    public static final class Exception {
    }
    public static final class Preference {
    }
}
