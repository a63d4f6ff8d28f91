/*
 * Holds a parsed score-record reply: a status envelope whose body lists records, each with a
 * linkType, a creation date and three optional detail holders. Which holder a reader should use
 * depends on linkType, but nothing here ties them together: all three can be set or null in any
 * mix. The nested classes are plain getter/setter holders with no logic.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

import java.util.List;

/**
 * 积分记录: linkType "G" goods, "T" plan, "SI" sign-in
 */
public class PersonScoreListJavabean {

    private int success;
    private String errorCode;
    private String msg;
    private Body body;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {

        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    public static class Data {

        /**
         * Read this before the holders below; any value other than the three listed above matches
         * none of them, so a reader needs a fallback branch.
         */
        private String linkType;
        /**
         * Goods details, beside sing and tn_attr; the underscored field and getter names stay as
         * written, since renaming them changes the bean property name.
         */
        private Gd_attr gd_attr;
        private Sing sing;
        private Tn_attr tn_attr;
        /**
         * Kept as the received text with no parsing, so sorting records by it compares strings.
         */
        private String createDate;

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public Gd_attr getGd_attr() {
            return gd_attr;
        }

        public void setGd_attr(Gd_attr gd_attr) {
            this.gd_attr = gd_attr;
        }

        public Sing getSing() {
            return sing;
        }

        public void setSing(Sing sing) {
            this.sing = sing;
        }

        public Tn_attr getTn_attr() {
            return tn_attr;
        }

        public void setTn_attr(Tn_attr tn_attr) {
            this.tn_attr = tn_attr;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }

    public static class Gd_attr {

        private String gdName;
        /**
         * A double, so a price like 0.1 is stored inexactly; format or round before display.
         */
        private double price;
        /**
         * imgUrl exists separately in Gd_attr and Tn_attr, so take it from the holder that matches
         * linkType.
         */
        private String imgUrl;

        public String getGdName() {
            return gdName;
        }

        public void setGdName(String gdName) {
            this.gdName = gdName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    public static class Sing {

        private String ruleCode;
        private String ruleName;
        /**
         * Points for the rule as an int; 0 when never set, which looks the same as a rule worth
         * nothing.
         */
        private int ruleScore;

        public String getRuleCode() {
            return ruleCode;
        }

        public void setRuleCode(String ruleCode) {
            this.ruleCode = ruleCode;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public int getRuleScore() {
            return ruleScore;
        }

        public void setRuleScore(int ruleScore) {
            this.ruleScore = ruleScore;
        }
    }

    public static class Tn_attr {

        private String title;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
