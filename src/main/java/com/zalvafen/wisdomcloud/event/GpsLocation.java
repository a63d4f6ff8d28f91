/*
 * Event with no fields or behavior, so only its class carries meaning.
 */
package com.zalvafen.wisdomcloud.event;

@SuppressWarnings("ALL")
public class GpsLocation implements Event {
    public GpsLocation(){

    }
}
