/*
 * Holds a reply with the status fields success, errorCode and msg, and a Body carrying a list of
 * PlanList entries; unlike the other list beans, it has no choiceNum. Each PlanList holds ids, a
 * name, a description, price and oldPrice, area bounds, place names, image lists and a list of
 * Equips. It also carries count and isSelect, which start at 0 and false. Each Equips entry holds
 * a device's name, model, brand, type, power, rate, price and an int icon. Body is an inner class,
 * while PlanList and Equips are static nested, so ColligateBean can hold a PlanList without an
 * enclosing PadPlantPageBean.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

public class PadPlantPageBean {
    private int success;
    private String errorCode;
    private String msg;
    /**
     * Null until setBody is called, so getBody().getPlanList() needs a null check.
     */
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
     * Inner, not static, so creating one outside this class needs an instance, as in page.new
     * Body().
     */
    public class Body {
        private List<PlanList> planList;
        public void setPlanList(List<PlanList> planList) {
            this.planList = planList;
        }
        public List<PlanList> getPlanList() {
            return planList;
        }

    }

    /**
     * Static nested, so instances can be made and kept on their own, as ColligateBean does.
     */
    public static class PlanList {
        /**
         * count and isSelect start at 0 and false, and only their own setters change them.
         */
        private int count=0;
        private boolean isSelect=false;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The setter is setSelect and the getter isSelect, so the bean property is named select,
         * not isSelect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * packageID is a string and packageCode an int; they are stored separately, and nothing
         * keeps them in step.
         */
        private String packageID;
        private int packageCode;
        public String getPackageID() {
            return packageID;
        }

        public void setPackageID(String packageID) {
            this.packageID = packageID;
        }

        public int getPackageCode() {
            return packageCode;
        }

        public void setPackageCode(int packageCode) {
            this.packageCode = packageCode;
        }

        private int id;
        private String describe;
        private String name;
        /**
         * price and oldPrice are separate doubles, and the difference is not computed here. With
         * oldPrice 120.0 and price 100.0, a caller wanting the 20.0 gap must subtract them itself.
         */
        private double price;
        private int plid;
        /**
         * The area bounds are stored as given; nothing checks that areaMin is at most areaMax.
         */
        private int areaMin;
        private int areaMax;
        private String cityName;
        private String provName;
        /**
         * Both image lists stay null until set, and their setters keep the caller's list, not a
         * copy.
         */
        private List<String> detail_images;
        private List<String> item_images;

        public List<Equips> getEquips() {
            return equips;
        }

        public void setEquips(List<Equips> equips) {
            this.equips = equips;
        }

        private int number;
        private double oldPrice; //原价

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        private String payType;

        /**
         * Null until setEquips runs; the accessors for this field sit above it.
         */
        private List<Equips> equips;

        /**
         * ztFlag is text, while types and orderType are ints; all three are stored as given, with
         * no check of their values.
         */
        private String ztFlag;
        private int types;
        private int orderType;

        private String productId;

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderType() {
            return orderType;
        }

        /**
         * Plain text, not parsed or checked here.
         */
        private String orderUrl;

        public void setTypes(int types) {
            this.types = types;
        }
        public int getTypes() {
            return types;
        }

        public void setPlid(int plid) {
            this.plid = plid;
        }
        public int getPlid() {
            return plid;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }
        public String getProvName() {
            return provName;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
        public String getProductId() {
            return productId;
        }

        public void setAreaMin(int areaMin) {
            this.areaMin = areaMin;
        }
        public int getAreaMin() {
            return areaMin;
        }


        public void setOrderUrl(String orderUrl) {
            this.orderUrl = orderUrl;
        }
        public String getOrderUrl() {
            return orderUrl;
        }

        public void setNumber(int number) {
            this.number = number;
        }
        public int getNumber() {
            return number;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
        public String getCityName() {
            return cityName;
        }

        public void setZtFlag(String ztFlag) {
            this.ztFlag = ztFlag;
        }
        public String getZtFlag() {
            return ztFlag;
        }

        public void setPrice(double price) {
            this.price = price;
        }
        public double getPrice() {
            return price;
        }

        public void setAreaMax(int areaMax) {
            this.areaMax = areaMax;
        }
        public int getAreaMax() {
            return areaMax;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
        public String getDescribe() {
            return describe;
        }

        /**
         * Defaults to 0 until setAreaSort is called; nothing in this class sorts by it.
         */
        private int areaSort;

        public void setAreaSort(int areaSort) {
            this.areaSort = areaSort;
        }
        public int getAreaSort() {
            return areaSort;
        }

        public List<String> getDetail_images() {
            return detail_images;
        }

        public void setDetail_images(List<String> detail_images) {
            this.detail_images = detail_images;
        }

        public List<String> getItem_images() {
            return item_images;
        }

        public void setItem_images(List<String> item_images) {
            this.item_images = item_images;
        }
    }

    /**
     * Static nested, so Equips entries can exist without a PadPlantPageBean; each field is a plain
     * stored value with its own accessors.
     */
    public static class Equips {


        private String englishName; //英文名
        private int antennas;
        private int equipType; //设备类型
        private double power; //功率
        /**
         * price is an int here, while PlanList.price is a double, so Java arithmetic that mixes
         * the two widens the result to double.
         */
        private int price;

        /**
         * An int, unlike the string image fields in PlanList.
         */
        private int icon;


        private String name; //名称
        private String model; //型号
        private int id;
        private String describe; //描述
        private String brand; //品牌
        private String productId; //设备产品ID
        private int rate;//设备速率

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }
        public String getEnglishName() {
            return englishName;
        }

        public void setAntennas(int antennas) {
            this.antennas = antennas;
        }
        public int getAntennas() {
            return antennas;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
        public String getProductId() {
            return productId;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
        public int getRate() {
            return rate;
        }

        public void setEquipType(int equipType) {
            this.equipType = equipType;
        }
        public int getEquipType() {
            return equipType;
        }

        public void setPrice(int price) {
            this.price = price;
        }
        public int getPrice() {
            return price;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setModel(String model) {
            this.model = model;
        }
        public String getModel() {
            return model;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setPower(double power) {
            this.power = power;
        }
        public double getPower() {
            return power;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
        public String getDescribe() {
            return describe;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
        public String getBrand() {
            return brand;
        }
    }
}
