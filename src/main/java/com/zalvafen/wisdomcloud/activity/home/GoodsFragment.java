/*
 * Shows a two-column grid of goods and lets the user narrow it by keyword, category, sort tab and
 * a region filter panel. Every filter lives in a fragment field (typeId, subTypeId, searchKeyword,
 * orderBy, rangeFilter, labelIds). Each user action edits some of these fields and then calls
 * goodsPresenter.getGoodsByType with the full set, so any filter the action does not touch carries
 * over. The presenter answers through the GoodsNewV callbacks, chiefly onGoodsList, which posts to
 * the main thread to refill goodsItems and redraw the grid. Label data for the filter panel arrive
 * the same way through onLabelsLoaded. TypeOneAdapterListener and TypeTwoAdapterListener drive the
 * category lists by reading and writing these fields directly.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsDetailedActivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsTypeActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.ClassifyInfoBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsDetailBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsLableJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListBean;
import com.zalvafen.wisdomcloud.presenter.GoodsLablePresenter;
import com.zalvafen.wisdomcloud.presenter.GoodsLablePresenterImpl;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.GoodsLableView;
import com.zalvafen.wisdomcloud.vip.GoodsNewI;
import com.zalvafen.wisdomcloud.vip.GoodsNewP;
import com.zalvafen.wisdomcloud.vip.GoodsNewV;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import com.bumptech.glide.Glide;

public class GoodsFragment extends Fragment implements BasicAdapter.AdapterListener,GoodsLableView,GoodsNewV{
    /**
     * Assigned by GoodsFragment$$ViewBinder during ButterKnife.bind in onCreateView and nulled by
     * its unbind; null before binding.
     */
    RecyclerView mRecyclerViewQuarters;
    EditText et_goods_search;
    TextView tv_integral_all;
    TextView tv_integral_fenxiang;
    TextView tv_integral_qiangdao;
    TextView tv_integral_yuyue;
    TextView tv_integral_jifeng;
    TextView tv_integral_shaixuan;
    LinearLayout ll_type_panl;
    RecyclerView rv_type_one;
    RecyclerView rv_type_two;
    TextView tv_type_all;
    TextView tv_good_search;
    ImageView iv_goods_jiage;
    ImageView iv_goods_exp_show;

    RelativeLayout rl_search_all;
    TextView tv_quanguo;
    TextView tv_quansheng;
    RecyclerView rv_lable;
    TextView tv_chongzhi;
    TextView tv_queren;

    //一级分类
    BasicAdapter<ClassifyInfoBean.Data> typeOneAdapter;
    /**
     * Shared with TypeOneAdapterListener, which reads rows by position and flips their select
     * flags; onClassifyInfo appends to this list without clearing it first.
     */
    ArrayList<ClassifyInfoBean.Data> typeOneData = new ArrayList<>();
    //二级分类
    BasicAdapter<ClassifyInfoBean.TwoClassifyData> typeTwoAdapter;
    /**
     * Holds the sub-categories of the selected top-level row; TypeOneAdapterListener replaces the
     * contents whenever it binds that row.
     */
    ArrayList<ClassifyInfoBean.TwoClassifyData> typeTwoData = new ArrayList<>();
    //选中的分类或关键词
    String typeId = "";
    /**
     * Empty is both the starting value and the value the reset paths write back; each field is
     * passed as-is on every getGoodsByType call.
     */
    String subTypeId = "";
    String searchKeyword = "";
    /**
     * orderBy holds a one-element JSON array of field and direction that the sort tabs set; while
     * it is empty, onGoodsList sorts by expenses on its own when showExpense is on.
     */
    String orderBy = "";
    //价格排序
    private boolean priceAscending = false;
    //是否显示利润
    private boolean showExpense = true;

    //全省地区lable
    private BasicAdapter labelAdapter;

    //地区类型(全国或省际)
    String rangeFilter = "";
    //地区标签
    String labelIds = "";

    /**
     * The fragment passes itself as the view on each call, so results come back through its
     * GoodsNewV methods.
     */
    GoodsNewP goodsPresenter = new GoodsNewI();

    private BasicAdapter<GoodsListBean.Data> goodsAdapter;
    /**
     * Mutated in place and then notified, never reassigned; bind indexes it by adapter position.
     */
    private ArrayList<GoodsListBean.Data> goodsItems = new ArrayList<>();
    /**
     * Always two decimals, e.g. 12.5 is shown as "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    //热门页面专用
    private GoodsLablePresenter labelPresenter = new GoodsLablePresenterImpl(); //  全省地区lable
    /**
     * Each entry's check flag is the pending selection in the filter panel; it only turns into
     * labelIds when tv_queren is tapped.
     */
    private ArrayList<GoodsLableJavabean.LabelList> labelItems = new ArrayList<>();//  全省地区保存


    /**
     * 4 while the points tab is active and 0 otherwise; bind uses it to pick the points display,
     * and it is passed on to the detail screen.
     */
    private int sortType = 0;

    /**
     * ButterKnife.bind must run first because every later step uses bound fields. The profit flag
     * comes from the "config" preferences, and the first goods request goes out with every filter
     * still empty.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.goods_list, container, false);
        ButterKnife.bind(this, view);
        //获取当前用户是否设置隐藏利润
        SharedPreferences prefs = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        showExpense = prefs.getBoolean("isShowExp", showExpense); //找不到时返回默认值

        //请求全省地区lable数据
        labelPresenter.loadGoodsLabels(this, MyApplication.loginType);
        // Creates labelAdapter over labelItems, which onLabelsLoaded refills and then notifies
        // through that adapter.
        setupLabelList();

        //行为分析
        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 67);


        // Two columns, so even positions sit in the left column and odd ones in the right; bind
        // relies on this for its margins.
        mRecyclerViewQuarters.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        goodsAdapter = new BasicAdapter<>(goodsItems, R.layout.goods_list_item, this);
        mRecyclerViewQuarters.setAdapter(goodsAdapter);
        goodsPresenter.getGoodsByType(this, typeId, subTypeId, searchKeyword, orderBy,rangeFilter,labelIds, MyApplication.loginType);

        et_goods_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action, or on Enter key-down only, so the key-up
                // of the same press does not start a second search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //关键字搜索
                    InputMethodManager imm = (InputMethodManager) et_goods_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_goods_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKeyword = et_goods_search.getText().toString();
                    // A keyword search drops any category choice but keeps orderBy, rangeFilter
                    // and labelIds.
                    typeId = "";
                    subTypeId = "";
                    goodsPresenter.getGoodsByType(GoodsFragment.this, typeId, subTypeId, searchKeyword, orderBy, rangeFilter, labelIds,MyApplication.loginType);
                    // Returning true consumes the action so the editor does not also handle it.
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Called by goodsAdapter for each visible cell. The flags and texts below are set in both
     * branches because holders are reused across positions.
     */
    @Override
    public void bind(final BasicAdapter.MyBaseViewHolder holder, final int position) {
        //根据索引绑定适配器元素

        final RelativeLayout rl_root = (RelativeLayout) holder.findView(R.id.rl_root);
        final TextView tv_jine = (TextView) holder.findView(R.id.tv_goods_single_jine);
        final TextView tv_text = (TextView) holder.findView(R.id.tv_goods_single_text);
        final TextView tv_renqi = (TextView) holder.findView(R.id.tv_goods_single_renqi);
        final ImageView iv_goods_lb = (ImageView)holder.findView(R.id.iv_goods_lb);

        ImageView imageView = (ImageView) holder.findView(R.id.iv_goods_single_image);
        // Only the first image is shown, and only when the item has at least one.
        if (goodsItems.get(position).getItemImags().size() > 0) {
            Glide.with(getContext()).load(goodsItems.get(position).getItemImags().get(0))
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err)
                    .into(imageView);
        }
        //?是否为打包预订
        if(goodsItems.get(position).getIsPackage() ==1){//是
            iv_goods_lb.setVisibility(View.VISIBLE);
        }else {//否
            iv_goods_lb.setVisibility(View.GONE);
        }

        if (goodsItems.get(position).getHaveFlag() == 1){//是
            holder.itemView.findViewById(R.id.tv_dlyh).setVisibility(View.VISIBLE);
        }else {//否
            holder.itemView.findViewById(R.id.tv_dlyh).setVisibility(View.GONE);
        }

        TextView tv_lable = (TextView) holder.itemView.findViewById(R.id.tv_lable);

        //?是否有标签
        if (goodsItems.get(position).getLabelName() == null || goodsItems.get(position).getLabelName().equals("")){
            tv_lable.setVisibility(View.GONE);//隐藏
        }else {
            tv_lable.setVisibility(View.VISIBLE);
            tv_lable.setText(goodsItems.get(position).getLabelName());
        }

        // Points tab: the price is shown as points at 100 per unit and cut toward zero, e.g. price
        // 1.5 gives 150.0, intValue 150, text "150积分"; the profit line is hidden.
        if(sortType==4){
            double dval = goodsItems.get(position).getPrice() * 100;
            DecimalFormat df = new DecimalFormat("0");
            Double bd1 = new Double(dval);
            int i = bd1.intValue();
            tv_jine.setText(df.format(i)+"积分");
            tv_renqi.setVisibility(View.GONE);
            tv_text.setText(goodsItems.get(position).getGoodName());
        }else{
            // The per-item isExpensShow flag decides whether the profit line shows; it was copied
            // from showExpense when the list arrived or when setShowExpense ran.
            if (goodsItems.get(position).isExpensShow()) {
                tv_renqi.setVisibility(View.VISIBLE);
                tv_renqi.setText("赚" + priceFormat.format(goodsItems.get(position).getExpenses()) + "元");
            } else {
                tv_renqi.setVisibility(View.GONE);
            }
            tv_jine.setText("¥" + priceFormat.format(goodsItems.get(position).getPrice()));
            tv_text.setText(goodsItems.get(position).getGoodName());
        }

        //设置边距
        if(position%2==0){
            ViewGroup.MarginLayoutParams ls = (ViewGroup.MarginLayoutParams)rl_root.getLayoutParams();
            ls.setMargins(getResources().getDimensionPixelSize(R.dimen.x18),getResources().getDimensionPixelSize(R.dimen.x6),getResources().getDimensionPixelSize(R.dimen.x6),getResources().getDimensionPixelSize(R.dimen.x6));
            rl_root.requestLayout();
        }
        if(position%2==1){
            ViewGroup.MarginLayoutParams ls = (ViewGroup.MarginLayoutParams)rl_root.getLayoutParams();
            ls.setMargins(getResources().getDimensionPixelSize(R.dimen.x6),getResources().getDimensionPixelSize(R.dimen.x6),getResources().getDimensionPixelSize(R.dimen.x18),getResources().getDimensionPixelSize(R.dimen.x6));
            rl_root.requestLayout();
        }

        //商品点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The chosen goods reach GoodsDetailedActivity through the static
                    // MyApplication.goodsList, not the intent, with showExpense mapped to expShow
                    // 1 or 0; only sortType travels in the bundle, as a string under key "0".
                    GoodsJavabean.GoodList goodsList = new GoodsJavabean.GoodList();
                    goodsList.setGdPrice(goodsItems.get(position).getPrice());
                    goodsList.setGoodId(goodsItems.get(position).getGoodId());
                    goodsList.setGoodName(goodsItems.get(position).getGoodName());
                    if (showExpense) {
                        goodsList.setExpShow(1);
                    } else {
                        goodsList.setExpShow(0);
                    }

                    MyApplication.goodsList = goodsList;
                    Intent intent = new Intent(getActivity(), GoodsDetailedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("0",sortType+"");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    String err = e.getMessage();
                    Log.w("err", err);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 设置热门页面全省lable
     */
    private void setupLabelList() {
        // Builds a new labelAdapter over the shared labelItems each time it runs, from
        // onCreateView and from the hot-filter tab, so entries keep their check flags across
        // rebuilds.
        rv_lable.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        labelAdapter = new BasicAdapter(labelItems, R.layout.recyclerview_goods_lable, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(final BasicAdapter.MyBaseViewHolder holder, final int position) {
                final RelativeLayout rl_root = (RelativeLayout) holder.findView(R.id.rl_root);
                //设置边距
                if(position%2==0){
                    ViewGroup.MarginLayoutParams ls = (ViewGroup.MarginLayoutParams)rl_root.getLayoutParams();

                    ls.setMargins((int)getResources().getDimension(R.dimen.x12),(int)getResources().getDimension(R.dimen.y6),(int)getResources().getDimension(R.dimen.x2),(int)getResources().getDimension(R.dimen.y5));
                    rl_root.requestLayout();
                }
                if(position%2==1){
                    ViewGroup.MarginLayoutParams ls = (ViewGroup.MarginLayoutParams)rl_root.getLayoutParams();
                    ls.setMargins((int)getResources().getDimension(R.dimen.x2),(int)getResources().getDimension(R.dimen.y6),(int)getResources().getDimension(R.dimen.x12),(int)getResources().getDimension(R.dimen.y5));
                    rl_root.requestLayout();
                }

                final TextView tv_typeName = (TextView) holder.findView(R.id.tv_lable);//标签
                tv_typeName.setText(labelItems.get(position).getLabelName());

                //回显选择标签
                if (labelItems.get(position).isCheck()){
                    tv_typeName.setBackgroundResource(R.drawable.pad_quansheng_yes);//选中
                }else {
                    tv_typeName.setTextColor(getResources().getColor(R.color.color_door_small_title));
                    tv_typeName.setBackgroundResource(R.drawable.pad_quansheng_no);//未选中
                }

                //标签点击
                tv_typeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice that can be switched off. Tapping the checked label clears
                        // every flag and leaves none; tapping another clears all and checks only
                        // that one. E.g. flags [on, off] and a tap on position 1 give [off, on],
                        // and a second tap gives [off, off].
                        if(labelItems.get(position).isCheck()){//当前该标签是选中状态
                            //点击标签时===全省地区置空其他标签
                            for (int i = 0;i < labelItems.size();i++){
                                labelItems.get(i).setCheck(false);
                            }
                        }else {//当前该标签是未选中状态
                            //全省地区置空列表里其他选中数据
                            for (int i = 0;i < labelItems.size();i++){
                                labelItems.get(i).setCheck(false);
                            }
                            labelItems.get(position).setCheck(true);
                        }
                        // A full refresh is used because up to two rows change; nothing is sent
                        // until tv_queren.
                        labelAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rv_lable.setAdapter(labelAdapter);

    }

    /**
     * Tests resultCode, not requestCode, for 5000, and takes the category and sub-category from
     * the search_type and search_subtype extras; the keyword, sort and region filters are kept for
     * the request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 5000) {
            subTypeId = data.getStringExtra("search_subtype");
            typeId = data.getStringExtra("search_type");
            goodsPresenter.getGoodsByType(GoodsFragment.this, typeId, subTypeId, searchKeyword, orderBy, rangeFilter, labelIds,MyApplication.loginType);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Single click entry point for every view the binder wires, switching on the view id; an id
     * with no case here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same as the keyboard search action: the keyword comes from the box, the category is
            // cleared and the other filters are kept.
            case R.id.iv_goods_search:
                searchKeyword = et_goods_search.getText().toString();
                typeId = "";
                subTypeId = "";
                goodsPresenter.getGoodsByType(GoodsFragment.this, typeId, subTypeId, searchKeyword, orderBy, rangeFilter, labelIds,MyApplication.loginType);
                break;

            case R.id.ll_integral_all:
                selectIntegralTab(0);
                break;
            case R.id.ll_integral_qiandao:
                selectIntegralTab(1);
                break;
            case R.id.ll_integral_yuyue:
                selectIntegralTab(2);
                break;
            case R.id.ll_integral_fenxiang:
                selectIntegralTab(3);
                break;
            case R.id.ll_integral_jifeng:
                selectIntegralTab(4);
                sortType = 4;
                break;
            case R.id.ll_integral_shaixuan:
                selectIntegralTab(5);
                break;
            case R.id.ll_type_panl:
                ll_type_panl.setVisibility(View.GONE);
                break;
            // Show-all clears the keyword and the category but leaves orderBy, rangeFilter and
            // labelIds in effect.
            case R.id.tv_type_all:
                searchKeyword = "";
                typeId = "";
                subTypeId = "";
                goodsPresenter.getGoodsByType(GoodsFragment.this, typeId, subTypeId, searchKeyword, orderBy, rangeFilter, labelIds,MyApplication.loginType);
                ll_type_panl.setVisibility(View.GONE);
                break;
            case R.id.tv_good_search:
                searchKeyword = et_goods_search.getText().toString();
                typeId = "";
                subTypeId = "";
                goodsPresenter.getGoodsByType(GoodsFragment.this, typeId, subTypeId, searchKeyword, orderBy, rangeFilter, labelIds,MyApplication.loginType);
                break;
            case R.id.rl_search_all://筛选搜索区域
                rl_search_all.setVisibility(View.GONE);
                break;
            // rangeFilter is "qg", "sj" or empty. Tapping the active option clears it, tapping the
            // other switches to it, and the two backgrounds stay mutually exclusive. The choice is
            // only sent on tv_queren.
            case R.id.tv_quanguo://热门筛选全国点击
                if (rangeFilter.equals("qg")){
                    tv_quanguo.setBackgroundResource(R.drawable.pad_quansheng_no);
                    rangeFilter = "";
                }else {
                    tv_quanguo.setBackgroundResource(R.drawable.pad_quansheng_yes);
                    tv_quansheng.setBackgroundResource(R.drawable.pad_quansheng_no);
                    rangeFilter = "qg";
                }

                break;
            case R.id.tv_quansheng://热门筛选全省点击
                if (rangeFilter.equals("sj")){
                    tv_quansheng.setBackgroundResource(R.drawable.pad_quansheng_no);
                    rangeFilter = "";
                }else {
                    tv_quanguo.setBackgroundResource(R.drawable.pad_quansheng_no);
                    tv_quansheng.setBackgroundResource(R.drawable.pad_quansheng_yes);
                    rangeFilter = "sj";
                }
                break;
            // Reset clears the pending label flags and the range, but sends no request and leaves
            // the applied labelIds alone; tv_queren rebuilds those.
            case R.id.tv_chongzhi://热门筛选重置点击
                //重置地区筛选标签
                for (GoodsLableJavabean.LabelList lableboolean : labelItems) {
                    lableboolean.setCheck(false);
                }
                labelAdapter.notifyDataSetChanged();
                tv_quanguo.setBackgroundResource(R.drawable.pad_quansheng_no);
                tv_quansheng.setBackgroundResource(R.drawable.pad_quansheng_no);
                rangeFilter = "";
                break;
            case R.id.tv_queren://热门筛选确定点击
                // Builds a comma list of checked label ids in list order, e.g. checked ids 3 and 7
                // give "3,7," and then "3,7" once the last comma is cut; with none checked it
                // stays empty and the cut is skipped.
                labelIds = "";
                //遍历标签
                for (GoodsLableJavabean.LabelList lableboolean : labelItems) {
                    if (lableboolean.isCheck()) {
                        labelIds = labelIds + lableboolean.getLabelId() + ",";
                    }
                }
                //labelIds去掉后面一个逗号
                if (!labelIds.equals("")) {
                    labelIds = labelIds.substring(0, labelIds.length() - 1);
                }

                // 选中的筛选数据传入请求接口
                goodsPresenter.getGoodsByType(GoodsFragment.this, typeId, subTypeId, searchKeyword, orderBy, rangeFilter, labelIds,MyApplication.loginType);
                rl_search_all.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置是否显示利润
     */
    public void setShowExpense(boolean show) {
        // Each item's own flag is updated too, because bind reads that flag rather than this
        // field.
        showExpense = show;
        for (int i = 0; i < goodsItems.size(); i++) {
            goodsItems.get(i).setExpensShow(show);
        }

        // When profits become visible the list is reordered by expenses, highest first: each pass
        // swaps any larger later item into slot i, e.g. [1,3,2] becomes [3,1,2] and then [3,2,1].
        // Turning profits off keeps the current order.
        if (showExpense) {
            for (int i = 0; i < goodsItems.size(); i++) {
                for (int j = i; j < goodsItems.size(); j++) {
                    if (goodsItems.get(i).getExpenses() < goodsItems.get(j).getExpenses()) {
                        // java.util.Collections可以快速交换数组的元素位置
                        Collections.swap(goodsItems, i, j);
                    }
                }
            }
        }

        // No notify when the list is empty.
        if (goodsItems.size() > 0) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 按钮点击事件 0进入时分类 1签到 2预约
     */
    private void selectIntegralTab(int index) {
        // handleTabAction runs first, so the request, screen or panel for the tab starts before
        // the colours change; each branch below highlights the chosen tab and resets the other
        // five.
        handleTabAction(index);
        if (index == 0) {
            sortType = 0;
            tv_integral_all.setTextColor(Color.parseColor("#2cc1ff"));
            tv_integral_all.setBackgroundResource(R.mipmap.my_order_select_bg);
            tv_integral_qiangdao.setTextColor(Color.parseColor("#333333"));
            tv_integral_qiangdao.setBackgroundResource(0);
            tv_integral_yuyue.setTextColor(Color.parseColor("#333333"));
            tv_integral_yuyue.setBackgroundResource(0);
            tv_integral_fenxiang.setTextColor(Color.parseColor("#333333"));
            tv_integral_fenxiang.setBackgroundResource(0);
            tv_integral_shaixuan.setTextColor(Color.parseColor("#333333"));
            tv_integral_shaixuan.setBackgroundResource(0);
            tv_integral_jifeng.setTextColor(Color.parseColor("#333333"));
            tv_integral_jifeng.setBackgroundResource(0);
        } else if (index == 1) {
            tv_integral_all.setTextColor(Color.parseColor("#333333"));
            tv_integral_all.setBackgroundResource(0);
            tv_integral_qiangdao.setTextColor(Color.parseColor("#2cc1ff"));
            tv_integral_qiangdao.setBackgroundResource(R.mipmap.my_order_select_bg);
            tv_integral_yuyue.setTextColor(Color.parseColor("#333333"));
            tv_integral_yuyue.setBackgroundResource(0);
            tv_integral_fenxiang.setTextColor(Color.parseColor("#333333"));
            tv_integral_fenxiang.setBackgroundResource(0);
            tv_integral_shaixuan.setTextColor(Color.parseColor("#333333"));
            tv_integral_shaixuan.setBackgroundResource(0);
            tv_integral_jifeng.setTextColor(Color.parseColor("#333333"));
            tv_integral_jifeng.setBackgroundResource(0);
        } else if (index == 2) {
            sortType = 0;
            tv_integral_all.setTextColor(Color.parseColor("#333333"));
            tv_integral_all.setBackgroundResource(0);
            tv_integral_qiangdao.setTextColor(Color.parseColor("#333333"));
            tv_integral_qiangdao.setBackgroundResource(0);
            tv_integral_yuyue.setTextColor(Color.parseColor("#2cc1ff"));
            tv_integral_yuyue.setBackgroundResource(R.mipmap.my_order_select_bg);
            tv_integral_fenxiang.setTextColor(Color.parseColor("#333333"));
            tv_integral_fenxiang.setBackgroundResource(0);
            tv_integral_shaixuan.setTextColor(Color.parseColor("#333333"));
            tv_integral_shaixuan.setBackgroundResource(0);
            tv_integral_jifeng.setTextColor(Color.parseColor("#333333"));
            tv_integral_jifeng.setBackgroundResource(0);
        } else if (index == 3) {
            sortType = 0;
            tv_integral_all.setTextColor(Color.parseColor("#333333"));
            tv_integral_all.setBackgroundResource(0);
            tv_integral_qiangdao.setTextColor(Color.parseColor("#333333"));
            tv_integral_qiangdao.setBackgroundResource(0);
            tv_integral_yuyue.setTextColor(Color.parseColor("#333333"));
            tv_integral_yuyue.setBackgroundResource(0);
            tv_integral_fenxiang.setTextColor(Color.parseColor("#2cc1ff"));
            tv_integral_fenxiang.setBackgroundResource(R.mipmap.my_order_select_bg);
            tv_integral_shaixuan.setTextColor(Color.parseColor("#333333"));
            tv_integral_shaixuan.setBackgroundResource(0);
            tv_integral_jifeng.setTextColor(Color.parseColor("#333333"));
            tv_integral_jifeng.setBackgroundResource(0);
        } else if (index == 4) {
            sortType = 4;
            tv_integral_all.setTextColor(Color.parseColor("#333333"));
            tv_integral_all.setBackgroundResource(0);
            tv_integral_qiangdao.setTextColor(Color.parseColor("#333333"));
            tv_integral_qiangdao.setBackgroundResource(0);
            tv_integral_yuyue.setTextColor(Color.parseColor("#333333"));
            tv_integral_yuyue.setBackgroundResource(0);
            tv_integral_fenxiang.setTextColor(Color.parseColor("#333333"));
            tv_integral_fenxiang.setBackgroundResource(0);
            tv_integral_shaixuan.setTextColor(Color.parseColor("#333333"));
            tv_integral_shaixuan.setBackgroundResource(0);
            tv_integral_jifeng.setTextColor(Color.parseColor("#2cc1ff"));
            tv_integral_jifeng.setBackgroundResource(R.mipmap.my_order_select_bg);
        } else if (index == 5) {
            sortType = 0;
            tv_integral_all.setTextColor(Color.parseColor("#333333"));
            tv_integral_all.setBackgroundResource(0);
            tv_integral_qiangdao.setTextColor(Color.parseColor("#333333"));
            tv_integral_qiangdao.setBackgroundResource(0);
            tv_integral_yuyue.setTextColor(Color.parseColor("#333333"));
            tv_integral_yuyue.setBackgroundResource(0);
            tv_integral_fenxiang.setTextColor(Color.parseColor("#333333"));
            tv_integral_fenxiang.setBackgroundResource(0);
            tv_integral_jifeng.setTextColor(Color.parseColor("#333333"));
            tv_integral_jifeng.setBackgroundResource(0);
            tv_integral_shaixuan.setTextColor(Color.parseColor("#2cc1ff"));
            tv_integral_shaixuan.setBackgroundResource(R.mipmap.my_order_select_bg);
            // Rebuilds labelAdapter after handleTabAction(5) has already shown the filter panel.
            setupLabelList();
        }
    }

    //0:进入页面时分类 1:签到 2:预约 3:分享 4:积分 5:热门
    private void handleTabAction(int index) {
        // Index 0 opens the category screen with request code 5000 and returns early; its answer
        // arrives in onActivityResult.
        if (index == 0) {
            sortType = 0;
            startActivityForResult(new Intent(getContext(), GoodsTypeActivity.class), 5000);
            return;
        }
        if (index == 1) {
            sortType = 0;
            // Sort tabs change only orderBy and the price icon; typeId, the keyword and the
            // filters carry over into the request at the end.
            orderBy = "[{\"createTime\":\"DESC\"}]";
            iv_goods_jiage.setImageResource(R.mipmap.yhj_goods_ping);//其他价格排序图标
        }
        if (index == 2) {
            sortType = 0;
            orderBy = "[{\"volume\":\"DESC\"}]";
            iv_goods_jiage.setImageResource(R.mipmap.yhj_goods_ping);//其他价格排序图标
        }
        if (index == 3) {
            sortType = 0;
            // The price tab switches direction on each press, and the first press sorts ascending
            // because priceAscending starts false.
            if (priceAscending) {
                orderBy = "[{\"price\":\"DESC\"}]";
                iv_goods_jiage.setImageResource(R.mipmap.yhj_goods_sheng);//价格升
                priceAscending = false;
            } else {
                orderBy = "[{\"price\":\"ASC\"}]";
                iv_goods_jiage.setImageResource(R.mipmap.yhj_goods_jiang);//价格降
                priceAscending = true;
            }
        }

        // The points tab pins typeId, and it stays set for later requests until a keyword search,
        // show-all, a category tap or a category result replaces it.
        if (index == 4) {
            typeId = "22";//22为积分商品分类
            sortType = 4;
        }
        // The hot-filter tab only opens the panel; tv_queren sends its request.
        if (index == 5) {//热门筛选
            sortType = 0;
            rl_search_all.setVisibility(View.VISIBLE);
            return;
        }
        // Reached by tabs 1 to 4.
        goodsPresenter.getGoodsByType(GoodsFragment.this, typeId, subTypeId, searchKeyword, orderBy, rangeFilter, labelIds,MyApplication.loginType);
    }


    /**
     * These GoodsNewV callbacks have empty bodies; this screen acts only on list, category and
     * label results.
     */
    @Override
    public void onGoodsDetail(GoodsDetailBean goodsDetailBean) {

    }

    @Override
    public void onGoods(GoodsJavabean goodsJavabean) {

    }

    @Override
    public void onCollectionAdded(GoodsJavabean goodsJavabean) {

    }

    @Override
    public void onCollectionRemoved(GoodsJavabean goodsJavabean) {

    }

    @Override
    public void onExtended(GoodsJavabean goodsJavabean) {

    }


    /**
     * 获取标签数据
     *
     * @param goodsLableJavabean
     */
    @Override
    public void onLabelsLoaded(final GoodsLableJavabean goodsLableJavabean) {
        // A null result is ignored. Error code "0" replaces the label list on the main thread; any
        // other code shows the server's message.
        if (goodsLableJavabean != null) {
            if (goodsLableJavabean.getErrorCode().equals("0")) {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        labelItems.clear();
                        labelItems.addAll(goodsLableJavabean.getBody().getData().getLabelList());
                        labelAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                ToastUtil.show(goodsLableJavabean.getMsg());
            }
        }
    }

    /**
     * 获取分类数据
     *
     * @param classifyInfoBean
     */
    @Override
    public void onClassifyInfo(final ClassifyInfoBean classifyInfoBean) {
        if (classifyInfoBean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }

        // On success the categories are appended to typeOneData on the main thread and
        // typeOneAdapter is notified; earlier rows are kept.
        if (classifyInfoBean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (classifyInfoBean.getBody().getData() != null) {
                        for (int i = 0; i < classifyInfoBean.getBody().getData().size(); i++) {
                            typeOneData.add(classifyInfoBean.getBody().getData().get(i));
                        }
                        typeOneAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        } else {
            ToastUtil.show("未查询到数据！");
        }
    }

    /**
     * 获取商品列表数据
     *
     * @param goodsListBean
     */
    @Override
    public void onGoodsList(final GoodsListBean goodsListBean) {

        if (goodsListBean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if (goodsListBean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    int goodsItemsSize = goodsItems.size();
                    // Cleared and notified before refilling, so a body with no data leaves the
                    // grid empty.
                    goodsItems.clear();
                    goodsAdapter.notifyDataSetChanged();
                    if (goodsListBean.getBody().getData() != null) {
                        for (int i = 0; i < goodsListBean.getBody().getData().size(); i++) {
                            // Each item takes the current showExpense before it is added, so
                            // bind's per-item check matches the setting.
                            goodsListBean.getBody().getData().get(i).setExpensShow(showExpense);
                            goodsItems.add(goodsListBean.getBody().getData().get(i));
                        }

                        // Sorts by profit on the client only when no sort tab has set orderBy, so
                        // a tab's server order is kept; it uses the same highest-first swap loop
                        // as setShowExpense.
                        if (showExpense && orderBy.equals("")) {
                            for (int i = 0; i < goodsItems.size(); i++) {
                                for (int j = i; j < goodsItems.size(); j++) {
                                    if (goodsItems.get(i).getExpenses() < goodsItems.get(j).getExpenses()) {
                                        // java.util.Collections可以快速交换数组的元素位置
                                        Collections.swap(goodsItems, i, j);
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Any error code other than "0" empties the grid instead of keeping the old results.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    goodsItems.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
