/*
 * Mirrors the notes reply: the status fields sit beside a Body whose data list holds Data entries,
 * each with a title, content and time, all strings. Accessors only read and replace fields, so
 * body and data stay null until set, and an empty list means no notes.
 */
package com.zalvafen.wisdomcloud.javabeen.news;

import java.util.List;

/**
 * Notes (messages) of the user: errorCode "0" means ok; body.data holds the notes.
 */
public class NotesListJavabean {
    private int success;
    private String errorCode;
    private String msg;
    private Body body;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        /**
         * The list passed to setData is kept as the same object.
         */
        private List<Data> data;

        public void setData(List<Data> data) {
            this.data = data;
        }

        public List<Data> getData() {
            return data;
        }
    }

    public static class Data {
        /**
         * The field and its accessors are spelled noteTiltle, getNoteTiltle and setNoteTiltle; a
         * rename has to change all three together.
         */
        private String noteTiltle;
        private String noteContent;
        /**
         * Kept as the raw string it was set with.
         */
        private String noteTime;

        public void setNoteTiltle(String noteTiltle) {
            this.noteTiltle = noteTiltle;
        }

        public String getNoteTiltle() {
            return noteTiltle;
        }

        public void setNoteContent(String noteContent) {
            this.noteContent = noteContent;
        }

        public String getNoteContent() {
            return noteContent;
        }

        public void setNoteTime(String noteTime) {
            this.noteTime = noteTime;
        }

        public String getNoteTime() {
            return noteTime;
        }
    }
}
