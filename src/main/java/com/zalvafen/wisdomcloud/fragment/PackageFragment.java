/*
 * Shows the plans of a package response as a horizontal row of plan buttons, with a two-column
 * grid of the chosen plan's equipment below it, inside a DetailHoseActivity. onCreateView binds
 * the views and builds both adapters over the fragment's own lists. onViewCreated then parses the
 * JSON held in MyApplication.orderNo, keeps the plans whose types is 1, labels the buttons by
 * province and schedules selection of the first plan. Choosing a plan refills the equipment list
 * and writes its price, id, code, description and a PlanList copy into MyApplication statics that
 * the order, appointment and payment screens read. The two buttons either hand the equipment to
 * the activity or open the order flow for the province.
 */
package com.zalvafen.wisdomcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsAppointmentAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsOrderAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsPayAAcitivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.DetailHoseActivity;
import com.zalvafen.wisdomcloud.activity.order.GuanzhouActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.NonGeneratedOrderBean;
import com.zalvafen.wisdomcloud.javabeen.OrderInfoBean;
import com.zalvafen.wisdomcloud.javabeen.PackageBean;
import com.zalvafen.wisdomcloud.javabeen.PackageListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;
import com.zalvafen.wisdomcloud.javabeen.ResultBean;
import com.zalvafen.wisdomcloud.presenter.DialogPresenter;
import com.zalvafen.wisdomcloud.presenter.DialogPresenterImpl;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.DialogView;

import java.util.ArrayList;
import java.util.List;

public class PackageFragment extends Fragment implements DialogView {
    /**
     * These views are filled by PackageFragment$$ViewBinder during ButterKnife.bind and set back
     * to null on unbind, so they can be used only between onCreateView and onDestroyView. They are
     * package-private so the binder can assign them.
     */
    TextView descriptionText;
    RecyclerView packageRecycler;
    RecyclerView packageListRecycler;
    Button equipmentButton;
    Button packageButton;
    LinearLayout popLayout;

    /**
     * The result list obtained from the activity in initData, which sendEquipments clears and
     * refills.
     */
    private ArrayList<ResultBean> results;
    /**
     * The grid's data is the chosen plan's equipment with null-named entries dropped. packageList
     * is the row's data, with one entry per kept plan.
     */
    private ArrayList<PackageBean.Equips> equips;
    private ArrayList<PackageListBean> packageList;
    /**
     * Holds the plans of types 1 from the parsed response, in response order. Indexes in
     * packageList and planList line up, and both the click handler and keepPlan rely on that.
     */
    private List<PackageBean.PlanList> planList = new ArrayList<>();

    private RecyclerView.Adapter equipAdapter;
    private BasicAdapter packageListAdapter;
    private DialogPresenter dialogPresenter;
    private DetailHoseActivity detailActivity;

    private ArrayList<PackageBean.Equips> pendingEquips;
    private TextView selectView;
    private LinearLayout bufangLayout;
    private LinearLayout pingguLayout;
    /**
     * A new handler is created on each selectDefaultPlan call and kept so that onDestroyView can
     * cancel its pending runnable.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_package, null);
        // Binding has to come before initRecyclerViews, which uses both recycler fields. initData
        // has to come first as well, because the adapters are built over equips and packageList.
        ButterKnife.bind(this,view);
        initData();
        bufangLayout=(LinearLayout) view.findViewById(R.id.ll_bufang);
        pingguLayout= (LinearLayout) view.findViewById(R.id.ll_pinggu);
        selectView= (TextView) view.findViewById(R.id.tv_select);
        initRecyclerViews();
        return view;
    }

    private void initData() {
        // The cast assumes the host is a DetailHoseActivity; any other host throws
        // ClassCastException here.
        results = (ArrayList<ResultBean>) ((DetailHoseActivity) getActivity()).getResultBeans();
        packageList = new ArrayList<>();
        equips = new ArrayList<>();

        dialogPresenter = new DialogPresenterImpl();
    }

    private void initRecyclerViews() {
        detailActivity = (DetailHoseActivity) getActivity();
        detailActivity.clearResultBeans();
        // Two columns, scrolling vertically.
        packageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        equipAdapter = new BasicAdapter<PackageBean.Equips>(equips, R.layout.recyclerview_dvicetype_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                PackageBean.Equips equip = equips.get(position);
                if (equip != null) {
                    TextView equipName = (TextView) holder.findView(R.id.tv_dvicetype_name);
                    ImageView equipIcon = (ImageView) holder.findView(R.id.iv_device_icon);
                    equipName.setText(equip.getName());
                    // The equipment type picks the icon: 0 to 3 each have their own, 4 and 5 share
                    // router_four, and any other value leaves the icon unset. The icon id is also
                    // stored on the bean, and that is the value buildOrder later copies into the
                    // order.
                    switch (equip.getEquipType()) {
                        case 0:
                            equip.setIcon(R.mipmap.router_wireless);
                            equipIcon.setImageResource(R.mipmap.router_wireless);
                            break;
                        case 1:
                            equip.setIcon(R.mipmap.router_one);
                            equipIcon.setImageResource(R.mipmap.router_one);
                            break;
                        case 2:
                            equip.setIcon(R.mipmap.router_two);
                            equipIcon.setImageResource(R.mipmap.router_two);
                            break;
                        case 3:
                            equip.setIcon(R.mipmap.router_three);
                            equipIcon.setImageResource(R.mipmap.router_three);
                            break;
                        case 4:
                            equip.setIcon(R.mipmap.router_four);
                            equipIcon.setImageResource(R.mipmap.router_four);
                            break;
                        case 5:
                            equip.setIcon(R.mipmap.router_four);
                            equipIcon.setImageResource(R.mipmap.router_four);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        packageRecycler.setAdapter(equipAdapter);

        packageListRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        packageListAdapter = new BasicAdapter<PackageListBean>(packageList, R.layout.package_list_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
                TextView button = (TextView) holder.findView(R.id.bt_package_list_item);
                button.setText(packageList.get(position).getName());
                // The highlight comes from the bean's select flag, so every bind restyles a
                // recycled view to match the data.
                if (packageList.get(position).getSelect()) {
                    button.setBackground(getResources().getDrawable(R.drawable.taocanselect));
                } else {
                    button.setBackground(getResources().getDrawable(R.drawable.taocanwei));
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every flag is cleared before one is set, so at most one plan is
                        // highlighted; notifyDataSetChanged then redraws the whole row.
                        for (int i = 0; i < packageList.size(); i++) {
                            packageList.get(i).setSelect(false);
                        }
                        packageList.get(position).setSelect(true);
                        packageListAdapter.notifyDataSetChanged();
                        // position also indexes planList, because packageList was built from
                        // planList one to one. Equipment with a null name is left out of the grid,
                        // and when planList is empty the grid is left as it is.
                        if (planList != null && planList.size() > 0) {
                                equips.clear();
                                if (planList.get(position).getEquips() != null) {
                                    for (int i = 0; i < planList.get(position).getEquips().size(); i++) {
                                        if (planList.get(position).getEquips().get(i).getName() != null) {
                                            equips.add(planList.get(position).getEquips().get(i));
                                        }
                                    }
                                }
                            equipAdapter.notifyDataSetChanged();
                        }
                        // The chosen plan's price, id, code and plain-text description go into
                        // MyApplication statics that buildOrder and later screens read, and
                        // keepPlan records the same plan as MyApplication.plantPlan.
                        MyApplication.latitude = packageList.get(position).getPrice();
                        MyApplication.packageId = packageList.get(position).getPackageID();
                        MyApplication.currentTab = packageList.get(position).getPackageCode();
                        MyApplication.planDescribe = Utils.htmlToText(packageList.get(position).getDescribe());
                        descriptionText.setText(MyApplication.planDescribe);
                        keepPlan(packageList.get(position));
                    }
                });
            }
        });
        packageListRecycler.setAdapter(packageListAdapter);
    }

    // Selects the first plan after a short delay
    private void selectDefaultPlan() {
        handler = new Handler();
        // The runnable is posted to the main looper and runs 100 ms later, after onViewCreated has
        // filled both lists. onDestroyView removes it if the view is destroyed first, because it
        // writes to descriptionText. It repeats the click handler's work for index 0.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (planList != null && planList.size() > 0) {
                    equips.clear();
                    if (planList.get(0).getEquips() != null) {
                        for (int i = 0; i < planList.get(0).getEquips().size(); i++) {
                            if (planList.get(0).getEquips().get(i).getName() != null) {
                                equips.add(planList.get(0).getEquips().get(i));
                            }
                        }
                    }
                    // When packageList is empty nothing is selected, yet both adapters are still
                    // refreshed so the grid shows the first plan's equipment.
                    if (packageList != null && packageList.size() > 0) {
                        packageList.get(0).setSelect(true);
                        MyApplication.latitude = packageList.get(0).getPrice();
                        MyApplication.packageId = packageList.get(0).getPackageID();
                        MyApplication.currentTab = packageList.get(0).getPackageCode();
                        MyApplication.planDescribe = Utils.htmlToText(packageList.get(0).getDescribe());
                        descriptionText.setText(MyApplication.planDescribe);
                        keepPlan(packageList.get(0));
                    }
                    equipAdapter.notifyDataSetChanged();
                    packageListAdapter.notifyDataSetChanged();
                }
            }
        }, 100);
    }

    /**
     * The chosen package is also the plan that the order and appointment screens read, with its
     * plan's order type and URL, which the package button follows outside 新疆 and 陕西.
     */
    private void keepPlan(PackageListBean chosen) {
        // A fresh PlanList is made on every selection, so no field of an earlier choice carries
        // over. Its id is the package code, not the package id.
        MyApplication.plantPlan = new PadPlantPageBean.PlanList();
        MyApplication.plantPlan.setName(chosen.getName());
        MyApplication.plantPlan.setPrice(chosen.getPrice());
        MyApplication.plantPlan.setId(chosen.getPackageCode());
        MyApplication.plantPlan.setDescribe(chosen.getDescribe());
        // packageList holds one entry per plan, in planList order
        PadPlantPageBean.PlanList plan = planList.get(packageList.indexOf(chosen));
        // For example, choosing the second button gives index 1, so the order type and URL come
        // from planList.get(1).
        MyApplication.plantPlan.setOrderType(plan.getOrderType());
        MyApplication.plantPlan.setOrderUrl(plan.getOrderUrl());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(MyApplication.orderNo)) {
            // MyApplication.orderNo holds the JSON text of a PackageBean response. When it is
            // empty the fragment loads no plans and schedules no selection.
            PackageBean packageBean = GsonUtil.fromJson(MyApplication.orderNo, PackageBean.class);
            planList.clear();
            // Only plans with types 1 are kept, in order: a response whose plans have types 1, 2,
            // 1 yields two plans and therefore two buttons.
            for (int i = 0; i < packageBean.getBody().getPlanList().size(); i++) {
                if (packageBean.getBody().getPlanList().get(i).getTypes() == 1) {
                    planList.add(packageBean.getBody().getPlanList().get(i));
                }
            }
            packageList.clear();
            // Every branch shows the equipment button and grid and hides the description text.
            // They differ only in the package button's label and in whether that button is made
            // visible.
            if(planList!=null && planList.size()>0){
                if("新疆".equals(MyApplication.provinceCode)){
                    equipmentButton.setVisibility(View.VISIBLE);
                    packageRecycler.setVisibility(View.VISIBLE);
                    packageButton.setText("立即订购");
                    descriptionText.setVisibility(View.GONE);
                }else if("陕西".equals(MyApplication.provinceCode)){
                    equipmentButton.setVisibility(View.VISIBLE);
                    packageButton.setText("预约办理");
                    packageButton.setVisibility(View.VISIBLE);
                    packageRecycler.setVisibility(View.VISIBLE);
                    descriptionText.setVisibility(View.GONE);
                }
                else{
                    if(planList.get(0).getOrderType()==1){
                        equipmentButton.setVisibility(View.VISIBLE);
                        packageButton.setText("立即订购");
                        packageRecycler.setVisibility(View.VISIBLE);
                        descriptionText.setVisibility(View.GONE);

                    }else{
                        equipmentButton.setVisibility(View.VISIBLE);
                        packageButton.setText("立即订购");
                        packageButton.setVisibility(View.VISIBLE);
                        packageRecycler.setVisibility(View.VISIBLE);
                        descriptionText.setVisibility(View.GONE);
                    }

                }

                // One PackageListBean is built per kept plan, in planList order, which keeps the
                // two lists index-aligned.
                for(int i=0;i<planList.size();i++){
                    if(planList.get(i).getTypes()==1){
                        packageList.add(new PackageListBean(planList.get(i).getName(),planList.get(i).getPrice(),planList.get(i).getProductId(),planList.get(i).getId(),planList.get(i).getDescribe()));
                    }
                }
            }
            // The selection is scheduled even when no plans were kept; the runnable then does
            // nothing.
            selectDefaultPlan();
        }
    }

    public void onButtonClicked(View view) {
        // Both debounced listeners from the binder call this method, and the view id says which
        // button was tapped.
        switch (view.getId()) {
            case R.id.bt_detail_equipment:
                detailActivity.requestStoragePermission();
                showEquipments();
                break;
            case R.id.bt_detail_package:
                // The province branches here match the labels set in onViewCreated.
                // the order and appointment screens prefer goods and gifts: one tapped earlier in the mall must not stand in for the plan
                MyApplication.goodsListData = null;
                MyApplication.giftListData = null;
                if("新疆".equals(MyApplication.provinceCode)){
                    // In 新疆 the order is built from the equipment grid before the order screen
                    // opens, while in 陕西 the appointment screen opens without building one.
                    buildOrder();
                    Intent intent = new Intent(getContext(),GoodsOrderAcitivity.class);
                    startActivity(intent);
                }else if("陕西".equals(MyApplication.provinceCode)){
                    Intent intent = new Intent(getContext(),GoodsAppointmentAcitivity.class);
                    startActivity(intent);
                }
                else {
                    // MyApplication.plantPlan must already be set for provinces other than the
                    // two named ones. Order type 1 opens its order URL.
                    if (MyApplication.plantPlan.getOrderType() == 1) {
                        Intent intent = new Intent(getContext(), GuanzhouActivity.class);
                        intent.putExtra("URL", MyApplication.plantPlan.getOrderUrl());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), GoodsPayAAcitivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void buildOrder() {
        // The previous order is always replaced. With equipment, each item becomes one
        // OrderInfoBean carrying its icon, name, description and product id, so a plan with two
        // equipments yields two purchases. The price, package id and description from the
        // MyApplication statics are also set, with the type 套餐. With no equipment the new order
        // stays empty.
        MyApplication.currentOrder = new NonGeneratedOrderBean();
        if (equips != null && equips.size() > 0) {
            for (int i = 0; i < equips.size(); i++) {
                OrderInfoBean orderInfoBean= new OrderInfoBean();
                orderInfoBean.setOrderIcon(equips.get(i).getIcon());
                orderInfoBean.setOrderName(equips.get(i).getName());
                orderInfoBean.setDescribe(equips.get(i).getDescribe());
                orderInfoBean.setProductID(equips.get(i).getProductId());
                MyApplication.currentOrder.addProductPurchase(orderInfoBean);
            }
            MyApplication.currentOrder.setSetMealAmount(MyApplication.latitude);
            MyApplication.currentOrder.setPackageId(MyApplication.packageId);
            MyApplication.currentOrder.setDescribe(MyApplication.planDescribe);
            descriptionText.setText(MyApplication.planDescribe);
            MyApplication.currentOrder.setProType("套餐");
        }
    }

    private void showEquipments() {
        sendEquipments(equips);
    }

    /**
     * Each non-null equipment is passed to the activity as its type and power, and becomes one of
     * its result beans (the items the result tab shows and orders). Null entries are skipped.
     */
    private void sendEquipments(ArrayList<PackageBean.Equips> equips) {
        detailActivity.requestStoragePermission();
        // results is cleared first so repeated taps do not pile up entries. Each item also reaches
        // the activity through addRouter, along with its type and power.
        results.clear();
        if (equips != null && equips.size() > 0) {
            for (int j = 0; j < equips.size(); j++) {
                if (equips.get(j) != null) {
                    int equipment = equips.get(j).getEquipType();
                    double power = equips.get(j).getPower();
                    detailActivity.addRouter(equipment, power);
                    ResultBean result = new ResultBean(equips.get(j).getName(), equipment, power);
                    result.setPackageID(equips.get(j).getProductId());
                    result.setDescribe(equips.get(j).getDescribe());
                    results.add(result);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending selectDefaultPlan runnable is removed before unbind nulls the views it
        // writes to.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDialogResult(boolean result, String msg) {
        // msg is not shown; only the success flag chooses between the two toasts.
        if (result) {
            ToastUtil.show("发送成功，请耐心等待客服回应");
        } else {
            ToastUtil.show("对不起没发送成功，您可以继续预约");
        }
    }

    public void restoreEquips() {
        // equips is replaced by pendingEquips only when both lists are non-empty, and the grid is
        // refreshed if its adapter exists. results is cleared whenever it is non-null.
        if (pendingEquips != null && pendingEquips.size() > 0) {
            if (equips != null && equips.size() > 0) {
                equips.clear();
                equips.addAll(pendingEquips);
                if (equipAdapter != null)
                    equipAdapter.notifyDataSetChanged();
            }
        }
        if (results != null) {
            results.clear();
        }
    }
}
