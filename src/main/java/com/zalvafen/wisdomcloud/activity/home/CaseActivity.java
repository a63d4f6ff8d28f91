/*
 * Shows a list of cases loaded through the presenter, lets the user narrow it by area and house
 * type from a side drawer, and opens a tapped case in CaseWebActivity. allCases holds every case
 * from the last successful load. filteredCases is the subset the adapter shows, and bind and the
 * item click handler index it by position. Drawer buttons only record codes in areaFilter and
 * houseTypeFilter; the sure button rebuilds filteredCases from allCases with those codes, and
 * cancel resets them to "0" and restores the full list. The adapter must be set up before the load
 * is requested, because onCaseList refreshes it.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.person.CaselistBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.CaselistI;
import com.zalvafen.wisdomcloud.vip.CaselistP;
import com.zalvafen.wisdomcloud.vip.CaselistV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

//案例库
public class CaseActivity extends BaseActivity implements View.OnClickListener, FinalListViewAdapter.AdapterListener, CaselistV {
    /**
     * Set by ButterKnife.bind in onCreate and set to null again by the binder's unbind.
     */
    ListView caseListView;
    DrawerLayout drawerLayout;
    LinearLayout unselectLayout;
    LinearLayout footLayout;
    TextView nameText;
    TextView titleText;
    RadioButton quartersUnlimitedRadio;
    RadioButton quartersFiftyRadio;
    RadioButton quartersEightyRadio;
    RadioButton quartersHundredRadio;
    RadioButton quartersHundredFortyRadio;
    RadioButton apartmentUnlimitedRadio;
    RadioButton apartmentOneRadio;
    RadioButton apartmentTwoRadio;
    RadioButton apartmentThreeRadio;
    RadioButton apartmentFourRadio;
    RadioButton apartmentFiveRadio;
    RadioButton apartmentSixRadio;
    RadioButton cancelRadioButton;
    RadioButton sureRadioButton;
    private FinalListViewAdapter<CaselistBean.Data> caseAdapter;
    private CaselistP presenter = new CaselistI();
    /**
     * Master copy, replaced on each successful load; the filter methods read it but never change
     * it.
     */
    private ArrayList<CaselistBean.Data> allCases = new ArrayList<>();
    /**
     * Changed only in place (clear, addAll, add), so the list object given to the adapter stays
     * the same one.
     */
    private ArrayList<CaselistBean.Data> filteredCases = new ArrayList<>();
    private RadioGroup areaGroup1;
    private RadioGroup areaGroup2;
    private RadioGroup areaGroup3;
    private RadioGroup areaGroup4;
    private RadioGroup areaGroup5;
    /**
     * Second references to the drawer buttons, found through drawerLayout in
     * requestStoragePermission; these are the ones registered with this activity's onClick.
     */
    private RadioButton quartersUnlimitedButton;
    private RadioButton quartersFiftyButton;
    private RadioButton quartersEightyButton;
    private RadioButton quartersHundredButton;
    private RadioButton quartersHundredFortyButton;
    private RadioButton apartmentUnlimitedButton;
    private RadioButton apartmentOneButton;
    private RadioButton apartmentTwoButton;
    private RadioButton apartmentThreeButton;
    private RadioButton apartmentFourButton;
    private RadioButton apartmentFiveButton;
    private RadioButton apartmentSixButton;
    private RadioButton quartersCancelButton;
    private RadioButton quartersSureButton;
    /**
     * Codes are compared as strings against each case's getArea and getHouseType, and "0" means no
     * restriction. Area codes 1 to 4 come from the fifty, eighty, hundred and hundred-forty
     * buttons; house type codes 1 to 6 come from the apartment buttons.
     */
    private String areaFilter = "0";
    private String houseTypeFilter = "0";
    private boolean areaSelected = false, houseTypeSelected = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the binder finds every view by id in it.
        setContentView(R.layout.home_case);
        ButterKnife.bind(this);

        titleText.setText("案例库");
        // Builds the adapter and the drawer wiring before the load request, so onCaseList finds
        // caseAdapter already set.
        requestStoragePermission();
        // Requests the list with two empty strings and the device id, with this activity passed as
        // the view; the loaded data is handled in onCaseList.
        presenter.getCaseList(this, "", "", MyApplication.deviceId);
    }

    /**
     * Registers this activity in MyApplication.activityStack and attaches the adapter and item
     * click handler to the list. It also looks up the drawer's radio groups and buttons and makes
     * this activity their click listener.
     */
    private void requestStoragePermission() {
        MyApplication.activityStack.add(this);

        // The adapter gets filteredCases and a row layout, and this activity is passed as the
        // AdapterListener whose bind fills each row.
        caseAdapter = new FinalListViewAdapter<>(filteredCases, R.layout.home_case_item, this);
        caseListView.setAdapter(caseAdapter);
        caseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Intent intent = new Intent(CaseActivity.this, CaseWebActivity.class);
                // position indexes filteredCases, so the opened case matches the row shown even
                // while a filter is active. CaseWebActivity reads the NAME and URL extras.
                intent.putExtra("NAME", filteredCases.get(position).getName());
                intent.putExtra("URL", filteredCases.get(position).getCaseUrl());
                startActivity(intent);
            }
        });

        // The filter buttons are spread over these five groups, so onClick clears groups by hand
        // to keep a single checked choice per category across them.
        areaGroup1 = (RadioGroup) drawerLayout.findViewById(R.id.radiogroup_area1);
        areaGroup2 = (RadioGroup) drawerLayout.findViewById(R.id.radiogroup_area2);
        areaGroup3 = (RadioGroup) drawerLayout.findViewById(R.id.radiogroup_area3);
        areaGroup4 = (RadioGroup) drawerLayout.findViewById(R.id.radiogroup_area4);
        areaGroup5 = (RadioGroup) drawerLayout.findViewById(R.id.radiogroup_area5);
        quartersUnlimitedButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_quarters_unlimited);
        quartersFiftyButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_quarters_fifty);
        quartersEightyButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_quarters_eighty);
        quartersHundredButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_quarters_hundred);
        quartersHundredFortyButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_quarters_hundred_forty);
        apartmentUnlimitedButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_apartment_unlimited);
        apartmentOneButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_apartment_one);
        apartmentTwoButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_apartment_two);
        apartmentThreeButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_apartment_three);
        apartmentFourButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_apartment_four);
        apartmentFiveButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_apartment_five);
        apartmentSixButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_apartment_six);
        quartersCancelButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_quarters_cancel);
        quartersSureButton = (RadioButton) drawerLayout.findViewById(R.id.radiobutton_quarters_sure);

        // All fourteen drawer buttons route to onClick, which tells them apart by view id.
        quartersUnlimitedButton.setOnClickListener(this);
        quartersFiftyButton.setOnClickListener(this);
        quartersEightyButton.setOnClickListener(this);
        quartersHundredButton.setOnClickListener(this);
        quartersHundredFortyButton.setOnClickListener(this);

        apartmentUnlimitedButton.setOnClickListener(this);
        apartmentOneButton.setOnClickListener(this);
        apartmentTwoButton.setOnClickListener(this);
        apartmentThreeButton.setOnClickListener(this);
        apartmentFourButton.setOnClickListener(this);
        apartmentFiveButton.setOnClickListener(this);
        apartmentSixButton.setOnClickListener(this);

        quartersCancelButton.setOnClickListener(this);
        quartersSureButton.setOnClickListener(this);
    }

    /**
     * Target of the binder's click listeners: the back control finishes the activity and the
     * screen control opens the filter drawer.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_screen:
                // openDrawer throws IllegalArgumentException unless a drawer in drawerLayout has a
                // layout gravity matching the value passed here.
                drawerLayout.openDrawer(5);
                break;
        }
    }

    @Override
    public void onCaseList(final CaselistBean bean) {
        // A null result shows a toast and leaves both lists as they were.
        if (bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // An error code of "0" counts as success. Any other code shows the bean's message and
        // leaves the lists unchanged.
        if (bean.getErrorCode().equals("0")) {
            // The lists and adapter are changed on the main thread, where the list view reads
            // them.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Both lists are cleared before the null check, so a successful response with
                    // null data empties the screen as well as showing the toast. Previously chosen
                    // filter codes are not reapplied: after a reload, filteredCases holds every
                    // case until sure is pressed again.
                    filteredCases.clear();
                    allCases.clear();
                    if (bean.getBody().getData() != null) {
                        allCases.addAll(bean.getBody().getData());
                        filteredCases.addAll(bean.getBody().getData());
                        caseAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        } else {
            ToastUtil.show(bean.getMsg());
        }
    }

    /**
     * Fills one row from filteredCases at position with the case name, the first ten characters of
     * its publish date and its image. Glide loads the image from a fixed base address followed by
     * the case's image name, showing a loading image meanwhile and an error image if the load
     * fails.
     */
    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder viewholder, int position) {
        ImageView caseImageView = (ImageView) viewholder.findView(R.id.iv_case_item_image);
        TextView caseText = (TextView) viewholder.findView(R.id.tv_case_item_text);
        TextView caseTime = (TextView) viewholder.findView(R.id.tv_case_item_time);

        caseText.setText(filteredCases.get(position).getName());
        // substring(0, 10) needs a publish date at least ten characters long. A shorter value
        // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        caseTime.setText(filteredCases.get(position).getPublishDate().substring(0, 10));

        //加载案例图片
        Glide.with(this)
                .load("http://images.example:8899/surfingHigh/cases/" + filteredCases.get(position).getImage())
                .placeholder(R.mipmap.img_loading)
                .placeholder(R.mipmap.img_loading)
                .error(R.mipmap.img_load_err)
                .into(caseImageView);
    }

    /**
     * Area and house type buttons only store a code and clear other groups of the same category;
     * nothing is filtered until sure is pressed. Example: tapping the hundred button sets
     * areaFilter to "3" and clears areaGroup1, so a fifty button checked there becomes unchecked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel unchecks all five groups, resets both codes to "0", shows the full list again
            // and closes the drawer.
            case R.id.radiobutton_quarters_cancel:
                areaGroup1.clearCheck();
                areaGroup2.clearCheck();
                areaGroup3.clearCheck();
                areaGroup4.clearCheck();
                areaGroup5.clearCheck();
                houseTypeSelected = false;
                areaSelected = false;
                areaFilter = "0";
                houseTypeFilter = "0";
                initLists();
                drawerLayout.closeDrawers();
                break;
            case R.id.radiobutton_quarters_sure:
                // Sure closes the drawer and applies the stored codes through
                // requestLocationPermission.
                drawerLayout.closeDrawers();
                requestLocationPermission();
                break;
            case R.id.radiobutton_quarters_fifty:
                areaFilter = "1";
                areaGroup2.clearCheck();
                break;
            case R.id.radiobutton_quarters_eighty:
                areaFilter = "2";
                areaGroup2.clearCheck();
                break;
            case R.id.radiobutton_quarters_hundred:
                areaFilter = "3";
                areaGroup1.clearCheck();
                break;
            case R.id.radiobutton_quarters_hundred_forty:
                areaFilter = "4";
                areaGroup1.clearCheck();
                break;
            case R.id.radiobutton_quarters_unlimited:
                areaGroup2.clearCheck();
                areaFilter = "0";
                break;
            case R.id.radiobutton_apartment_one:
                houseTypeFilter = "1";
                areaGroup4.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_two:
                houseTypeFilter = "2";
                areaGroup4.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_three:
                houseTypeFilter = "3";
                areaGroup3.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_four:
                houseTypeFilter = "4";
                areaGroup3.clearCheck();
                areaGroup5.clearCheck();
                break;
            case R.id.radiobutton_apartment_five:
                houseTypeFilter = "5";
                areaGroup3.clearCheck();
                areaGroup5.clearCheck();
                break;
            // The six button is the only house type choice that clears areaGroup4 together with
            // areaGroup3.
            case R.id.radiobutton_apartment_six:
                houseTypeFilter = "6";
                areaGroup3.clearCheck();
                areaGroup4.clearCheck();
                break;
            case R.id.radiobutton_apartment_unlimited:
                houseTypeFilter = "0";
                areaGroup4.clearCheck();
                areaGroup5.clearCheck();
                break;
        }
    }

    /**
     * Makes filteredCases a full copy of allCases again and refreshes the list.
     */
    private void initLists() {
        filteredCases.clear();
        filteredCases.addAll(allCases);
        caseAdapter.notifyDataSetChanged();
    }

    /**
     * Exactly one of the four branches below runs, because together they cover each combination of
     * the two codes being "0" or not. Example: areaFilter "2" with houseTypeFilter "0" takes the
     * third branch and keeps only cases whose getArea() equals "2". With houseTypeFilter "3" as
     * well, the fourth branch keeps only cases matching both codes.
     */
    private void requestLocationPermission() {
        filteredCases.clear();

        if (areaFilter.equals("0") && houseTypeFilter.equals("0")) {
            filteredCases.addAll(allCases);
        }

        if (areaFilter.equals("0") && !houseTypeFilter.equals("0")) {
            for (int i = 0; i < allCases.size(); i++) {
                // The case field is the receiver of equals, so a case whose getHouseType returns
                // null throws NullPointerException here; getArea is used the same way below.
                if (allCases.get(i).getHouseType().equals(houseTypeFilter)) {
                    filteredCases.add(allCases.get(i));
                }
            }
        }

        if (!areaFilter.equals("0") && houseTypeFilter.equals("0")) {
            for (int i = 0; i < allCases.size(); i++) {
                if (allCases.get(i).getArea().equals(areaFilter)) {
                    filteredCases.add(allCases.get(i));
                }
            }
        }

        if (!areaFilter.equals("0") && !houseTypeFilter.equals("0")) {
            for (int i = 0; i < allCases.size(); i++) {
                if (allCases.get(i).getHouseType().equals(houseTypeFilter) && allCases.get(i).getArea().equals(areaFilter)) {
                    filteredCases.add(allCases.get(i));
                }
            }
        }
        // One refresh after whichever branch ran; if no case matches, the list simply shows empty.
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume and pause is reported to the Umeng analytics agent, and the two calls are
        // kept paired for this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
