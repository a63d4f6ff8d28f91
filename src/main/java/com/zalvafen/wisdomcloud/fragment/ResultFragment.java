/*
 * Shows an evaluation result: one of three level labels chosen from a numeric score, a two-column
 * grid of recommended items copied from the hosting DetailHoseActivity, and one action button.
 * onCreateView builds the views and an adapter over resultBeans. onViewCreated then fills that
 * list from the activity and shows the level from MyApplication.balance. The button label is
 * chosen once in onCreateView, so setType must run before the view is created. On tap, the button
 * either adds each shown item to MyApplication.currentOrder and opens InputInformationActivity,
 * opens GuanzhouActivity with an order URL, or opens GoodsAppointmentAcitivity.
 */
package com.zalvafen.wisdomcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsAppointmentAcitivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.DetailHoseActivity;
import com.zalvafen.wisdomcloud.activity.order.GuanzhouActivity;
import com.zalvafen.wisdomcloud.activity.order.InputInformationActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.NonGeneratedOrderBean;
import com.zalvafen.wisdomcloud.javabeen.OrderInfoBean;
import com.zalvafen.wisdomcloud.javabeen.ResultBean;

import java.util.ArrayList;

/**
 * Shows the evaluation level and the recommended items taken from DetailHoseActivity, plus one
 * button whose label and action depend on MyApplication.provinceCode and on type.
 */
public class ResultFragment extends Fragment{

    /**
     * Backing list of the grid adapter, which reads it directly; it is changed in place and
     * followed by notifyDataSetChanged rather than replaced, and it is created anew on each
     * onCreateView.
     */
    private ArrayList<ResultBean> resultBeans;
    //当前自己所在的活动页
    private DetailHoseActivity hoseActivity;
    //显示结果
    private TextView betterResultView,goodResultView,badResultView;
    //分类列表
    private RecyclerView recyclerView;
    //分类列表适配器
    private BasicAdapter adapter;


    //显示预约按钮
    private Button appointmentButton;

    //当前是套餐类型还是其余类型
    private String type;

    private String label = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout is not attached to container here; the fragment
        // framework attaches the returned view.
        View view = View.inflate(getContext(), R.layout.fragment_result,null);

        betterResultView = (TextView) view.findViewById(R.id.tv_better_result);

        goodResultView = (TextView) view.findViewById(R.id.tv_good_result);

        badResultView = (TextView) view.findViewById(R.id.tv_bad_result);


        appointmentButton = (Button) view.findViewById(R.id.iv_result_appointment);

        // Starts hidden; the only branch below that makes it visible again is province 新疆 with
        // type 套餐.
        appointmentButton.setVisibility(View.INVISIBLE);
        if ("新疆".equals(MyApplication.provinceCode)){
            // type is read at view creation, so a setType call made later does not change the
            // label; with type still null this check fails and the button stays hidden.
            if ("套餐".equals(type)){
                appointmentButton.setVisibility(View.VISIBLE);
                appointmentButton.setText("立即订购");
            }else{
                appointmentButton.setVisibility(View.INVISIBLE);
            }
        }else{
            // Outside 新疆 the label is 立即订购 only when requestCode equals 20 and type is 套餐; for
            // example, requestCode 20 with type 设备 gives 预约办理.
            if (MyApplication.requestCode == 20 && "套餐".equals(type)){
                appointmentButton.setText("立即订购");
            }else{
                appointmentButton.setText("预约办理");
            }
        }

        appointmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Province and type are read again at tap time rather than reusing the values seen
                // when the label was chosen.
                if ("新疆".equals(MyApplication.provinceCode)){
                    if ("套餐".equals(type)){
                        // Runs before the next screen is started, so the shared order already
                        // holds the grid items by the time InputInformationActivity opens.
                        submitSetMealOrder();
                    }
                    if ("设备".equals(type)){
                    }
                    startActivity(new Intent(getContext(), InputInformationActivity.class));
                }else{
                    // Order type 1 with a non-empty order URL opens that URL in GuanzhouActivity
                    // through the URL extra; any other case goes to the appointment screen.
                    // plantPlan and its order URL are dereferenced here, so both must be non-null.
                    if (MyApplication.plantPlan.getOrderType() == 1 && !MyApplication.plantPlan.getOrderUrl().equals("")){
                        Intent intent = new Intent(getContext(),GuanzhouActivity.class);
                        intent.putExtra("URL",MyApplication.plantPlan.getOrderUrl());
                        startActivity(intent);
                    }else{
                        // the appointment screen prefers goods and gifts: one tapped earlier in the mall must not stand in for the plan
                        MyApplication.goodsListData = null;
                        MyApplication.giftListData = null;
                        startActivity(new Intent(getContext(), GoodsAppointmentAcitivity.class));
                    }
                }
            }
        });



        //初始化集合
        resultBeans = new ArrayList<>();

        //获得当前活动
        hoseActivity = (DetailHoseActivity) getActivity();
        //初始化布局
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_result);
        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL,false));
        //设置适配器
        adapter = new BasicAdapter<ResultBean>(resultBeans, R.layout.recyclerview_dvicetype_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {

                // Each bind looks up its bean by position in the same list the adapter was built
                // on, so positions stay valid only while list changes are followed by a notify
                // call.
                ResultBean bean = resultBeans.get(position);
                TextView nameView = (TextView) holder.findView(R.id.tv_dvicetype_name);
                ImageView imageView = (ImageView) holder.findView(R.id.iv_device_icon);
                nameView.setText(bean.getName());

                // Type 1 to 5 picks router_one to router_five and 0 picks router_wireless, and the
                // chosen icon id is also written back to the bean for submitSetMealOrder. Any
                // other type sets no icon, leaving a recycled ImageView with its previous image.
                // An item never bound keeps whatever icon it already had.
                switch (bean.type){
                    case 1:
                        imageView.setImageResource(R.mipmap.router_one);
                        resultBeans.get(position).setIcon(R.mipmap.router_one);
                        break;
                    case 2:
                        imageView.setImageResource(R.mipmap.router_two);
                        resultBeans.get(position).setIcon(R.mipmap.router_two);
                        break;
                    case 3:
                        imageView.setImageResource(R.mipmap.router_three);
                        resultBeans.get(position).setIcon(R.mipmap.router_three);
                        break;
                    case 4:
                        imageView.setImageResource(R.mipmap.router_four);
                        resultBeans.get(position).setIcon(R.mipmap.router_four);
                        break;
                    case 5:
                        imageView.setImageResource(R.mipmap.router_five);
                        resultBeans.get(position).setIcon(R.mipmap.router_five);
                        break;
                    case 0:
                        imageView.setImageResource(R.mipmap.router_wireless);
                        resultBeans.get(position).setIcon(R.mipmap.router_wireless);
                        break;
                }

            }

        });


        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A balance of exactly 0 counts as no score, so the three labels are left untouched; any
        // other value, even a negative one, is shown.
        if(MyApplication.balance != 0){
            showResultLevel(MyApplication.balance);
        }
        // Appends the activity's current results to the freshly created list; hoseActivity comes
        // from the cast of getActivity() in onCreateView, so the host must be a
        // DetailHoseActivity.
        resultBeans.addAll(hoseActivity.getResultBeans());
        adapter.notifyDataSetChanged();
    }

    /**
     * 清除当前评估结果
     */
    public void clearResults(){
        // Each view is null-checked, so a call before onCreateView does nothing; resultBeans and
        // adapter are created together in onCreateView, so the adapter exists whenever the list
        // does.
        if(betterResultView != null)
            betterResultView.setVisibility(View.INVISIBLE);
        if(goodResultView != null)
            goodResultView.setVisibility(View.INVISIBLE);
        if(badResultView != null)
            badResultView.setVisibility(View.INVISIBLE);

        if(resultBeans != null){
            resultBeans.clear();
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 显示当前评估等级
     * @param level 等级
     */
    public void showResultLevel(double level){

        // Returns quietly if any label has not been found yet, which is the case before
        // onCreateView.
        if(badResultView == null)
            return;

        if(goodResultView == null)
            return;

        if(betterResultView == null)
            return;

        // The three ranges do not overlap: below 0.6 shows bad, 0.6 up to but not including 0.8
        // shows good, and 0.8 or more shows better. For example, 0.75 passes only the second test.
        // NaN fails all three tests and changes nothing.
        if(level < 0.6){
            badResultView.setVisibility(View.VISIBLE);
            goodResultView.setVisibility(View.INVISIBLE);
            betterResultView.setVisibility(View.INVISIBLE);
        }

        if (level >= 0.6 &&  level < 0.8){
            goodResultView.setVisibility(View.VISIBLE);
            badResultView.setVisibility(View.INVISIBLE);
            betterResultView.setVisibility(View.INVISIBLE);
        }

        if(level >= 0.8 ){
            betterResultView.setVisibility(View.VISIBLE);
            badResultView.setVisibility(View.INVISIBLE);
            goodResultView.setVisibility(View.INVISIBLE);
        }

    }

    private void submitSetMealOrder(){
        // The shared order is created lazily and otherwise reused, so each tap appends the current
        // items again to whatever it already holds.
        if (MyApplication.currentOrder == null){
            MyApplication.currentOrder = new NonGeneratedOrderBean();
        }
        // With an empty list nothing is added, and the order's amount, package id, description and
        // product type keep their earlier values.
        if (resultBeans != null && resultBeans.size() > 0){
            for (int i = 0; i < resultBeans.size(); i++) {
                OrderInfoBean orderBean = new OrderInfoBean();
                orderBean.setOrderIcon(resultBeans.get(i).getIcon());
                orderBean.setOrderName(resultBeans.get(i).getName());
                orderBean.setProductID(resultBeans.get(i).getPackageID());
                orderBean.setDescribe(resultBeans.get(i).getDescribe());
                MyApplication.currentOrder.addProductPurchase(orderBean);
            }

            // Order-level fields are copied from shared MyApplication state only after the items
            // are added, and only when there was at least one item.
            MyApplication.currentOrder.setSetMealAmount(MyApplication.latitude);
            MyApplication.currentOrder.setPackageId(MyApplication.packageId);
            MyApplication.currentOrder.setDescribe(MyApplication.planDescribe);
            MyApplication.currentOrder.setProType("套餐");
        }
    }

    /**
     * 设置当前模式
     * @param type 套餐或设备
     */
    public void setType(String type) {
        // Only stores the value; the click handler reads it on each tap, while the button label
        // uses it only if it is set before onCreateView.
        this.type = type;
    }
}
