/*
 * Three public int indexes, all passed together to the constructor and freely changeable
 * afterward.
 */
package com.zalvafen.wisdomcloud.javabeen;

/**
 * 设备列表已选参数
 */

public class EquipmentSelectionBean {
    public int equipmentSelectionIndex; // 设备无订单  无终端

    public int equipmentGroupIndex;// 当前订单内设备参保索引
    public int equipmentGroupTypeIndex;// 当前订单内设备组类型索引

    public EquipmentSelectionBean(int equipmentSelectionIndex, int equipmentGroupIndex, int equipmentGroupTypeIndex) {
        this.equipmentSelectionIndex = equipmentSelectionIndex;
        this.equipmentGroupIndex = equipmentGroupIndex;
        this.equipmentGroupTypeIndex = equipmentGroupTypeIndex;
    }
}
