package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;

/**
 * Binds one device row from SmartNewPaySzActivity.equipments, setting the name, X plus the count,
 * and the price with a 元 suffix. On every bind it also reports behavior 85 of type S with the
 * device id. The activity field must be assigned before the adapter binds any row; otherwise bind
 * throws a NullPointerException.
 */
class SmartNewPaySzEquipmentListener implements BasicAdapter.AdapterListener {
    SmartNewPaySzActivity activity;
    @Override
    public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
        TextView equipmentName = (TextView) holder.findView(R.id.tv_pad_shebei_shuliang);
        TextView equipmentCount = (TextView) holder.findView(R.id.tv_pad_shebei_shuliang11);
        TextView equipmentPrice = (TextView) holder.findView(R.id.tv_pad_shebei_jine);
        equipmentName.setText(activity.equipments.get(position).getName());
        equipmentCount.setText("X" + activity.equipments.get(position).getNumber());
        equipmentPrice.setText(activity.equipments.get(position).getPrice() + "元");

        MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId,
                85,
                "S",
                activity.equipments.get(position).getId() + "");
    }
}
