package com.zalvafen.wisdomcloud.utils;

/**
 * Declares no members; only the type name is defined.
 */
public class ImageService {
}
