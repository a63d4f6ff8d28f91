/*
 * Mirrors a paged news-list reply: the status fields sit beside a Body that carries the page's
 * Data list together with pageNum and pages. Each Data item holds an int id, title, column id,
 * time string, image address and an int colState. Accessors only read and replace fields. Nothing
 * here compares pageNum with pages; working out whether more pages exist falls to whoever reads
 * the bean.
 */
package com.zalvafen.wisdomcloud.javabeen.news;

import java.util.List;

/**
 * News list reply: errorCode "0" means ok; body.data holds the news, with paging in
 * body.pageNum and body.pages.
 */
public class NewsJavabean {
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
        private List<Data> data;
        /**
         * Current page number as an int; 0 if the reply never set it.
         */
        private int pageNum;
        /**
         * Page count beside pageNum; both are plain ints, and nothing here keeps pageNum within 1
         * to pages.
         */
        private int pages;

        public void setData(List<Data> data) {
            this.data = data;
        }

        public List<Data> getData() {
            return data;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPages() {
            return pages;
        }
    }

    public static class Data {
        /**
         * Its accessors use a capital N (getNId, setNId); under the JavaBeans naming rule that
         * makes the property NId, not nId.
         */
        private int nId;
        private String newsTitle;
        private int newsColumnid;
        /**
         * Time kept as the string it was set with; no parsing happens here.
         */
        private String newsTime;
        private String newsImg;
        /**
         * An int state for each item, 0 when never set; the class gives its values no meaning of
         * its own.
         */
        private int colState;

        public void setNId(int nId) {
            this.nId = nId;
        }

        public int getNId() {
            return nId;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsColumnid(int newsColumnid) {
            this.newsColumnid = newsColumnid;
        }

        public int getNewsColumnid() {
            return newsColumnid;
        }

        public void setNewsTime(String newsTime) {
            this.newsTime = newsTime;
        }

        public String getNewsTime() {
            return newsTime;
        }

        public void setNewsImg(String newsImg) {
            this.newsImg = newsImg;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public void setColState(int colState) {
            this.colState = colState;
        }

        public int getColState() {
            return colState;
        }
    }
}
