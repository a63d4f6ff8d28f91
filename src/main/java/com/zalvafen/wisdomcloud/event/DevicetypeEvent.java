/*
 * Event marker whose constructor accepts a JSON string but keeps nothing from it.
 */
package com.zalvafen.wisdomcloud.event;

@SuppressWarnings("ALL")
public class DevicetypeEvent implements Event {
    public DevicetypeEvent(String json){
    }
}
