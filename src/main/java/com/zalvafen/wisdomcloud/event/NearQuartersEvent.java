/*
 * Event with no fields or behavior, so only its class distinguishes it.
 */
package com.zalvafen.wisdomcloud.event;

@SuppressWarnings("ALL")
public class NearQuartersEvent implements Event{
	public NearQuartersEvent(){
		
	}
}
