package com.zalvafen.wisdomcloud.javabeen;

import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;

/**
 * The plan list of a house type. It is the same reply as PadPlantPageBean (body.planList with
 * each plan's equips), which the floor-plan screens parse from the same stored JSON.
 */
public class PackageBean extends PadPlantPageBean {
}
