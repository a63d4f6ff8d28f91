package com.zalvafen.wisdomcloud.utils;

import java.util.HashMap;

import unnamed.ie;

/**
 * A subclass keeps HashMap<String, Object> readable through getGenericSuperclass().
 */
final class GsonUtil$1 extends ie<HashMap<String, Object>> {}
