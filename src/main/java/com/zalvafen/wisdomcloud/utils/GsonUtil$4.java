package com.zalvafen.wisdomcloud.utils;

import unnamed.ie;

/**
 * Extends ie as a raw type, so no type argument is recorded.
 */
final class GsonUtil$4 extends ie {}
