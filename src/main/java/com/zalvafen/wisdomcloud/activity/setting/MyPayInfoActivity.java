/*
 * Collects and submits a user's payout details: ID number, name, bank account, bank and branch. On
 * create it asks tixianPresenter for the saved card info and bankPresenter for the province list.
 * Each province, city and bank response fills its list and wheel, resets that level's index to 0
 * and requests the next level for the first entry, so one startup request cascades down to the
 * branch list. Releasing a touch on a wheel restarts the cascade from that level. The confirm
 * buttons copy the chosen codes into bankCode and branchCode, and the submit button sends those
 * codes with the typed fields.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.pad.BankProvListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeDetailListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProAndCityAndBankCodeBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProAndCityBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProvCodeBean;
import com.zalvafen.wisdomcloud.javabeen.pad.RecentlyWithdrawBean;
import com.zalvafen.wisdomcloud.javabeen.pad.SellThisMonthAndOtherBean;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;
import com.zalvafen.wisdomcloud.javabeen.pad.WithdrawListBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.BankI;
import com.zalvafen.wisdomcloud.vip.BankP;
import com.zalvafen.wisdomcloud.vip.BankV;
import com.zalvafen.wisdomcloud.vip.MyTixianI;
import com.zalvafen.wisdomcloud.vip.MyTixianP;
import com.zalvafen.wisdomcloud.vip.MyTixianV;
import com.zalvafen.wisdomcloud.wheel.ArrayWheelAdapter;
import com.zalvafen.wisdomcloud.wheel.OnWheelChangedListener;
import com.zalvafen.wisdomcloud.wheel.WheelView;
import com.zalvafen.wisdomcloud.wheel.WheelViewAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for both presenters below. Their results come back through the show…
 * and on… methods.
 */
public class MyPayInfoActivity<T> extends BaseActivity implements BankV,MyTixianV {

    /**
     * These fields are package-private because the ViewBinder in the same package assigns them
     * directly.
     */
    EditText idCardEdit;
    EditText nameEdit;
    EditText branchNameEdit; //支行地址
    EditText bankAccountEdit;
    EditText bankNameEdit;   //开户行
    Button okButton;
    TextView titleText;
    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView bankWheel;
    WheelView branchWheel;
    LinearLayout regionLayout;
    LinearLayout branchLayout;
    EditText searchEdit;
    TextView searchButton;

    private WheelViewAdapter provinceAdapter; // 省级地址适配器
    private WheelViewAdapter cityAdapter;  // 市级地址适配器
    private WheelViewAdapter bankAdapter;  // 通行银行适配器
    private WheelViewAdapter branchAdapter; // 支行银行适配器

    /**
     * Each list mirrors a wheel: item i on the wheel is the name of entry i in the list, so the
     * index fields select straight into these lists.
     */
    private ArrayList<BankProvListBean.Data>  provinceList=new ArrayList<>();  // 省级地址填充列表
    private ArrayList<ProvCodeBean.Data>  cityList=new ArrayList<>();  // 市级地址填充列表
    private ArrayList<ProAndCityBean.Data>  bankList=new ArrayList<>();  // 城市通行银行列表
    private ArrayList<ProAndCityAndBankCodeBean.Data>  branchList= new ArrayList<>();  // 支行列表
    /**
     * The branch wheel shows searchResultList, not branchList. It starts as a copy of branchList
     * and is replaced by search hits, so branchIndex always indexes this list.
     */
    private ArrayList<ProAndCityAndBankCodeBean.Data>  searchResultList=new ArrayList<>();  // 搜索结果列表

    private MyTixianP tixianPresenter=new MyTixianI(); // 提现请求处理类
    private BankP bankPresenter=new BankI(); // 市支行地址类
    /**
     * Each index is reset to 0 when its list reloads and read from its wheel when a touch is
     * released.
     */
    private int provinceIndex=0;
    private int cityIndex=0;
    private int bankIndex=0;
    private int branchIndex=0;

    private String bankCode; // 银行代码
    private String branchCode; //支行代码

    /**
     * Set while a SearchData task runs; searchBranch ignores new keywords while it is true.
     */
    private boolean searching=false; // 是否正在搜索
    private boolean canRequest = true;
    private int countdownSeconds = 60;
    private int retryCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payinfo);
        // Must follow setContentView so the binder can find the views; every widget field used
        // below depends on it.
        ButterKnife.bind(this);

        titleText.setText("收款信息");
        MyApplication.activityStack.add(this);

        // These three touch listeners make their fields focusable again after
        // requestStoragePermission has turned focus off. Returning false passes the touch on, so
        // the field still gets its normal tap handling.
        idCardEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                idCardEdit.setFocusable(true);
                idCardEdit.setFocusableInTouchMode(true);
                return false;
            }
        });
        bankAccountEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bankAccountEdit.setFocusable(true);
                bankAccountEdit.setFocusableInTouchMode(true);
                return false;
            }
        });
        nameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
                return false;
            }
        });

        // Both requests are sent together, and their answers arrive through showUserCardInfo and
        // onBankProvList in either order.
        tixianPresenter.getUserCardInfo(this,MyApplication.loginType); // 获取用户银行卡信息
        bankPresenter.getBankProvList(this,MyApplication.loginType);//获取省级城市列表


        //获取城市列表事件
        provinceWheel.setCyclic(false);
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });

        // On finger release the wheel's current item becomes provinceIndex and the cities for that
        // province are requested. The size check keeps get() off an empty list before the province
        // response arrives, and returning false leaves scrolling to the wheel.
        provinceWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if(provinceList.size()>0){
                            provinceIndex=provinceWheel.getCurrentItem();
                            bankPresenter.getBankListByProvCode(MyPayInfoActivity.this,
                                    ""+provinceList.get(provinceIndex).getProvCode(),
                                    MyApplication.loginType);//获取省级城市列表
                        }
                        break;
                }
                return false;
            }
        });



        // 获取银行列表事件
        cityWheel.setCyclic(false);
        // Same pattern one level down. It pairs the stored provinceIndex with the released city,
        // so both lists must already be loaded.
        cityWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if(cityList.size()>0){
                            cityIndex=cityWheel.getCurrentItem();
                            bankPresenter.getBankListByProAndCity(MyPayInfoActivity.this,
                                    ""+provinceList.get(provinceIndex).getProvCode(),
                                    ""+cityList.get(cityIndex).getCityCode(),
                                    MyApplication.loginType);
                        }
                        break;
                }
                return false;
            }
        });


        // 支行银行事件处理
        bankWheel.setCyclic(false);
        // The branch request uses all three stored indexes. For example, province 2, city 0 and
        // bank 3 send the codes of exactly those entries.
        bankWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if(bankList.size()>0){
                            bankIndex=bankWheel.getCurrentItem();
                            bankPresenter.getBankListByProAndCityAndBankCode(MyPayInfoActivity.this,
                                    "" + provinceList.get(provinceIndex).getProvCode(),
                                    ""+cityList.get(cityIndex).getCityCode(),
                                    ""+bankList.get(bankIndex).getBankCode(),
                                    MyApplication.loginType);//获取支行列表
                        }
                        break;
                }
                return false;
            }
        });

        // 支行选择
        branchWheel.setCyclic(false);
        // Scrolling shows the branch name under the wheel and records branchIndex. newValue
        // indexes searchResultList because that is the list the wheel was last given.
        branchWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                ToastUtil.show(""+searchResultList.get(newValue).getBranchBankName());
                branchIndex=newValue;
            }
        });

        // 支行搜索监听处理
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty keyword still runs a search, and since every name contains "" it puts
                // the whole branch list back on the wheel.
                if(s.length()>0){
                    searchBranch(s.toString());
                }else {
                    searchBranch("");}
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 搜索支行
     * @param name 支行名称关键字
     */
    private void searchBranch(String name){
        // While a task runs the keyword is dropped, not queued. The wheel keeps the earlier
        // results until another text change or the search button starts a new search.
        if(!searching){
            SearchData searchData=new SearchData();
            searchData.execute(new String[]{name});
        }
    }


    /**
     * Every click wired by the binder arrives here and is told apart by view id.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onViewClicked(View view) {
        switch (view.getId()) {
           //返回
            case R.id.iv_back:
                finish();
                break;
            //提交信息
            case R.id.bt_ok:
                // Checks run in order and stop at the first failure with a toast. The ID must be
                // exactly 18 characters, the name at least 2, the account at least 10, and both
                // picker fields must be non-empty. For example, a 17-character ID stops here
                // whatever the other fields hold.
                if (idCardEdit.getText().toString().length() != 18) {
                    ToastUtil.show("您输入的身份证号码有误！");
                    return;
                }
                if(nameEdit.getText().toString().length()<2){
                    ToastUtil.show("您输入的姓名有误！");
                    return;
                }

                if (bankAccountEdit.getText().toString().length() < 10) {
                    ToastUtil.show("请您输入正确的银行账号！");
                    return;
                }
                if(branchNameEdit.getText().toString().equals("")){
                    ToastUtil.show("请您输入正确的支行名称！");
                    return;
                }
                if(bankNameEdit.getText().toString().equals("")){
                    ToastUtil.show("请您输入正确的开户行名称！");
                    return;
                }
                // The bank and branch sent are the stored bankCode and branchCode, not the edit
                // texts. They are set by showUserCardInfo or by the picker confirm buttons, and stay
                // null if neither has run.
                tixianPresenter.updateUserInfo(
                        this,
                        idCardEdit.getText().toString(),
                        bankAccountEdit.getText().toString(),
                        nameEdit.getText().toString(),
                        bankCode,
                        branchCode,
                        MyApplication.loginType);
                break;
            // Opening the region picker hides the branch picker, so only one is visible at a time.
            // The keyboard is hidden first so it does not cover the wheels.
            case R.id.et_bank_name:
                requestStoragePermission();
                regionLayout.setVisibility(View.VISIBLE);
                branchLayout.setVisibility(View.GONE);
                break;
            //子银行
            case R.id.et_bank_address:
                requestStoragePermission();
                branchLayout.setVisibility(View.VISIBLE);
                regionLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_bank_no:
                branchLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_dq_no:
                regionLayout.setVisibility(View.GONE);
                break;
            // Confirm takes the bank at bankIndex, plus the branch at branchIndex when
            // searchResultList has that entry; with no banks loaded it only closes. Example: with
            // 3 search results, branchIndex 2 sets both codes, while branchIndex 3 sets only the
            // bank.
            case R.id.tv_dq_ok:
                if(bankList!=null&&bankList.size()>0&&branchList!=null){
                    bankCode=""+bankList.get(bankIndex).getBankCode();
                    bankNameEdit.setText(bankList.get(bankIndex).getBankName());
                    if(searchResultList.size()>branchIndex){
                        branchCode=""+searchResultList.get(branchIndex).getBranchBankCode();
                        branchNameEdit.setText(searchResultList.get(branchIndex).getBranchBankName());
                    }
                    regionLayout.setVisibility(View.GONE);
                }else {
                    regionLayout.setVisibility(View.GONE);
                }
                break;
            // Takes the entry at branchIndex in searchResultList, so after a search the choice is
            // among the hits, not the full branch list.
            case R.id.tv_bank_ok:
                if(searchResultList.size()>0){
                    branchCode=""+searchResultList.get(branchIndex).getBranchBankCode();
                    branchNameEdit.setText(searchResultList.get(branchIndex).getBranchBankName());
                    branchLayout.setVisibility(View.GONE);
                }else {
                    branchLayout.setVisibility(View.GONE);
                }
                break;
            // Runs the same search as typing, useful when a keystroke was dropped while an earlier
            // search was still running.
            case R.id.tv_btn_search:
                searchBranch(searchEdit.getText().toString());
                break;
        }
    }

    // 隐藏软键盘并取消输入框焦点
    private void requestStoragePermission() {
        getApplicationContext();
        // Uses the decor view's window token, so the keyboard closes whichever field opened it.
        // The three typed fields then stay unfocusable until touched again.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        nameEdit.setFocusable(false);
        idCardEdit.setFocusable(false);
        bankAccountEdit.setFocusable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the Umeng analytics agent that this page has paused.
        MobclickAgent.onPause( this );
    }



    @Override
    public void showUpdateUserInfo(BeanResul resul) {
        // A non-null result always has its message shown, whatever its error code.
        if(resul==null){
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        ToastUtil.show(resul.getMsg());
    }

    @Override
    public void showUserCardInfo(final UserCardInfoBean info) {
        if(info==null){
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // Only error code "0" is acted on; any other code does nothing. On success the card goes
        // into MyApplication.userCardInfo and fills both codes and all five fields, so an
        // unchanged form resubmits the saved card.
        if(info.getErrorCode().equals("0")){
            Utils.postToMainThread(new Runnable() {
                //获取银行卡返回信息
                @Override
                public void run() {
                    if(info.getBody().getData()!=null){
                        MyApplication.userCardInfo= info.getBody().getData();
                        bankCode = info.getBody().getData().getCardBank();
                        branchCode=info.getBody().getData().getCardAddress();
                        nameEdit.setText(info.getBody().getData().getCardName());
                        idCardEdit.setText(info.getBody().getData().getCardNo());
                        bankNameEdit.setText(info.getBody().getData().getCardBankName());
                        bankAccountEdit.setText(info.getBody().getData().getCardNumber());
                        branchNameEdit.setText(info.getBody().getData().getCardAddressName());
                    }else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        }

    }

    @Override
    public void showWithdrawInfo(BeanResul resul) {

    }


    /**
     * 根据省、市和银行代码获取支行列表
     * @param info 支行列表数据
     */
    @Override
    public void onBankListByProAndCityAndBankCode(final ProAndCityAndBankCodeBean info) {
        // A null response returns with no toast, unlike the other callbacks, and a non-"0" error
        // code is ignored.
        if(info==null) return;
        if(info.getErrorCode().equals("0")){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if(info.getBody().getData()!=null){
                        //支行列表数据
                        branchList.clear();
                        branchList.addAll(info.getBody().getData());

                        ArrayList<String> data=new ArrayList<>();
                        for(int i=0;i<branchList.size();i++){
                            data.add(branchList.get(i).getBranchBankName());
                        }

                        searchResultList.clear();
                        searchResultList.addAll(branchList);

                        branchAdapter=new ArrayWheelAdapter<>(MyPayInfoActivity.this, data);
                        ((ArrayWheelAdapter) branchAdapter).setTextColor(-12610580);
                        branchWheel.setViewAdapter(branchAdapter);
                        branchIndex=branchWheel.getCurrentItem();

                    }else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        }
    }


    /**
     * 获取省级列表数据
     * @param info 省级列表数据
     */
    @Override
    public void onBankProvList(final BankProvListBean info) {
        if(info==null){
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if(info.getErrorCode().equals("0")){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if(info.getBody().getData()!=null){

                        provinceList.clear();
                        provinceList.addAll(info.getBody().getData());

                        ArrayList<String> data=new ArrayList<>();
                        for(int i=0;i<provinceList.size();i++){
                            data.add(provinceList.get(i).getProvName());
                        }
                        provinceAdapter=new ArrayWheelAdapter<>(MyPayInfoActivity.this, data);
                        ((ArrayWheelAdapter) provinceAdapter).setTextColor(-12610580);
                        provinceWheel.setViewAdapter(provinceAdapter);

                        // Resetting to 0 keeps the index inside the new list, and the city request
                        // for the first province continues the startup cascade.
                        provinceIndex=0;
                        if(provinceList.size()>0)
                        bankPresenter.getBankListByProvCode(MyPayInfoActivity.this,""+provinceList.get(provinceIndex).getProvCode(),MyApplication.loginType);

                    }else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        }
    }

    /**
     * 根据省代码获取市级信息
     * @param info 市级列表数据
     */
    @Override
    public void onBankListByProvCode(final ProvCodeBean info) {
        if(info==null){
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if(info.getErrorCode().equals("0")){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if(info.getBody().getData()!=null){

                        cityList.clear();
                        cityList.addAll(info.getBody().getData());

                        ArrayList<String> data=new ArrayList<>();
                        for(int i=0;i<cityList.size();i++){
                            data.add(cityList.get(i).getCityName());
                        }

                        cityAdapter=new ArrayWheelAdapter<>(MyPayInfoActivity.this, data);
                        ((ArrayWheelAdapter) cityAdapter).setTextColor(-12610580);
                        cityWheel.setViewAdapter(cityAdapter);

                        // The request pairs the new first city with provinceIndex as it is when
                        // this response arrives, which the province wheel may have changed since
                        // the request went out.
                        cityIndex=0;
                        if(cityList.size()>0)
                        bankPresenter.getBankListByProAndCity(MyPayInfoActivity.this,
                                ""+provinceList.get(provinceIndex).getProvCode(),
                                ""+cityList.get(cityIndex).getCityCode(),
                                MyApplication.loginType);

                    }else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        }
    }

    @Override
    public void onBankListByProAndCity(final ProAndCityBean info) {
        if(info==null){
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if(info.getErrorCode().equals("0")){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if(info.getBody().getData()!=null){

                        bankList.clear();
                        bankList.addAll(info.getBody().getData());

                        ArrayList<String> data=new ArrayList<>();
                        for(int i=0;i<bankList.size();i++){
                            data.add(bankList.get(i).getBankName());
                        }

                        bankAdapter=new ArrayWheelAdapter<>(MyPayInfoActivity.this, data);
                        ((ArrayWheelAdapter) bankAdapter).setTextColor(-12610580);
                        bankWheel.setViewAdapter(bankAdapter);

                        // Reset to 0 before requesting branches for the first bank, which ends the
                        // cascade in onBankListByProAndCityAndBankCode.
                        bankIndex=0;
                        if(bankList.size()>0)
                        bankPresenter.getBankListByProAndCityAndBankCode(MyPayInfoActivity.this,
                                ""+provinceList.get(provinceIndex).getProvCode(),
                                ""+cityList.get(cityIndex).getCityCode(),
                                ""+bankList.get(bankIndex).getBankCode(),
                                MyApplication.loginType);

                    }else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        }
    }

    @Override
    public void showSellThisMonthAndOther(SellThisMonthAndOtherBean info) {

    }

    @Override
    public void showIncomeDetailList(IncomeDetailListBean info) {

    }

    @Override
    public void showIncomeList(IncomeListBean info) {

    }

    @Override
    public void showWithdrawList(WithdrawListBean info) {

    }

    @Override
    public void showRecentlyWithdraw(RecentlyWithdrawBean info) {

    }


    /**
     * 开户行数据搜索
     */
    class SearchData extends AsyncTask{

        private List<ProAndCityAndBankCodeBean.Data> branchSnapshot;

        @Override
        protected void onPreExecute() {
            searching=true;
            // Copying branchList lets the background loop read a list that a newly arrived branch
            // response cannot change mid-iteration.
            branchSnapshot=new ArrayList<>(branchList);
        }
        @SuppressLint("DefaultLocale")
        @Override
        protected Object doInBackground(Object[] params)
        {
            // params is the String array passed to execute, cast back so its first entry is the
            // keyword.
            String tag[]=(String[])params;
            return searchBranches( tag );
        }

        @Override
        protected void onPostExecute(Object o) {

            showSearchResult( (List<ProAndCityAndBankCodeBean.Data>)o);
        }

        @SuppressLint("DefaultLocale")
        protected List<ProAndCityAndBankCodeBean.Data> searchBranches(String... contents) {
            // Only the first keyword is used. An empty snapshot returns null; otherwise the result
            // keeps the entries whose branch name contains the keyword as a case-sensitive
            // substring. For names "North Road", "South Road" and "Harbor", the keyword "Road"
            // keeps two entries and "" keeps all three.
            String content = contents[0];
            List<ProAndCityAndBankCodeBean.Data> branchList=branchSnapshot;
            List<ProAndCityAndBankCodeBean.Data> someBranch= new ArrayList<>();
            if(branchList==null||branchList.size()<=0){

                return null;
            }
            if(branchList.size()>0){
                for(ProAndCityAndBankCodeBean.Data item:branchList){
                    if(item.getBranchBankName().contains(content)){
                        someBranch.add(item);
                    }
                }
                return someBranch;
            }else {
                    for(ProAndCityAndBankCodeBean.Data item:  branchList){
                      if(item.getBranchBankName().contains(content)){
                            someBranch.add(item);
                        }
                    }
                return someBranch;
            }

        }

        /**
         * Runs on the UI thread and clears searching first, so later keywords are accepted again.
         * A null or empty result returns early and leaves searchResultList and the wheel
         * unchanged, so a keyword with no match keeps the previous list showing.
         */
        protected void showSearchResult(List<ProAndCityAndBankCodeBean.Data> someBranch) {
            super.onPostExecute( someBranch);
            searching=false;
            if(someBranch == null||someBranch.size()<=0){
                return ;
            }
            searchResultList.clear();
            searchResultList.addAll(someBranch);

            ArrayList<String> data=new ArrayList<>();
            for(int i=0;i<someBranch.size();i++){
                data.add(someBranch.get(i).getBranchBankName());
            }

            branchAdapter=new ArrayWheelAdapter<>(MyPayInfoActivity.this, data);
            ((ArrayWheelAdapter) branchAdapter).setTextColor(-12610580);
            branchWheel.setViewAdapter(branchAdapter);
            // Read after the new adapter is set, so the selection indexes the filtered list and
            // not the list shown before.
            branchIndex=branchWheel.getCurrentItem();

        }

    }

}
