/*
 * Pairs a PadPlantPageBean.PlanList with an Integer num through plain accessors.
 */
package com.zalvafen.wisdomcloud.javabeen;

import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;

public class ColligateCaBean {
    /**
     * Created at construction, so getPlanList returns non-null until setPlanList replaces it, and
     * setPlanList accepts null.
     */
    private PadPlantPageBean.PlanList planList = new PadPlantPageBean.PlanList();
    /**
     * Being a boxed Integer, it is null until set, and unboxing it while null throws
     * NullPointerException.
     */
    Integer num;

    public PadPlantPageBean.PlanList getPlanList() {
        return planList;
    }

    public void setPlanList(PadPlantPageBean.PlanList planList) {
        this.planList = planList;

    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
