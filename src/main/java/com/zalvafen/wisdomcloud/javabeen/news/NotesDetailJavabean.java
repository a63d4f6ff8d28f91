package com.zalvafen.wisdomcloud.javabeen.news;

/**
 * Reply to a note-detail request; only its message is read.
 */
public class NotesDetailJavabean {
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
