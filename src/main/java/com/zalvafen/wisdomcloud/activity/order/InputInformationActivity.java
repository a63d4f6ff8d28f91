/*
 * Collects an account number and account type, builds a signed customer-information query from
 * them, and on a successful reply copies buyer details into the shared current order before
 * opening the confirmation screen. onCreate binds views, creates the presenter and parameter map,
 * then styles the header. A tap on the next button disables it and validates both inputs; if they
 * pass, submitQuery sends the request, and onCustomerInfoLoaded re-enables the button and, given
 * data, calls fillBuyerInfo. The arrow icon opens a popup of account types whose choice fills the
 * type field. State is shared through MyApplication's static currentOrder, orderList,
 * loadBeanJson, requestCode and deviceId.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.CustomerInformationBean;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.PROD;
import com.zalvafen.wisdomcloud.presenter.InputInformationPresenter;
import com.zalvafen.wisdomcloud.presenter.InputInformationPresenterImpl;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.InputinformationView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * 输入信息页面
 */
public class InputInformationActivity extends BaseActivity implements InputinformationView {
    EditText accountInput;
    EditText accountTypeInput;
    ImageView accountsArrow;
    Button nextButton;
    ImageView backImage;
    TextView titleText;
    TextView ashLineView;
    TextView yellowLineView;
    RelativeLayout popupRootLayout;
    /**
     * Insertion-ordered, so the JSON built from it lists keys in the order submitQuery first puts
     * them. It is created once and reused, so each query overwrites the same keys.
     */
    private LinkedHashMap<String, String> paramMap;
    private String requestJson = "";
    private String interKeyWord = "NewCrmAllInfoController.getNewCrmAllInfo";
    // 请求流水号：渠道ID + 时间戳 + 随机数
    private String reqId = "";

    private String sign = "";// 验签串
    // 交易流水号
    private String transactionId = "";
    /**
     * Replaced by the typed account on each query before it is put into the map, so this initial
     * value is never sent.
     */
    private String accountNbr = "17700000000";
    /**
     * Sent unchanged as areaNo in every query; nothing in this class reassigns it.
     */
    private String areaNo = "0903";
    private String queryType = "1";
    /**
     * Keeps its last value when the account type matches none of the three known labels. An
     * unrecognized type therefore sends 12 on the first query, or whatever the previous query set.
     */
    private String productType = "12";
    private String reqTime = "";

    private InputInformationPresenter presenter;
    private String accountNumber;
    private String accountType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_information);
        // Binding must come before requestLocationPermission, which dereferences the bound header
        // views.
        ButterKnife.bind(this);
        initPresenter();
        initLists();
        requestLocationPermission();
    }

    /**
     * Registers this activity in the application's activity stack and switches the header to the
     * yellow back arrow, the title text and the yellow underline, hiding the grey line.
     */
    private void requestLocationPermission() {
        MyApplication.activityStack.add(this);
        backImage.setImageResource(R.drawable.arrow_left_yellow);
        titleText.setText("确认信息");
        titleText.setTextColor(getResources().getColor(R.color.confirmation_information));
        ashLineView.setVisibility(View.GONE);
        yellowLineView.setVisibility(View.VISIBLE);
    }
    private void initPresenter() {
        paramMap = new LinkedHashMap<>();
        presenter = new InputInformationPresenterImpl();
    }

    private void initLists() {

    }

    /**
     * 请求的数据
     */
    private void submitQuery() {
        //交易日期
        String curDataTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
        //交易流水号：渠道ID + 日期 + 10位随机数
        String curDateTimeMill = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String curDateTimeMillStr = Utils.randomDigits(10);
        // The transactionId is channelId followed by the 8-character yyyyMMdd date and 10 random
        // digits, so it is 18 characters longer than channelId.
        transactionId = StringUtil.channelId + curDataTime + curDateTimeMillStr;

        reqTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        paramMap.put("transactionId", transactionId);  // 交易流水号
        accountNbr = accountNumber;
        paramMap.put("accNbr", accountNbr); // 账号
        paramMap.put("areaNo", areaNo);// 归属地区
        paramMap.put("query_type", queryType); // 查询类型
        //产品类型，根据帐号类型决定：手机：12，宽带：11，固话：10
        String inputInfoStr = accountType;
        // accountType was set, non-empty and trimmed, by requestStoragePermission before this
        // runs. Any label other than the three cases falls to default and leaves productType as it
        // was.
        switch (inputInfoStr) {
            case "手机帐号":
                productType = "12";
                break;
            case "宽带帐号":
                productType = "11";
                break;
            case "固话帐号":
                productType = "10";
                break;
            default:
                break;
        }

        paramMap.put("product_type", productType); // 产品类型
        paramMap.put("reqTime", reqTime); // 请求时间，yyyyMMddHHmmss
        // 入参转json串
        requestJson = GsonUtil.toJson(paramMap);
        String reqIdRandomStr = Utils.randomDigits(5);
        // The reqId is channelId followed by the 17-character yyyyMMddHHmmssSSS time and 5 random
        // digits. Its time comes from a separate Date than the one used for transactionId.
        reqId = StringUtil.channelId + curDateTimeMill + reqIdRandomStr;
        requestJson.replace("\"", "\\\"");
        // 验签
        String sigStr =
                "appId=" + StringUtil.channelId + "&infos=" + requestJson + "&interKeyWord=" + interKeyWord + "&reqId=" + reqId + StringUtil.signKey;
        sign = Utils.md5(sigStr);

        presenter.queryCustomerInfo(this, StringUtil.channelId, requestJson, interKeyWord, reqId, sign);
    }

    /**
     * Clears the buyer name and address first, so they stay empty unless a matching product is
     * found. Walks the first info's first service contract and its first PROMS entry, scans each
     * PROM's first PRODS product list, and takes the first product whose first PROD_NAME contains
     * the broadband word. The name and install address come from that product's first entries.
     * Each get(0) on this path assumes the list has at least one entry.
     */
    private void fillBuyerInfo(CustomerInformationBean customerBean) {
        MyApplication.currentOrder.setBuyerName("");
        MyApplication.currentOrder.setBuyerAddress("");
        PROD prod = new PROD();
        int indexFlag = -1;

        for (int i = 0; i < customerBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().size(); i++) {

            for (int j = 0; j < customerBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().get(i).getPRODS().get(0).getPROD().size(); j++) {
                indexFlag = customerBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().get(i).getPRODS().get(0).getPROD().get(j).getPROD_NAME().get(0).indexOf("宽带");

                if (indexFlag > -1) {
                    prod = customerBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().get(i).getPRODS().get(0).getPROD().get(j);
                    MyApplication.currentOrder.setBuyerName(prod.getACCOUNT_NAME().get(0));
                    MyApplication.currentOrder.setBuyerAddress(prod.getINSTALL_ADDRESS().get(0));
                    break;
                }
            }
            // The inner break only leaves the product loop. This second check stops the outer loop
            // as well, so the first match in PROM order wins.
            if (indexFlag > -1) break;
        }

        MyApplication.currentOrder.setBuyerAccount(accountNumber);
        MyApplication.currentOrder.setBuyerType(accountType);

        // Province, city and area code are filled only when the stored load JSON parses to a body
        // holding those values; otherwise the order keeps what it already had.
        if (!TextUtils.isEmpty(MyApplication.loadBeanJson)) {
            LoadBean loadBean = GsonUtil.fromJson(MyApplication.loadBeanJson, LoadBean.class);
            if (loadBean != null && loadBean.getBody() != null) {

                if (loadBean.getBody().getParentOrgName() != null) {
                    MyApplication.currentOrder.setBuyerAreaProvince(loadBean.getBody().getParentOrgName());
                }
                if (loadBean.getBody().getCityName() != null) {
                    String cityName = loadBean.getBody().getCityName();
                    MyApplication.currentOrder.setBuyerAreaCity(cityName);
                    // The area code is requestCode with a leading 0 prepended, and it is set only
                    // when a non-null city name is present.
                    MyApplication.currentOrder.setAreaCode("0" + MyApplication.requestCode);
                }
            }
        }
        MyApplication.currentOrder.setUserID(MyApplication.deviceId);
    }

    @Override
    public void onCustomerInfoLoaded(boolean success, CustomerInformationBean customerInformationBean) {

        // Runs before anything else because the click handler disabled the button, and only a
        // validation failure or this callback turns it back on.
        nextButton.setClickable(true);
        if (success) {
            // A success with a null or empty infos list re-enables the button and nothing more: no
            // toast and no navigation.
            if (customerInformationBean != null
                    && customerInformationBean.getInfos() != null
                    && customerInformationBean.getInfos().size() > 0
            ) {
                // Falls back to the first order in orderList when no current order is set, since
                // fillBuyerInfo writes into currentOrder directly.
                if (MyApplication.currentOrder == null) {
                    MyApplication.currentOrder = MyApplication.orderList.get(0);
                }
                fillBuyerInfo(customerInformationBean);
                // 跳转到确认信息页面
                Intent intent = new Intent(InputInformationActivity.this, ConfirmationInformationActivity.class);
                startActivity(intent);
            }

        } else {
            ToastUtil.show("网络延时未查询到客户的宽带业务及相关资料");
        }
    }

    /**
     * The arrow opens the type popup and stays unclickable until a popup choice or a tap outside
     * re-enables it. The next button disables itself so repeated taps cannot send parallel queries
     * while one is pending.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_accounts:
                popupRootLayout.setVisibility(View.VISIBLE);
                accountsArrow.setClickable(false);
                showPopupWindow();
                break;
            case R.id.bt_accounts_next:
                nextButton.setClickable(false);
                if (requestStoragePermission()) {
                    submitQuery();
                }
                break;
            case R.id.iv_input_back:
                finish();
                break;
        }
    }

    /**
     * Reads both fields, trimmed, into accountNumber and accountType, which submitQuery and
     * fillBuyerInfo later use. Returns true only when both are non-empty and pass the length
     * check. Each failure re-enables the next button and shows a toast; an empty field also takes
     * focus.
     */
    public boolean requestStoragePermission() {
        accountNumber = accountInput.getText().toString().trim(); // 账号
        accountType = accountTypeInput.getText().toString().trim(); // 账号类型
        if (TextUtils.isEmpty(accountNumber)) {
            nextButton.setClickable(true);
            ToastUtil.show("帐号不能为空");
            accountInput.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(accountType)) {
            nextButton.setClickable(true);
            ToastUtil.show("帐号类型不能为空");
            accountTypeInput.requestFocus();
            return false;
        }
        return validateAccountFormat();
    }

    /**
     * 按账号类型验证输入账号的长度
     */
    private boolean validateAccountFormat() {
        // Only fixed-line and mobile types have a length rule, 12 and 11 characters. For example,
        // a 10-character mobile entry fails, while a broadband account of any length passes.
        if ("固话帐号".equals(accountType) && accountNumber.length() != 12) {
            nextButton.setClickable(true);
            ToastUtil.show("请输入12位的固话号码");
            return false;
        } else if ("手机帐号".equals(accountType) && accountNumber.length() != 11) {
            nextButton.setClickable(true);
            ToastUtil.show("请输入11位的手机号码");
            return false;
        }
        return true;
    }

    private void showPopupWindow() {
        //1、加载布局
        View contentView = LayoutInflater.from(InputInformationActivity.this).inflate(R.layout.input_popuplayout, null);
        //2、popupWindow
        final PopupWindow popupWindow = new PopupWindow(MyApplication.app);
        //3、view填充popupWindow
        popupWindow.setContentView(contentView);
        //4、设置popupWindow大小为view的大小
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //5、不设置背景
        popupWindow.setBackgroundDrawable(null);
        //6、显示在账号类型输入框下方
        popupWindow.showAsDropDown(accountTypeInput);
        //7、设置item的点击事件
        TextView mobilePhoneType = (TextView) contentView.findViewById(R.id.tv_popshow_mobile_phone_type);
        TextView broadbandType = (TextView) contentView.findViewById(R.id.tv_popshow_broadband_type);
        //8、RelativeLayout点击事件
        popupRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountsArrow.setClickable(true);
                dismissPopup(popupWindow);
                popupRootLayout.setVisibility(View.GONE);
                accountInput.requestFocus();
            }
        });
        //9、mobilePhoneType
        mobilePhoneType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountsArrow.setClickable(true);
                accountTypeInput.setText(mobilePhoneType.getText().toString().trim());
                dismissPopup(popupWindow);
                popupRootLayout.setVisibility(View.GONE);
            }
        });
        //10、broadbandType
        broadbandType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountsArrow.setClickable(true);
                accountTypeInput.setText(broadbandType.getText().toString().trim());
                dismissPopup(popupWindow);
                popupRootLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 消失popupWindow
     *
     * @param popupWindow
     */
    private void dismissPopup(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();  // 必须调用父类方法
        // Paired with MobclickAgent.onPause in onPause so the analytics library can time this
        // page.
        MobclickAgent.onResume(this); //页面统计
    }

    @Override
    public void onPause() {
        super.onPause();  // 必须调用父类方法
        MobclickAgent.onPause(this);  //页面统计
    }
}
