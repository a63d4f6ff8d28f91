/*
 * Pairs a PadPlantPageBean.PlanList and a PadEquipmentBean.Data with a type string and two flags:
 * isshow starts false and isselect starts true. Nothing here links type to which of the two
 * references is filled.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

public class ColligateBean {
    private PadPlantPageBean.PlanList planList;
    private PadEquipmentBean.Data listBean;
    private boolean isshow;

    private String type;
    /**
     * Starts true, unlike isshow, so isselect() returns true on a new instance until
     * setIsselect(false) is called.
     */
    private boolean isselect = true;

    public boolean isshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public PadPlantPageBean.PlanList getPlanList() {
        return planList;
    }

    public void setPlanList(PadPlantPageBean.PlanList planList) {
        this.planList = planList;
    }

    public PadEquipmentBean.Data getListBean() {
        return listBean;
    }

    public void setListBean(PadEquipmentBean.Data listBean) {
        this.listBean = listBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
