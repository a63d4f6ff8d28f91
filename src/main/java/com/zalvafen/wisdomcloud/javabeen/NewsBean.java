/*
 * Two public strings, time and behavior, stored exactly as passed to the constructor.
 */
package com.zalvafen.wisdomcloud.javabeen;

public class NewsBean {
    public String time;
    public String behavior;


    public NewsBean(String time, String behavior) {
        this.time = time;
        this.behavior = behavior;
    }
}
