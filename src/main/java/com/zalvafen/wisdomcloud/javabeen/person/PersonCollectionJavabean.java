/*
 * Models a response listing collection entries: a success, errorCode and msg envelope, a Body
 * holding a List of Data entries, and for each entry a List of News records. Every member is a
 * bare getter or setter, so no value is validated and unset fields stay 0, null or false. Data
 * also carries two boolean flags, isselect and show, which change only through their setters. All
 * three nested types are non-static inner classes, so each needs an enclosing
 * PersonCollectionJavabean instance to be created.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

import java.util.List;

public class PersonCollectionJavabean {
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

    /**
     * Body only wraps the Data list; setData stores the given list reference and getData returns
     * that same object, or null if it was never set.
     */
    public class Body {
        private List<Data> data;

        public void setData(List<Data> data) {
            this.data = data;
        }

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * Data is a non-static inner class, so constructing one directly needs an enclosing
     * PersonCollectionJavabean, as in outer.new Data(). Each Data owns its own news list, which
     * may be null.
     */
    public class Data {
        private int collId;
        private int newId;
        /**
         * isColl is a plain int with no range check; any value set is returned unchanged, and it
         * is independent of the isselect flag below.
         */
        private int isColl;
        private int collUserId;
        private String collUserName;
        private String collUserTime;
        private List<News> news;
        /**
         * isselect and show are explicitly initialised to false, the same as the Java default.
         * Nothing in this class sets them from the collection fields, so they stay false until
         * setIsselect or setShow is called.
         */
        private boolean isselect=false;//是否被选中
        private boolean show =false;
        /**
         * Reads the isselect flag; this getter is named isselect() and pairs with setIsselect,
         * while the show flag uses isShow().
         */
        public boolean isselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setCollId(int collId) {
            this.collId = collId;
        }

        public int getCollId() {
            return collId;
        }

        public void setNewId(int newId) {
            this.newId = newId;
        }

        public int getNewId() {
            return newId;
        }

        public void setIsColl(int isColl) {
            this.isColl = isColl;
        }

        public int getIsColl() {
            return isColl;
        }

        public void setCollUserId(int collUserId) {
            this.collUserId = collUserId;
        }

        public int getCollUserId() {
            return collUserId;
        }

        public void setCollUserName(String collUserName) {
            this.collUserName = collUserName;
        }

        public String getCollUserName() {
            return collUserName;
        }

        public void setCollUserTime(String collUserTime) {
            this.collUserTime = collUserTime;
        }

        public String getCollUserTime() {
            return collUserTime;
        }

        public void setNews(List<News> news) {
            this.news = news;
        }

        public List<News> getNews() {
            return news;
        }
    }

    /**
     * News is a non-static inner class holding one article's fields, mostly as Strings; like Data,
     * it needs an enclosing PersonCollectionJavabean to be constructed.
     */
    public class News {
        private int nId;
        private String newsTitle;
        /**
         * newsContent and newsScontent further down are separate Strings; no code here derives one
         * from the other.
         */
        private String newsAuto;
        private String newsContent;
        /**
         * newsTitleshort is stored separately from newsTitle; nothing here shortens newsTitle to
         * produce it, so it is null unless set.
         */
        private String newsTitleshort;
        private int newsColumnid;
        private String newsKey;
        private String newsTag;
        private int newsAdminid;
        private String newsSource;
        private String newsScontent;
        /**
         * newsHits is a String, not a number, so comparing or summing hits needs explicit parsing
         * by the caller, and Integer.parseInt throws on null or non-numeric text.
         */
        private String newsHits;
        private String newsImg;
        private String newsPicAllurl;
        private String newsVedio;
        private String newsTime;
        private String newsFlag;
        /**
         * newsFlagSort is an int stored next to the String newsFlag; no ordering is applied in
         * this class, so sorting by it is left to callers.
         */
        private int newsFlagSort;
        /**
         * provId is an int while cityId and orgId are Strings; the three are stored independently,
         * and no consistency between them is checked.
         */
        private int provId;
        private String cityId;
        private String orgId;
        private String newsZaddress;
        private String newsBack;
        private String newsOrder;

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

        public void setNewsAuto(String newsAuto) {
            this.newsAuto = newsAuto;
        }

        public String getNewsAuto() {
            return newsAuto;
        }

        public void setNewsTitleshort(String newsTitleshort) {
            this.newsTitleshort = newsTitleshort;
        }

        public String getNewsTitleshort() {
            return newsTitleshort;
        }

        public void setNewsColumnid(int newsColumnid) {
            this.newsColumnid = newsColumnid;
        }

        public int getNewsColumnid() {
            return newsColumnid;
        }

        public void setNewsKey(String newsKey) {
            this.newsKey = newsKey;
        }

        public String getNewsKey() {
            return newsKey;
        }

        public void setNewsTag(String newsTag) {
            this.newsTag = newsTag;
        }

        public String getNewsTag() {
            return newsTag;
        }

        public void setNewsAdminid(int newsAdminid) {
            this.newsAdminid = newsAdminid;
        }

        public int getNewsAdminid() {
            return newsAdminid;
        }

        public void setNewsSource(String newsSource) {
            this.newsSource = newsSource;
        }

        public String getNewsSource() {
            return newsSource;
        }

        public void setNewsHits(String newsHits) {
            this.newsHits = newsHits;
        }

        public String getNewsHits() {
            return newsHits;
        }

        public void setNewsImg(String newsImg) {
            this.newsImg = newsImg;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public void setNewsPicAllurl(String newsPicAllurl) {
            this.newsPicAllurl = newsPicAllurl;
        }

        public String getNewsPicAllurl() {
            return newsPicAllurl;
        }

        public void setNewsVedio(String newsVedio) {
            this.newsVedio = newsVedio;
        }

        public String getNewsVedio() {
            return newsVedio;
        }

        public void setNewsTime(String newsTime) {
            this.newsTime = newsTime;
        }

        public String getNewsTime() {
            return newsTime;
        }

        public void setNewsFlag(String newsFlag) {
            this.newsFlag = newsFlag;
        }

        public String getNewsFlag() {
            return newsFlag;
        }

        public void setNewsZaddress(String newsZaddress) {
            this.newsZaddress = newsZaddress;
        }

        public String getNewsZaddress() {
            return newsZaddress;
        }

        public void setNewsBack(String newsBack) {
            this.newsBack = newsBack;
        }

        public String getNewsBack() {
            return newsBack;
        }

        public void setNewsOrder(String newsOrder) {
            this.newsOrder = newsOrder;
        }

        public String getNewsOrder() {
            return newsOrder;
        }

        public void setProvId(int provId) {
            this.provId = provId;
        }

        public int getProvId() {
            return provId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setNewsFlagSort(int newsFlagSort) {
            this.newsFlagSort = newsFlagSort;
        }

        public int getNewsFlagSort() {
            return newsFlagSort;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public void setNewsScontent(String newsScontent) {
            this.newsScontent = newsScontent;
        }

        public String getNewsScontent() {
            return newsScontent;
        }
    }
}
