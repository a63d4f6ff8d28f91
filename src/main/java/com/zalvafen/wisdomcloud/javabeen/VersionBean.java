/*
 * Holds a version-check reply in three nested levels: the outer bean keeps a BodyBean, which keeps
 * a list of ListBean entries, each with a version string, a download address and an upgrade flag.
 * Nothing is filled in at construction, so body and list stay null until their setters run.
 * Readers must check both before reaching the first entry.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

/**
 * Latest app version: body.list[0] has number ("x.y.z"), url and forceUpgrade (0 = optional).
 */
public class VersionBean {
    private BodyBean body;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * The setter keeps the same list object it is given; an empty list leaves no entry to
         * read.
         */
        private List<ListBean> list;

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String number;
            private String url;
            /**
             * A primitive int, so it stays 0 when never set, which the class comment reads as an
             * optional upgrade.
             */
            private int forceUpgrade;

            public void setNumber(String number) {
                this.number = number;
            }

            public String getNumber() {
                return number;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }

            public void setForceUpgrade(int forceUpgrade) {
                this.forceUpgrade = forceUpgrade;
            }

            public int getForceUpgrade() {
                return forceUpgrade;
            }
        }
    }
}
