/*
 * Captures the type HashMap<String, Object> in a TypeToken subclass for Gson.
 */
package com.zalvafen.wisdomcloud.utils;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

final class GsonUtil$1 extends TypeToken<HashMap<String, Object>> {}
