/*
 * Empty interface with no members, so it adds no methods to any implementer.
 */
package com.zalvafen.wisdomcloud.inteface;

public interface Type {
}
