/*
 * Shows a list of payment orders that arrives as JSON in the launching intent, lets the user
 * filter it by pay state, continue paying an unpaid order or delete one. allOrders keeps the
 * parsed list in the order the JSON gives it, and orders is the displayed copy, built from
 * allOrders in reverse and rebuilt by each filter. Paying builds a signed, URL-encoded query and
 * asks the presenter for a QR code, and showMessage then opens the pay screen. Deleting asks the
 * presenter to delete by trade number, and showOrderResult later removes that order from both
 * lists.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.NonGeneratedOrderBean;
import com.zalvafen.wisdomcloud.javabeen.OrderQueryBean;
import com.zalvafen.wisdomcloud.presenter.OrderInformationPresenter;
import com.zalvafen.wisdomcloud.presenter.OrderInformationPresenterImpl;
import com.zalvafen.wisdomcloud.presenter.OrderInformationView;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.PayUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderInformationActivity extends BaseActivity implements OrderInformationView{

    ImageView orderBackIcon;

    TextView titleText;

    RelativeLayout rootLayout;

    RecyclerView orderRecyclerView;

    ImageView selectPayIcon;

    TextView orderCountText;

    RelativeLayout dimLayout;

    /**
     * The displayed rows, always rebuilt from allOrders in reverse order; the adapter reads this
     * same list instance, so it is cleared and refilled but never replaced.
     */
    private int selectedIndex = -1;

    private ArrayList<OrderQueryBean.BodyBean.PayOrderBean> orders;

    private BasicAdapter adapter;

    /**
     * The full parsed list from the intent JSON, kept so that any filter can be reapplied; it
     * stays null when the JSON or its body is missing.
     */
    private List<OrderQueryBean.BodyBean.PayOrderBean> allOrders;

    private OrderInformationPresenter presenter;

    /**
     * Maps an adapter position to the trade number whose delete request is in flight, so that
     * showOrderResult, which gets only the position back, can find which order to remove.
     */
    private final Map<Integer, String> pendingDeletes = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_information);
        // Binding must come before initViews, which uses orderCountText, selectPayIcon and
        // orderRecyclerView.
        ButterKnife.bind(this);
        // initLists creates orders, and loadOrders clears it, so this order of calls is needed.
        initLists();
        loadOrders();
        initViews();
    }

    private void loadOrders() {
        orders.clear();
        Intent intent = getIntent();
        String queryOrderJson = intent.getStringExtra("queryOrderJson");
        // A missing extra or unparsable JSON leaves orders empty, and the screen then shows 0
        // orders.
        OrderQueryBean orderQueryBean = GsonUtil.fromJson(queryOrderJson, OrderQueryBean.class);
        if(orderQueryBean != null && orderQueryBean.getBody() != null){
            allOrders = orderQueryBean.getBody().getPayOrder();
            if(allOrders != null && allOrders.size() > 0){
                // Walks backwards so the last JSON entry is shown first, e.g. orders A,B,C appear
                // as C,B,A.
                for(int i = allOrders.size()-1;i>=0;i--){
                    int status = allOrders.get(i).getStatus();
                    // Status 0 means unpaid and 1 means paid; any other status keeps whatever
                    // payState the bean already had, so such orders match neither filter.
                    if(status == 0){
                        allOrders.get(i).setPayState("未支付");
                    }else if(status == 1){
                        allOrders.get(i).setPayState("已支付");
                    }
                    orders.add(allOrders.get(i));
                }
            }
        }
    }

    private void initLists() {
        orders = new ArrayList<>();
        presenter = new OrderInformationPresenterImpl();
    }

    //初始化所有控件
    private void initViews(){
        MyApplication.activityStack.add(this);
        if(orders != null && orders.size() > 0){
            // The count text is the number followed by the Chinese word for orders, e.g. 3 orders
            // shows as "3单".
            orderCountText.setText(orders.size() + "单");
        }else {
            orderCountText.setText("0单");
        }
        selectPayIcon.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BasicAdapter<OrderQueryBean.BodyBean.PayOrderBean>(orders, R.layout.recycler_view_order_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                OrderQueryBean.BodyBean.PayOrderBean payOrderBean = orders.get(position);
                TextView tvPaidTitle = (TextView) holder.findView(R.id.tv_paid_title);
                TextView tvOrderNo = (TextView) holder.findView(R.id.tv_out_trade_no);
                TextView tvOrderTime = (TextView) holder.findView(R.id.tv_order_time);
                TextView tvOrderName = (TextView) holder.findView(R.id.tv_order_name);
                TextView tvOrderAccount = (TextView) holder.findView(R.id.tv_order_number);
                TextView tvOrderType = (TextView) holder.findView(R.id.tv_order_type);
                TextView tvOrderPackage = (TextView) holder.findView(R.id.tv_order_package);
                TextView tvOrderPackageContext = (TextView) holder.findView(R.id.tv_order_package_content);
                TextView tvOrderAddress = (TextView) holder.findView(R.id.tv_order_address);
                LinearLayout llPayRoot = (LinearLayout) holder.findView(R.id.ll_pay_root);
                Button btContinuePay = (Button) holder.findView(R.id.bt_ontinue_pay);
                Button btDelete = (Button) holder.findView(R.id.bt_order_delete);
                tvPaidTitle.setText(payOrderBean.getPayState());
                tvOrderTime.setText(payOrderBean.getCreateTime());
                tvOrderNo.setText("订单号:" + payOrderBean.getOut_trade_no());
                tvOrderName.setText(payOrderBean.getCustomer());
                tvOrderAccount.setText(payOrderBean.getAccount());
                tvOrderType.setText(payOrderBean.getAccountType());
                tvOrderPackage.setText(payOrderBean.getProDescribe());
                tvOrderPackageContext.setText(payOrderBean.getOrderContext());
                tvOrderAddress.setText(payOrderBean.getAddress());
                // Only unpaid rows show the continue-pay and delete buttons; both branches set
                // visibility because recycled rows may keep an earlier state.
                if("未支付".equals(payOrderBean.getPayState())){
                    tvPaidTitle.setTextColor(getResources().getColor(R.color.color_unpay_text));
                    btContinuePay.setVisibility(View.VISIBLE);
                    btDelete.setVisibility(View.VISIBLE);
                }else {
                    btContinuePay.setVisibility(View.GONE);
                    btDelete.setVisibility(View.GONE);
                    tvPaidTitle.setTextColor(getResources().getColor(R.color.color_package_paid));
                }
                btContinuePay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 已有订单在请求支付时不重复发起
                        for(int i = 0;i < orders.size();i ++){
                            if(orders.get(i).getIsClick()){
                                return;
                            }
                        }
                        launchWechatPay(position);
                        // The mark is set after the request has been sent, so it blocks further
                        // taps until showMessage resets it.
                        orders.get(position).setIsClick(true);
                    }
                });
                btDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the adapter position captured when the row was bound, and it
                        // is sent back in showOrderResult.
                        deleteOrder(position);
                    }
                });

            }
        });
        orderRecyclerView.setAdapter(adapter);
    }

    private void deleteOrder(int position){
        // The sign is the MD5 of StringUtil.clientIdentifier followed by the current time, and the
        // same time string is sent with it so the two can be matched.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(new Date());
        String md5Sign = Utils.md5(StringUtil.clientIdentifier + format);
        String out_trade_no = orders.get(position).getOut_trade_no();
        // Recorded before the request so the reply can map the position back to this trade number.
        pendingDeletes.put(position, out_trade_no);
        presenter.deleteOrder(this,format,md5Sign, MyApplication.deviceId,out_trade_no,position);
    }

    private void launchWechatPay(int position){
        String out_trade_no = orders.get(position).getOut_trade_no();
        String price = orders.get(position).getTotalPrice() + "";
        // Keeps only the whole part of the price and appends ".00", e.g. a price printed as 128.5
        // becomes "128.00".
        price = price.split("\\.")[0]+".00";
        SimpleDateFormat formatFormatter = new SimpleDateFormat("yyyyMMdd");
        String todayTime = formatFormatter.format(new Date());
        // A new pay order number is made from a fixed prefix, today's date as yyyyMMdd and the
        // result of Utils.randomDigits(10).
        String payOrderNo = "6003030003" +todayTime+ Utils.randomDigits(10);
        String pay_good_remark = orders.get(position).getProDescribe();
        String areaCode = orders.get(position).getAreaCode();
        String payAttach = payOrderNo + "|" + "wwPay" + "|wap";
        String sign = null;
        // Key=value pairs for PayUtil.md5Sign; the same values are then sent in the query below
        // together with the resulting pay_sign.
        List<String> signs = new ArrayList<String>();
        signs.add("pay_order_no" + "=" + out_trade_no);
        signs.add("pay_goods_remark" + "=" + pay_good_remark);
        signs.add("pay_money" + "=" + price);
        signs.add("pay_attach" + "=" + payAttach);
        signs.add("pay_channel_id" + "=" + "wwPay");
        signs.add("pay_source" + "=" + "wap");
        signs.add("pay_area" +"="+areaCode);
        signs.add("pay_type"+"="+"WECHARTSAOMA");
        signs.add("yhbm"+"="+"NO_SELECT_WECHARTSAOMA");
        sign = PayUtil.md5Sign(signs, URLEncoder.encode("YOUR_PAY_KEY"));
        try {
            // Each value is URL-encoded and joined with keys in alphabetical order, and then the
            // whole query string is encoded once more, so & and = reach the presenter as %26 and
            // %3D.
            String encode = URLEncoder.encode("pay_area="+URLEncoder.encode(areaCode,"UTF-8") + "&pay_attach=" + URLEncoder.encode(payAttach,"UTF-8") + "&pay_channel_id="
                    + URLEncoder.encode("wwPay","UTF-8") + "&pay_goods_remark=" + URLEncoder.encode(pay_good_remark,"UTF-8") + "&pay_money="
                    + URLEncoder.encode(price,"UTF-8") + "&pay_order_no=" + URLEncoder.encode(out_trade_no,"UTF-8") + "&pay_source=" + URLEncoder.encode("wap","UTF-8")
                    + "&pay_type="+ URLEncoder.encode("WECHARTSAOMA","UTF-8") +"&yhbm=" +URLEncoder.encode("NO_SELECT_WECHARTSAOMA","UTF-8")+"&pay_sign="+URLEncoder.encode(sign,"UTF-8"),"UTF-8");
            //得到二维码
            presenter.getPayQrCode(this,encode);
            // Stores the encoded query in MyApplication.userCity, where other screens can read it.
            MyApplication.userCity = encode;
            NonGeneratedOrderBean order = new NonGeneratedOrderBean();
            order.setSetMealAmount(orders.get(position).getTotalPrice());
            order.setPay_order_no(out_trade_no);
            // Puts the order at the front of the shared MyApplication.orderList with its amount
            // and trade number.
            MyApplication.orderList.add(0,order);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the filter menu under the filter icon and makes dimLayout visible and clickable, so
     * touches behind the popup do not reach the list until dismissFilterPopup hides it again.
     */
    private void showFilterPopup(){
        View popView = LayoutInflater.from(this).inflate(R.layout.pwg_popuplayout, null);
        final PopupWindow popupWindow = new PopupWindow(MyApplication.app);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(selectPayIcon);
        TextView tvPopAll = (TextView) popView.findViewById(R.id.tv_popshow_all);
        TextView tvPopPaid = (TextView) popView.findViewById(R.id.tv_popshow_pay);
        TextView tvPopUnPaid = (TextView) popView.findViewById(R.id.tv_popshow_unpay);
        dimLayout.setVisibility(View.VISIBLE);
        dimLayout.setClickable(true);
        tvPopAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissFilterPopup(popupWindow);
                filterOrders("所有订单");
            }
        });
        tvPopPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissFilterPopup(popupWindow);
                filterOrders("已支付");
            }
        });
        tvPopUnPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissFilterPopup(popupWindow);
                filterOrders("未支付");
            }
        });
    }

    private void dismissFilterPopup(PopupWindow popupWindow){
        popupWindow.dismiss();
        dimLayout.setVisibility(View.GONE);
        dimLayout.setClickable(false);
    }

    /**
     * "所有订单" (all orders) copies every entry; any other value keeps only orders whose payState
     * equals it. Both use the reverse order of loadOrders, then refresh the adapter and the count.
     */
    private void filterOrders(String conditions){
        if(orders != null){
            orders.clear();
            if("所有订单".equals(conditions)){
                if(allOrders != null && allOrders.size() > 0){
                    for(int i = allOrders.size()-1;i>=0;i--){
                        orders.add(allOrders.get(i));
                    }
                }
            }else {
                if(allOrders != null && allOrders.size() > 0){
                    for(int i = allOrders.size()-1;i>=0;i--){
                        if(conditions.equals(allOrders.get(i).getPayState())){
                            orders.add(allOrders.get(i));
                        }
                    }
                }
            }
            // orders is the adapter's own list, so a refresh is enough to show the new rows.
            adapter.notifyDataSetChanged();
            orderCountText.setText(orders.size() + "单");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_back:
                finish();
                break;
            case R.id.iv_select_pay:
                showFilterPopup();
                break;
        }
    }

    @Override
    public void showMessage(boolean flag,String message) {
        // Clears the in-flight mark on every row, on success or failure, so continue-pay works
        // again.
        if(orders != null && orders.size() > 0){
            for(int i =0;i <orders.size();i ++){
                orders.get(i).setIsClick(false);
            }
        }
        if(flag){
            Intent intent = new Intent(this,PackagePayActivity.class);
            startActivity(intent);
        }else {
            ToastUtil.show("获取二维码失败");
        }
    }

    @Override
    public void showOrderResult(boolean flag,String message,int position) {
        // On success the removal is handed to Utils.postToMainThread, and on failure the server
        // message is shown as a toast.
        if(flag){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Removes the pending entry and uses its trade number to delete matching
                    // orders from allOrders and orders, so the deletion also holds when the filter
                    // is changed later.
                    String out_trade_no = pendingDeletes.remove(position);
                    Iterator<OrderQueryBean.BodyBean.PayOrderBean> iterator = allOrders.iterator();
                    while (iterator.hasNext()){
                        OrderQueryBean.BodyBean.PayOrderBean orderQueryBean = iterator.next();
                        if(orderQueryBean.getOut_trade_no().equals(out_trade_no)){
                            iterator.remove();
                        }
                    }
                    Iterator<OrderQueryBean.BodyBean.PayOrderBean> orderIterator = orders.iterator();
                    while (orderIterator.hasNext()){
                        if(orderIterator.next().getOut_trade_no().equals(out_trade_no)){
                            orderIterator.remove();
                        }
                    }
                    // Refreshes the rows and the count after both lists have changed, e.g. 4
                    // orders become "3单".
                    adapter.notifyDataSetChanged();
                    orderCountText.setText(orders.size() + "单");
                }
            });
        }else {
            ToastUtil.show(message);
        }
    }
}
