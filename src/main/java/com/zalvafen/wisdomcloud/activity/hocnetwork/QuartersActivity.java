/*
 * Shows a two-column grid of house floor plans, which the user can narrow with area and room-count
 * choices in a right-side drawer. onCreate binds the views, creates the lists and the presenter,
 * requests the house list, and then sets up the grid and the drawer listeners. Data parsed in
 * onQuartersFailed fills allHouses, the unfiltered copy, and displayedHouses, the list the adapter
 * draws. The sure button rebuilds displayedHouses from allHouses through collectCheckedGroups,
 * matchHouses and mergeMatches, and cancel restores it. Tapping a plan image asks the presenter to
 * load that plan, and onQuartersLoaded then opens one of two screens.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenter;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenterImpl;
import com.zalvafen.wisdomcloud.presenter.QuartersPresenter;
import com.zalvafen.wisdomcloud.presenter.QuartersPresenterImpl;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.DetailHoseView;
import com.zalvafen.wisdomcloud.view.QuartersView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import com.bumptech.glide.Glide;

/**
 * Acts as its own click listener for the drawer radios, as BasicAdapter's listener for row
 * binding, and as the view for both presenters, so events and results all arrive in this class's
 * callbacks.
 */
public class QuartersActivity extends BaseActivity implements View.OnClickListener,BasicAdapter.AdapterListener, DetailHoseView,QuartersView {


    /**
     * These fields are filled by the ViewBinder during ButterKnife.bind and nulled by its unbind.
     * They are package-private so that binder, which is in the same package, can assign them.
     */
    Button uploadButton;
    RecyclerView recyclerView;
    TextView cityText;
    TextView titleText;
    DrawerLayout drawerLayout;
    LinearLayout unselectLayout;
    LinearLayout footLayout;
    TextView nameText;
    VideoView videoView;
    // ------------关于侧拉Drawayout的筛选----------------------------

    RadioButton quartersUnlimitedButton;
    RadioButton quartersFiftyButton;
    RadioButton quartersEightyButton;
    RadioButton quartersHundredButton;
    RadioButton quartersHundredFortyButton;

    RadioButton apartmentUnlimitedButton;
    RadioButton apartmentOneButton;
    RadioButton apartmentTwoButton;
    RadioButton apartmentThreeButton;
    RadioButton apartmentFourButton;
    RadioButton apartmentFiveButton;
    RadioButton apartmentSixButton;

    RadioButton cancelButton;

    RadioButton sureButton;

    /**
     * Draws displayedHouses by reference. Every change to that list must therefore be followed by
     * notifyDataSetChanged, or bind may read positions that no longer exist.
     */
    private BasicAdapter<SearchBean.AllHouseBean> adapter;
    private int maxArea;
    private int minArea;
    private String roomFilter;
    /**
     * Holds the rows the grid shows. The adapter holds this same list, so it is cleared and
     * refilled in place and never replaced.
     */
    private ArrayList<SearchBean.AllHouseBean> displayedHouses;
    /**
     * Holds the unfiltered houses from the last load. The filters only read this list, and cancel
     * copies it back into displayedHouses.
     */
    private ArrayList<SearchBean.AllHouseBean> allHouses;
    private QuartersPresenter presenter;
    /**
     * Maps each drawer RadioGroup that has a checked button to the child index of that button. It
     * is rebuilt on every press of sure.
     */
    private HashMap<RadioGroup,Integer> checkedIndexes;
    /**
     * collectCheckedGroups sets this to checkedIndexes.keySet(), which is a live view of the map,
     * so clearing either one empties both.
     */
    private Set<RadioGroup> checkedGroups;
    /**
     * Holds the houses that pass the chosen room count. matchHouses fills it, mergeMatches
     * combines it with areaFilteredHouse, and applyFilters clears both lists first.
     */
    private ArrayList<SearchBean.AllHouseBean> roomFilteredHouse;
    private RadioGroup areaGroup1,areaGroup2, areaGroup3,areaGroup4,areaGroup5;
    private RadioButton quartersUnlimitedRadio,quartersFiftyRadio,quartersEightyRadio,quartersHundredRadio,quartersHundredFortyRadio;
    private RadioButton apartmentUnlimitedRadio,apartmentOneRadio,apartmentTwoRadio,apartmentThreeRadio,apartmentFourRadio,apartmentFiveRadio,apartmentSixRadio;
    private RadioButton cancelRadio,sureRadio;
    private ArrayList<SearchBean.AllHouseBean> areaFilteredHouse;
    /**
     * These flags become true once an area group, or a room group, is seen checked. They return to
     * false only on cancel, so a choice read by an earlier sure press still counts in
     * mergeMatches.
     */
    private boolean areaFilterSet=false;
    private boolean roomFilterSet =false;
    private DetailHosePresenter detailPresenter = new DetailHosePresenterImpl();


    /**
     * The order of these calls matters. ButterKnife.bind must run before videoView is used.
     * requestStoragePermission must create the lists and the presenter before initLists calls the
     * presenter and before requestLocationPermission hands displayedHouses to the adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarters);
        ButterKnife.bind(this);
        // 若开启语音播放，则播放对应语音
        if (MyApplication.isMedioOpen) copyAssetAndPlay(videoView, "shuaixuan.m4a");
        requestStoragePermission();
        initLists();
        requestLocationPermission();
        detailPresenter.loadPlanEquipment(this, MyApplication.deviceId);
        detailPresenter.loadDeviceTypes(this, MyApplication.deviceId);
    }

    /**
     * Creates the empty lists, the checked-index map and the quarters presenter, none of which are
     * set at declaration, so it must run before any other setup step touches them.
     */
    private void requestStoragePermission()  {
        checkedIndexes=new HashMap<>();
        roomFilteredHouse=new ArrayList<>();
        areaFilteredHouse =new ArrayList<>();
        displayedHouses=new ArrayList<>();
        allHouses=new ArrayList<>();
        presenter = new QuartersPresenterImpl();
    }

    /**
     * If MyApplication.phone is non-empty, searches using MyApplication.selectedIndex as text
     * together with phone. Otherwise it runs the fallback: switch the audio clip, show the foot
     * and unselect layouts, and search with the fixed arguments "448" and "标准户型图".
     * onQuartersFailed runs the same fallback when a load returns no houses.
     */
    private void initLists() {
        if (!TextUtils.isEmpty(MyApplication.phone)) {
            presenter.searchQuarters(QuartersActivity.this, "" + MyApplication.selectedIndex, MyApplication.phone);
        } else {
            // Stops the clip that onCreate may have started, so it does not play alongside
            // nohouse.m4a.
            videoView.stopPlayback();
            copyAssetAndPlay(videoView, "nohouse.m4a");
            footLayout.setVisibility(View.VISIBLE);
            unselectLayout.setVisibility(View.VISIBLE);
            nameText.setText(MyApplication.phone);
            presenter.searchQuarters(this, "448", "标准户型图");
        }
    }

    /**
     * Finishes setup once the lists exist. It registers the activity in
     * MyApplication.activityStack, fills the city and title texts, and attaches a vertical
     * two-column grid whose adapter calls back into bind. It then looks up the drawer groups and
     * buttons and routes the buttons' clicks to onClick rather than onViewClicked.
     */
    private void requestLocationPermission() {
        MyApplication.activityStack.add(this);
        // districtCode is preferred; cityName is used only when districtCode is null or empty.
        if (!TextUtils.isEmpty(MyApplication.districtCode))
            cityText.setText("定位城市:" + MyApplication.districtCode);
        else
            cityText.setText("所在城市:" + MyApplication.cityName);
        if (!TextUtils.isEmpty(MyApplication.phone))
            titleText.setText(MyApplication.phone);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2,   GridLayoutManager.VERTICAL, false));
        adapter=new BasicAdapter<>(displayedHouses, R.layout.recyclerview_quarters_item, this);
        recyclerView.setAdapter(adapter);
        // Groups 1 and 2 are treated as area choices and groups 3 to 5 as room choices, both in
        // collectCheckedGroups and in matchHouses.
        areaGroup1 =(RadioGroup)drawerLayout.findViewById(R.id.radiogroup_area1);
        areaGroup2 =(RadioGroup)drawerLayout.findViewById(R.id.radiogroup_area2);
        areaGroup3 =(RadioGroup)drawerLayout.findViewById(R.id.radiogroup_area3);
        areaGroup4 =(RadioGroup)drawerLayout.findViewById(R.id.radiogroup_area4);
        areaGroup5 =(RadioGroup)drawerLayout.findViewById(R.id.radiogroup_area5);
        quartersUnlimitedRadio=(RadioButton)drawerLayout.findViewById(R.id.radiobutton_quarters_unlimited);
        quartersFiftyRadio=(RadioButton)drawerLayout.findViewById(R.id.radiobutton_quarters_fifty);
        quartersEightyRadio=(RadioButton)drawerLayout.findViewById(R.id.radiobutton_quarters_eighty);
        quartersHundredRadio=(RadioButton)drawerLayout.findViewById(R.id.radiobutton_quarters_hundred);
        quartersHundredFortyRadio=(RadioButton)drawerLayout.findViewById(R.id.radiobutton_quarters_hundred_forty);
        apartmentUnlimitedRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_apartment_unlimited);
        apartmentOneRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_apartment_one);
        apartmentTwoRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_apartment_two);
        apartmentThreeRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_apartment_three);
        apartmentFourRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_apartment_four);
        apartmentFiveRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_apartment_five);
        apartmentSixRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_apartment_six);
        cancelRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_quarters_cancel);
        sureRadio =(RadioButton)drawerLayout.findViewById(R.id.radiobutton_quarters_sure);


        // -------打开Drawayout之后侧拉筛选------------
        quartersUnlimitedRadio.setOnClickListener(this);
        quartersFiftyRadio.setOnClickListener(this);
        quartersEightyRadio.setOnClickListener(this);
        quartersHundredRadio.setOnClickListener(this);
        quartersHundredFortyRadio.setOnClickListener(this);
        apartmentUnlimitedRadio.setOnClickListener(this);
        apartmentOneRadio.setOnClickListener(this);
        apartmentTwoRadio.setOnClickListener(this);
        apartmentThreeRadio.setOnClickListener(this);
        apartmentFourRadio.setOnClickListener(this);
        apartmentFiveRadio.setOnClickListener(this);
        apartmentSixRadio.setOnClickListener(this);
        cancelRadio.setOnClickListener(this);
        sureRadio.setOnClickListener(this);
    }

    /**
     * Target of the three click bindings set up by the ViewBinder; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_upload:
                startActivity(new Intent(this,UploadActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_screen: // 侧拉按钮
                // Gravity.RIGHT opens the drawer attached to the right edge. DrawerLayout throws
                // if the layout has no drawer with that gravity.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * BasicAdapter calls this for each row; position indexes displayedHouses.
     */
    @Override
    public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
        final SearchBean.AllHouseBean house=displayedHouses.get(position);
        RelativeLayout relativeLayout=(RelativeLayout)holder.findView(R.id.rl_root);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_quarters_icon);
        TextView specName = (TextView) holder.findView(R.id.tv_quarters_size);
        TextView gridName = (TextView) holder.findView(R.id.tv_quarters_name);
        // The area is cast to int, which truncates it; for example, 89.7 shows as 89平方米.
        specName.setText(displayedHouses.get(position).getSpecName() + "(" + (int) displayedHouses.get(position).getSrcArea() + "平方米)");
        gridName.setText(house.getCommName());
        // Even positions form the left column of the two-column grid and get a 15 px right margin;
        // odd positions get a 15 px left margin, so position 3 gets (15,30,0,0). Both branches set
        // all four margins, so a recycled row never keeps the other column's values.
        int flag=position%2;
        if(flag==0){
            ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams)relativeLayout.getLayoutParams();
            layoutParams.setMargins(0,30,15,0);
            relativeLayout.requestLayout();
        }
        if(flag==1){
            ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams)relativeLayout.getLayoutParams();
            layoutParams.setMargins(15,30,0,0);
            relativeLayout.requestLayout();
        }
        //*****显示户型图
        Glide.with(this)
                .load(house.getPics())
                .placeholder(R.mipmap.img_loading)
                .error(R.mipmap.img_load_err)
                .into(imageView);
        // Each bind replaces this listener, so a recycled image always loads the house it
        // currently shows. The presenter receives the same ObsPlanId that is stored in
        // MyApplication.avatarUrl.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.avatarUrl = house.getObsPlanId(); // 记录ObsPlanID
                presenter.loadWifiFloorplan(QuartersActivity.this, house, MyApplication.avatarUrl);
            }
        });
    }

    /**
     * A choice in the drawer only changes the radio checks; nothing is filtered until sure is
     * pressed. Each case clears the sibling groups it names, so a leftover check in those groups
     * is not read by collectCheckedGroups.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.radiobutton_quarters_unlimited: // 面积不限按钮
                areaGroup2.clearCheck();
                maxArea= Integer.MAX_VALUE;
                minArea=0;
                break;
            case R.id.radiobutton_quarters_fifty: // 60平米及以下按钮
                maxArea=60;
                minArea=0;
                areaGroup2.clearCheck();
                break;
            case R.id.radiobutton_quarters_eighty: // 60-110平米
                maxArea=111;
                minArea=59;
                areaGroup2.clearCheck();
                break;
            case R.id.radiobutton_quarters_hundred: // 110-140平米
                maxArea=141;
                minArea=109;
                areaGroup1.clearCheck();
                break;
            case R.id.radiobutton_quarters_hundred_forty: // 140平米以上
                maxArea=10000;
                minArea=140;
                areaGroup1.clearCheck();
                break;

            case R.id.radiobutton_apartment_unlimited: // 室个数不限按钮
                roomFilter="室";
                areaGroup4.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_one: // 一室按钮
                roomFilter="1室";
                areaGroup4.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_two: // 两室按钮
                roomFilter="2室";
                areaGroup4.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_three: // 三室按钮
                roomFilter="3室";
                areaGroup3.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_four: // 四室按钮
                roomFilter="4室";
                areaGroup3.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_five: // 别墅型按钮
                roomFilter="5室";
                areaGroup3.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_six: // 院落型按钮
                roomFilter="6室";
                areaGroup3.clearCheck();
                areaGroup4.clearCheck();
                break;
            // Clears all five groups and both flags, then shows allHouses again without running
            // any filter.
            case R.id.radiobutton_quarters_cancel: // 取消按钮
                areaGroup1.clearCheck();
                areaGroup2.clearCheck();
                areaGroup3.clearCheck();
                areaGroup4.clearCheck();
                areaGroup5.clearCheck();
                roomFilterSet=false;
                areaFilterSet=false;
                minArea=0;
                maxArea= Integer.MAX_VALUE;
                roomFilter="室";
                resetHouses();
                drawerLayout.closeDrawers();
                break;
            // Closes the drawer, then rebuilds displayedHouses from whatever checks are current.
            case R.id.radiobutton_quarters_sure: // 确定按钮
                drawerLayout.closeDrawers();
                applyFilters();
                break;
        }
    }

    /**
     * Refills displayedHouses with allHouses in their original order.
     */
    private void resetHouses() {
        displayedHouses.clear();
        displayedHouses.addAll(allHouses);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the shown list and both intermediate lists, then runs collectCheckedGroups, which
     * fills displayedHouses through matchHouses and mergeMatches. It falls back to all houses only
     * when no group is checked, so a choice that matches nothing leaves the grid empty.
     */
    private void applyFilters() {
        displayedHouses.clear();
        areaFilteredHouse.clear();
        roomFilteredHouse.clear();
        collectCheckedGroups();
        if (checkedIndexes.isEmpty())
            displayedHouses.addAll(allHouses);
        adapter.notifyDataSetChanged();
    }

    /**
     * Records, for each of the five groups, the index of its first checked child. It sets
     * areaFilterSet for groups 1 and 2 and roomFilterSet for groups 3 to 5. Every child is cast to
     * RadioButton, so the groups must hold only radio buttons.
     */
    private void collectCheckedGroups() {
        // 要先清除HashMap、Set里的内容再进行操作，避免上次操作的结果影响
        if(checkedIndexes!=null&&checkedIndexes.size()>0)
            checkedIndexes.clear();
        if(checkedGroups!=null&&checkedGroups.size()>0)
            checkedGroups.clear();
        if (areaGroup1!=null){
            for(int i=0;i< areaGroup1.getChildCount();i++){
                RadioButton radioButton=(RadioButton) areaGroup1.getChildAt(i);
                if(radioButton.isChecked()) {
                    checkedIndexes.put(areaGroup1,i);
                    areaFilterSet=true;
                    break;
                }
            }
        }
        if (areaGroup2!=null){
            for(int i=0;i< areaGroup2.getChildCount();i++){
                RadioButton radioButton=(RadioButton) areaGroup2.getChildAt(i);
                if(radioButton.isChecked()) {
                    checkedIndexes.put(areaGroup2,i);
                    areaFilterSet=true;
                    break;
                }
            }
        }
        if (areaGroup3!=null){
            for(int i=0;i< areaGroup3.getChildCount();i++){
                RadioButton radioButton=(RadioButton) areaGroup3.getChildAt(i);
                if(radioButton.isChecked()) {
                    checkedIndexes.put(areaGroup3,i);
                    roomFilterSet=true;
                    break;
                }
            }
        }
        if (areaGroup4!=null){
            for(int i=0;i< areaGroup4.getChildCount();i++){
                RadioButton radioButton=(RadioButton) areaGroup4.getChildAt(i);
                if(radioButton.isChecked()) {
                    checkedIndexes.put(areaGroup4,i);
                    roomFilterSet=true;
                    break;
                }
            }
        }
        if (areaGroup5!=null){
            for(int i=0;i< areaGroup5.getChildCount();i++){
                RadioButton radioButton=(RadioButton) areaGroup5.getChildAt(i);
                if(radioButton.isChecked()) {
                    checkedIndexes.put(areaGroup5,i);
                    roomFilterSet=true;
                    break;
                }
            }
        }
        // keySet() never returns null, so matchHouses always runs. With no checks it adds nothing.
        checkedGroups=checkedIndexes.keySet();
        if(checkedGroups!=null)
            matchHouses();
    }

    /**
     * For each checked group, reads the text of the checked button and tests it against every
     * house in allHouses. Area groups add matches to areaFilteredHouse by truncated area, and room
     * groups add matches to roomFilteredHouse by spec name. The two lists are then handed to
     * mergeMatches.
     */
    private void matchHouses() {
        for (RadioGroup radioGroup:checkedGroups){
            int checkedId=checkedIndexes.get(radioGroup);// 当前RadioGroup里选中项的索引
            // 拿到RadioGroup里被选中的项
            RadioButton radioButton=(RadioButton)radioGroup.getChildAt(checkedId);
            String filterText=radioButton.getText().toString();
            for (SearchBean.AllHouseBean house : allHouses){
                int houseArea=(int)house.getSrcArea();
                // When the text contains 不限 and areaGroup1 has no check, this pass stops at the
                // first house.
                if(filterText.contains("不限")&&!checkedGroups.contains(areaGroup1))
                    break;
                /**
                 *  @注意* areaGroup1含有一个面积不限按钮,areaGroup3含有一个室个数不限按钮
                 */
                if(radioGroup == areaGroup1 || radioGroup == areaGroup2){
                    // The ranges apply to the truncated area. 不限 takes any area above 0, 60㎡及以下 up
                    // to 60, 60-110㎡ from 61 to 110, 110-140㎡ from 111 to 140, and 140㎡以上 above
                    // 140. For example, 110.9 truncates to 110 and so falls in 60-110㎡.
                    if(filterText.contains("不限")&&houseArea>0)
                        areaFilteredHouse.add(house);
                    else if(filterText.contains("60㎡及以下")&&houseArea<=60)
                        areaFilteredHouse.add(house);
                    else if(filterText.contains("60-110㎡")){
                        if(houseArea>60&&houseArea<111)
                            areaFilteredHouse.add(house);
                    }
                    else if(filterText.contains("110-140㎡")&&houseArea>110&&houseArea<141){
                        areaFilteredHouse.add(house);
                    }
                    else if(filterText.contains("140㎡以上")&&houseArea>140){
                        areaFilteredHouse.add(house);
                    }
                }
            }
            for (SearchBean.AllHouseBean house : allHouses){
                String houseType=house.getSpecName();
                // Same early exit as the area pass, keyed on areaGroup3 instead.
                if(filterText.contains("不限")&&!checkedGroups.contains(areaGroup3))
                    break;
                /**
                 *  @注意* areaGroup1含有一个面积不限按钮,areaGroup3含有一个室个数不限按钮
                 */
                if(radioGroup == areaGroup3 || radioGroup == areaGroup4 || radioGroup == areaGroup5){
                    // 不限 takes every house. 一 requires the spec name to equal 1室 exactly, while
                    // the other choices only require it to contain their room text; so a spec of
                    // 2室1厅 matches 两, but 1室1厅 does not match 一. 别墅型 covers 5 to 7 rooms, and 院落型
                    // covers 8 or 9.
                    if(filterText.contains("不限"))
                        roomFilteredHouse.add(house);
                    else if(filterText.contains("一")&&houseType.equals("1室"))
                        roomFilteredHouse.add(house);
                    else if(filterText.contains("两")&&houseType.contains("2室"))
                        roomFilteredHouse.add(house);
                    else if(filterText.contains("三")&&houseType.contains("3室"))
                        roomFilteredHouse.add(house);
                    else if(filterText.contains("四")&&houseType.contains("4室"))
                        roomFilteredHouse.add(house);
                    else if(filterText.contains("别墅型")&&(houseType.contains("5室")
                            ||houseType.contains("6室")||houseType.contains("7室")))
                        roomFilteredHouse.add(house);
                    else if(filterText.contains("院落型")&&(houseType.contains("8室")||houseType.contains("9室")))
                        roomFilteredHouse.add(house);
                }
            }
        }
        // The longer list is passed first, and the room list goes first on a tie. For example, 5
        // area matches and 3 room matches give mergeMatches(area, room). If both lists are empty,
        // nothing is added.
        if(roomFilteredHouse.size()>0||areaFilteredHouse.size()>0) {
            if (areaFilteredHouse.size() > roomFilteredHouse.size())
                mergeMatches(areaFilteredHouse, roomFilteredHouse);
            else
                mergeMatches(roomFilteredHouse, areaFilteredHouse);
        }
    }

    /**
     * Walks allHouses in order and adds a house when houseOne has an entry with the same area and
     * spec name and, if houseTwo is non-empty, houseTwo has one too. Entries are compared by
     * value, not identity. Example: the area matches are A(55,2室) and B(58,1室), and the room
     * matches are A and C(90,2室). The tie passes the room list first; A is in both lists and is
     * added, while B and C are not.
     */
    private void mergeMatches(ArrayList<SearchBean.AllHouseBean> houseOne,
                              ArrayList<SearchBean.AllHouseBean> houseTwo) {
        outer:
        for (SearchBean.AllHouseBean h : allHouses){
            double areaOne=h.getSrcArea();
            String specNameOne=h.getSpecName();
            if(houseOne!=null&&houseOne.size()>0){// 第一层判断，将面积和室个数一样的房屋拿出来
                for (SearchBean.AllHouseBean house : houseOne){
                    double areaTwo=house.getSrcArea();
                    String specNameTwo=house.getSpecName();
                    if(areaOne==areaTwo&&specNameOne.equals(specNameTwo)){
                        // 第二层判断，从面积一样的房屋中，如果室个数与筛选条件一样，则是要筛选得到的房屋
                        if(houseTwo.size()>0){// 如果两个房屋集合的个数都大于0，说明面积和室个数都筛选了，或者筛选项条件相同
                            for (SearchBean.AllHouseBean house2 : houseTwo){
                                double areaTree=house2.getSrcArea();
                                String specNameTree=house2.getSpecName();
                                if(areaOne==areaTree&&specNameOne.equals(specNameTree)){
                                    displayedHouses.add(h);
                                    // 匹配成功后直接处理下一个房屋
                                    continue outer;}
                            }
                        }else {// 只有室个数或者有面积条件，若两个筛选条件都存在，则不添加
                            // When houseTwo is empty, a house is kept only if the two flags are
                            // not both set. So if area and room were both chosen but one of them
                            // matched nothing, the result is empty.
                            if(areaFilterSet&&roomFilterSet){
                                // 如果两个筛选条件都存在，则表示用户已经选择了面积和室个数
                            }else {// 如果两个筛选条件不同时存在,则面积和室个数一样的房屋都是要选取的
                                displayedHouses.add(h);
                                continue outer;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When b is true, stores house and s in MyApplication, saves s under applationWifi if it is
     * non-empty, and opens ColligateSzActivity or ColligateActivity depending on the city code.
     * When b is false, s is shown as a toast.
     */
    @Override
    public void onQuartersLoaded(boolean b, String s, SearchBean.AllHouseBean house) {
        if (b) {
            // Appending "" turns cityCode into text whatever its type, so a null becomes "null"
            // and does not match.
            if ("755".equals(MyApplication.cityCode + ""))
                startActivity(new Intent(QuartersActivity.this, ColligateSzActivity.class));
            else
                startActivity(new Intent(QuartersActivity.this, ColligateActivity.class));
            MyApplication.houseSearchResult = house;
            MyApplication.nickname = s;
            // commit() writes the preferences synchronously, unlike apply().
            if (!TextUtils.isEmpty(MyApplication.nickname)) // 保存Wi-Fi信息
                getSharedPreferences("config", MODE_PRIVATE)
                        .edit().putString("applationWifi", MyApplication.nickname).commit();
        } else
            ToastUtil.show(s);
    }

    /**
     * When b is true, s is parsed as SearchBean JSON and its houses are appended to both
     * displayedHouses and allHouses; neither list is cleared first.
     */
    @Override
    public void onQuartersFailed(boolean b, String s) {
        if(b){
            SearchBean houses = GsonUtil.fromJson(s,SearchBean.class);
            List<SearchBean.AllHouseBean> allHouse = houses.getAllHouse();
            displayedHouses.addAll(allHouse);
            allHouses.addAll(allHouse);
            if(displayedHouses.size()>0){
                // The Handler is created inside the runnable posted to the main thread, so it
                // binds to the main looper. The delayed refresh and the fallback both run there.
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {// 延迟100ms刷新数据
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        },100);
                    }
                });
            }else{ // 没有户型图时显示标准户型图
                // An empty result runs the same fallback as the else branch of initLists, on the
                // main thread after 100 ms.
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoView.stopPlayback();
                                copyAssetAndPlay(videoView, "nohouse.m4a");
                                footLayout.setVisibility(View.VISIBLE);
                                unselectLayout.setVisibility(View.VISIBLE);
                                nameText.setText(MyApplication.phone);
                                presenter.searchQuarters(QuartersActivity.this,"448", "标准户型图");
                            }
                        }, 100);
                    }
                });
            }
        }

    }
    /**
     * Restarts videoView's playback when the user comes back to this screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (videoView != null) videoView.start();
        // 若小区名和搜索结果的json为空，则从本地配置中恢复
        if (TextUtils.isEmpty(MyApplication.email))
            MyApplication.email = getSharedPreferences("config", MODE_PRIVATE).getString("appLationSearchJson", MyApplication.email);
        // As with email above, the current value is passed as the default, so a missing key leaves
        // the field unchanged.
        if (TextUtils.isEmpty(MyApplication.phone))
            MyApplication.phone = getSharedPreferences("config", MODE_PRIVATE).getString("applationcommName", MyApplication.phone);
    }

    /**
     * Together with onPause, reports this screen's session to the analytics agent. Both overrides
     * must call super, as Android requires.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * No action; failures reported here are ignored.
     */
    @Override
    public void onHouseFailed(boolean b, String s) {

    }

    /**
     * Caches the device type equipment JSON under a key prefixed with deviceId, the key the
     * planning screens read it back under. An empty result is kept in memory but not persisted.
     */
    @Override
    public void onHouseLoaded(boolean b,String typeJson) {
        if(b){
            MyApplication.cardNo=typeJson;
            if(!TextUtils.isEmpty(MyApplication.cardNo))
                getSharedPreferences("config", MODE_PRIVATE)
                        .edit().putString(MyApplication.deviceId+"applationDeviceTypeEquipmentJson", MyApplication.cardNo).commit();
        }
    }

    /**
     * This callback and the next two do nothing on this screen.
     */
    @Override
    public void onHouseStatusChanged(boolean b, String s) {

    }

    @Override
    public void onHouseUpdated(boolean b, String s) {

    }

    @Override
    public void onHouseDeleted(boolean b, String s) {

    }

    @Override
    public void onHouseSaved(boolean b,String typeJson) {
        // Works like onHouseLoaded, but for the device type package JSON.
        if(b){
            MyApplication.orderNo=typeJson;
            if(!TextUtils.isEmpty(MyApplication.orderNo))
                getSharedPreferences("config", MODE_PRIVATE).edit()
                        .putString(MyApplication.deviceId+"applationDeviecTypePackageJson", MyApplication.orderNo).commit();
        }
    }
}
