/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvafen.wisdomcloud.behaviorutil;

public class BehaviorDetail {
}
