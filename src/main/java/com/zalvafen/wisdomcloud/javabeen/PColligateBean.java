/*
 * Holds three references: a list of PadPlantPageBean.PlanList entries, one selected PlanList and a
 * list of PadEquipmentBean.Data; the accessors only read or replace them.
 */
package com.zalvafen.wisdomcloud.javabeen;

import com.zalvafen.wisdomcloud.javabeen.pad.PadEquipmentBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;

import java.util.ArrayList;
import java.util.List;

public class PColligateBean {
    /**
     * Starts as an empty list, so getPlanLists is non-null until setPlanLists stores null; the
     * other two fields start null.
     */
    private List<PadPlantPageBean.PlanList> planLists = new ArrayList<>();
    private PadPlantPageBean.PlanList planList;
    private List<PadEquipmentBean.Data> listBean;

    public List<PadPlantPageBean.PlanList> getPlanLists() {
        return planLists;
    }

    public void setPlanLists(List<PadPlantPageBean.PlanList> planLists) {
        this.planLists = planLists;
    }

    public PadPlantPageBean.PlanList getPlanList() {
        return planList;
    }

    public void setPlanList(PadPlantPageBean.PlanList planList) {
        this.planList = planList;
    }

    public List<PadEquipmentBean.Data> getListBean() {
        return listBean;
    }

    public void setListBean(List<PadEquipmentBean.Data> listBean) {
        this.listBean = listBean;
    }
}
