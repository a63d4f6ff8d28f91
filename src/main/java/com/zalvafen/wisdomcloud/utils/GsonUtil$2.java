package com.zalvafen.wisdomcloud.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Extends TypeToken as a raw type, so no type argument is recorded.
 */
final class GsonUtil$2 extends TypeToken {}
