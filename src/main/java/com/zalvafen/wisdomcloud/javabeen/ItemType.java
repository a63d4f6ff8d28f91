/*
 * An empty interface with no methods. BroadCastBean implements it so that it can be handled as an
 * ItemType.
 */
package com.zalvafen.wisdomcloud.javabeen;

public interface ItemType {
}
