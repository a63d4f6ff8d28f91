/*
 * Wraps a list of AllHouseBean records, one per plan. Each record holds two area doubles, creation
 * and modification times both as longs and as formatted strings, user and plan ids, a city code,
 * community, layout and plan names, and two picture strings.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.io.Serializable;
import java.util.List;

public class SearchBean {
    /**
     * Null until setAllHouse runs; SearchBean itself is not Serializable, only its records are.
     */
    private List<AllHouseBean> allHouse;

    /**
     * Static, so it can be created without a SearchBean, and Serializable on its own. With no
     * serialVersionUID declared, Java derives one from the class shape, so adding or removing
     * members changes it and older serialized forms no longer read back.
     */
    public static class AllHouseBean implements Serializable{
        private double area;//	面积
        private double srcArea;//	室内面积
        /**
         * created and modifiedTime are longs while formatCreated and formatModifiedTime hold text.
         * No setter keeps each pair in step, so both sides must be set separately.
         */
        private long created;//	创建时间
        private long  modifiedTime;//	更新时间
        private String obsUserId;//	商户ID
        private String obsPlanId;//	obs方案ID
        private String planCity;//	方案编码
        private String commName;//	小区名称
        private String specName;//	户型
        private String name;//	方案名称
        /**
         * pics and smallPics are plain strings; nothing here splits or parses them.
         */
        private String pics;//	方案截图
        private String smallPics;//	方案截图(小)
        private String formatCreated;//	创建时间
        private String formatModifiedTime;//	更新时间

        public String getObsUserId() {
            return obsUserId;
        }

        public void setObsUserId(String obsUserId) {
            this.obsUserId = obsUserId;
        }

        public String getObsPlanId() {
            return obsPlanId;
        }

        public void setObsPlanId(String obsPlanId) {
            this.obsPlanId = obsPlanId;
        }

        public String getPlanCity() {
            return planCity;
        }

        public void setPlanCity(String planCity) {
            this.planCity = planCity;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public double getSrcArea() {
            return srcArea;
        }

        public void setSrcArea(double srcArea) {
            this.srcArea = srcArea;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public long getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(long modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public String getFormatCreated() {
            return formatCreated;
        }

        public void setFormatCreated(String formatCreated) {
            this.formatCreated = formatCreated;
        }

        public String getSmallPics() {
            return smallPics;
        }

        public void setSmallPics(String smallPics) {
            this.smallPics = smallPics;
        }

        public String getFormatModifiedTime() {
            return formatModifiedTime;
        }

        public void setFormatModifiedTime(String formatModifiedTime) {
            this.formatModifiedTime = formatModifiedTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public List<AllHouseBean> getAllHouse() {
        return allHouse;
    }

    public void setAllHouse(List<AllHouseBean> allHouse) {
        this.allHouse = allHouse;
    }
}
