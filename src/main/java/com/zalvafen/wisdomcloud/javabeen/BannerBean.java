/*
 * Holds the parsed banner reply as nested classes that mirror its shape: the reply object holds
 * body, and body holds the list of banner entries. Each entry carries an int id and three strings:
 * the image address, a link address and a type. Every member is a plain getter or setter with no
 * checks or conversion.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

/**
 * Banner list: body.list holds one entry per banner image.
 */
public class BannerBean {
    /**
     * Stays null until set; callers reading getBody().getList() must check both levels.
     */
    private BodyBean body;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ListBean> list;

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int, so a reply without it reads as 0 rather than null.
             */
            private int id;
            private String photoUrl;
            private String url;
            /**
             * Kept as the raw string of the reply; nothing here checks it against any set of
             * values.
             */
            private String type;

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType() {
                return type;
            }
        }
    }
}
