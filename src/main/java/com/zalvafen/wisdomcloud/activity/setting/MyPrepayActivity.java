/*
 * Shows the user's prepaid orders and lets them narrow the list to one day. onCreate asks the
 * presenter for orders by device id, then builds the date picker and an adapter over the orders
 * list. showPrePayOrder fills two lists: allOrders keeps every fetched order, and orders is the
 * displayed subset that the adapter and bind read by position. Picking a day rebuilds orders from
 * allOrders, so filtering never loses fetched data. The count label is refreshed with
 * orders.size() after each rebuild.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.CustomDatePicker.CustomDatePicker;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.person.MyPrePayOrderJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.MyPrePayOrderI;
import com.zalvafen.wisdomcloud.vip.MyPrePayOrderP;
import com.zalvafen.wisdomcloud.vip.MyPrePayOrderV;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.Glide;

public class MyPrepayActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, MyPrePayOrderV {

    ListView listView;
    TextView orderCountText;

    /**
     * onCreate passes this activity to it both as the context and as the MyPrePayOrderV view.
     */
    private MyPrePayOrderP presenter = new MyPrePayOrderI();
    private CustomDatePicker datePicker;
    private String currentDate;
    /**
     * Holds the date part, before the space, of the last choice. It starts as today and is passed
     * to datePicker.show so the picker opens on it.
     */
    private String selectedDate;
    private FinalListViewAdapter<MyPrePayOrderJavabean.Data> adapter;
    /**
     * This is the displayed subset. The adapter is built over this same list object, so it is
     * changed in place with clear and add, followed by notifyDataSetChanged, rather than replaced.
     */
    private ArrayList<MyPrePayOrderJavabean.Data> orders = new ArrayList<MyPrePayOrderJavabean.Data>();
    /**
     * Every order from the last successful fetch; the date filter reads from here.
     */
    private ArrayList<MyPrePayOrderJavabean.Data> allOrders = new ArrayList<MyPrePayOrderJavabean.Data>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_appointment_search);
        // Must follow setContentView so the bound views exist; listView is used further down in
        // this method.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        presenter.getPrePayOrder(this, MyApplication.deviceId);
        requestStoragePermission( );
        this.adapter = new FinalListViewAdapter<MyPrePayOrderJavabean.Data>(orders, R.layout.my_appointment_item, this);
        listView.setAdapter(adapter);
    }

    /**
     * Prepares the date picker. It formats now as yyyy-MM-dd HH:mm, keeps the date part as the
     * first selection, and passes now as the picker's upper bound after the fixed start.
     */
    private void requestStoragePermission( ) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        currentDate=simpleDateFormat.format(date);
        // split(" ")[0] keeps the date: for now formatted as "D 14:05" it gives "D".
        selectedDate=currentDate.split(" ")[0];
        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns a date-time string; only the part before the space is kept
                // and filtered on, so "D 00:00" filters on "D".
                selectedDate=time.split(" ")[0];
                filterOrdersByDate(selectedDate);
            }
        }, "2007-01-01 00:00", currentDate);
        datePicker.showSpecificTime( false);
        datePicker.setIsLoop( false);
        datePicker.setAnimEnabled(true);
        datePicker.showYearMonth(true);

    }

    /**
     * Both clickable views wired in the ViewBinder land here and are told apart by id: the back
     * icon closes the screen, and the other icon opens the picker at the last chosen day.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.iv_mainn_servicer:
                datePicker.show(selectedDate);
                break;
        }
    }

    @Override
    public void showPrePayOrder(final MyPrePayOrderJavabean data) {
        // A null result shows a toast and leaves both lists as they were.
        if (data == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // An errorCode of "0" marks success; any other code shows the server's message instead.
        if (data.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Both lists are cleared before refilling, so a repeated fetch replaces rather
                    // than appends. A new fetch also resets orders to the full list, which drops
                    // any earlier date filter.
                    orders.clear();
                    allOrders.clear();
                    if (data.getBody().getData() != null) {
                        allOrders.addAll(data.getBody().getData());
                        for (int i = 0; i < data.getBody().getData().size(); i++) {
                            orders.add(data.getBody().getData().get(i));
                        }
                        // Appending "" turns the count into text, because setText(int) would treat
                        // the number as a resource id.
                        orderCountText.setText(orders.size() + "");
                        adapter.notifyDataSetChanged();
                    } else ToastUtil.show("无可用的数据加载！");
                }
            });

        } else {
            ToastUtil.show(data.getMsg());
        }

    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {
        // bind is the adapter's callback for each row, and position indexes orders, the filtered
        // list, not allOrders.
        TextView orderText = (TextView) holder.findView(R.id.tv_my_appointment_text);
        TextView userText = (TextView) holder.findView(R.id.tv_my_appointment_user);
        TextView timeText = (TextView) holder.findView(R.id.tv_my_appointment_time);
        ImageView image = (ImageView) holder.findView(R.id.iv_my_appointment_image);
        // Types "G" and "T" set orderText from the order. Any other type clears the text.
        if (orders.get(position).getType().equals("G")) {
            orderText.setText(orders.get(position).getExt().getGdName());
        } else if (orders.get(position).getType().equals("T")) {
            orderText.setText(orders.get(position).getExt().getName());
        } else {
            orderText.setText("");
        }

        // Only the first image path is shown, appended to a fixed server base. With no paths the
        // ImageView is not touched.
        if (orders.get(position).getExt().getItem_imgs().size() > 0) {
            Glide.with(MyPrepayActivity.this)
                    .load("http://www.app-server.example:8899/surfingHigh/" + orders.get(position).getExt().getItem_imgs().get(0))
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err)
                    .into(image);
        }

        userText.setText("预约用户：" + orders.get(position).getTel());
        timeText.setText("预约时间：" + orders.get(position).getTradeTime());
    }

    /**
     * Keeps orders whose trade time falls inside the given day. For day D the window runs
     * from "D 00:00:00" to "D 23:59:59". Both ends are inclusive, so a trade at exactly 00:00:00
     * or 23:59:59 is kept. An order whose trade time fails to parse is skipped.
     */
    private void filterOrdersByDate(String today) {
        // The same pattern parses the window bounds and each order's tradeTime, so tradeTime must
        // carry seconds. A value like "D 10:30" has no seconds, fails to parse and is skipped.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startString = today + " 00:00:00";
        String endString = today + " 23:59:59";
        try {
            Date start = formatter.parse(startString);
            Date end = formatter.parse(endString);
            // orders is cleared only after both bounds parse; if either fails, the outer catch
            // leaves the current list and count unchanged.
            orders.clear();
            for (int i = 0; i < allOrders.size(); i++) {
                Date dateTime;
                try {
                    dateTime = formatter.parse(allOrders.get(i).getTradeTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                    continue;
                }
                if (end.getTime() >= dateTime.getTime() && dateTime.getTime() >= start.getTime()) {
                    orders.add(allOrders.get(i));
                }
            }
            // The count and list are refreshed even when nothing matched, so an empty day shows 0
            // and an empty list.
            orderCountText.setText(orders.size() + "");
            adapter.notifyDataSetChanged();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the MobclickAgent call in onPause so the analytics library can track the
        // time this screen is in front.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
