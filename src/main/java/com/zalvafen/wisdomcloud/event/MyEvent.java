/*
 * Wrapper whose public field holds whatever Event instance the constructor was given.
 */
package com.zalvafen.wisdomcloud.event;

@SuppressWarnings("ALL")
public class MyEvent {
    public Event event;
    public MyEvent(Event event){
        this.event=event;
    }
}
