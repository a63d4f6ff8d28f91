/*
 * Empty marker type implemented by the event classes here and wrapped by MyEvent.
 */
package com.zalvafen.wisdomcloud.event;

public interface Event {
}
