/*
 * Shows equipment entries in a two-column grid and narrows them with radio buttons that pick an
 * equipment type or, for type 3, a rate band. onViewCreated parses the full list into
 * equipmentList, copies it into displayList (the adapter's backing list), and schedules a delayed
 * default filter. Both filters clear and refill displayList in place. Tapping a card flips its
 * isClick flag, then either appends a ResultBean and asks the host for a router view, or removes
 * the matching results and hands that view back. The two radio-group listeners record index
 * combinations in selectionList and print it.
 */
package com.zalvafen.wisdomcloud.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.hocnetwork.DetailHoseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.DeviecTypeEquipmentBean;
import com.zalvafen.wisdomcloud.javabeen.EquipmentSelectionBean;
import com.zalvafen.wisdomcloud.javabeen.ResultBean;
import com.zalvafen.wisdomcloud.javabeen.SelectedDevicetypeBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Lists equipment parsed from MyApplication.cardNo and filters it by type and rate. Selections go
 * into the host DetailHoseActivity's result beans and are mirrored there as routers.
 */
@SuppressWarnings("ALL")
public class DevicetypeFragment extends Fragment {
    /**
     * The six view fields below are set by the ViewBinder's bind and nulled by its unbind, so they
     * are usable only between onCreateView and onDestroyView.
     */
    TextView luyouTopBg;
    RecyclerView recyclerView;
    RadioGroup luyouRadioGroup;
    RadioGroup squareRadioGroup;
    RadioButton threeHundredBelowButton;
    RadioButton luyouButton;

    /**
     * The adapter receives this instance when it is built, so filters must mutate it rather than
     * reassign it, or the adapter would keep showing the old list.
     */
    private ArrayList<DeviecTypeEquipmentBean.BodyBean.ListBean> displayList;
    private BasicAdapter adapter;
    /**
     * Position of the checked button within squareRadioGroup, or -1 until one is checked;
     * typeIndex plays the same role for luyouRadioGroup.
     */
    private int groupIndex=-1;
    private int typeIndex=-1;
    /**
     * Scratch flags for the two radio listeners: each listener sets its flag while scanning and
     * resets it to false before returning.
     */
    private boolean groupSelected=false;
    private boolean typeSelected=false;
    private DetailHoseActivity hoseActivity;
    private ArrayList<ResultBean> selectedResults;
    private ArrayList<EquipmentSelectionBean> selectionList;
    /**
     * The full list that both filters read from; it stays empty until onViewCreated succeeds, and
     * is then the parsed list itself.
     */
    private List<DeviecTypeEquipmentBean.BodyBean.ListBean> equipmentList;
    /**
     * Created only in checkDefaultRadios, so it stays null when nothing was parsed; onDestroyView
     * checks for that.
     */
    private Handler checkHandler;
    /** The icon each selected item placed on the plan, which deselecting it removes. */
    private HashMap<DeviecTypeEquipmentBean.BodyBean.ListBean, View> routerViews = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=View.inflate(getContext(), R.layout.fragment_devicetype,null);
        ButterKnife.bind(this,view);

        initLists();
        initViews();
        return view;
    }

    private void initLists() {
        displayList=new ArrayList<>();
        // The cast requires the host to be a DetailHoseActivity and getResultBeans to return an
        // ArrayList; otherwise a ClassCastException is thrown.
        selectedResults=(ArrayList<ResultBean>) ((DetailHoseActivity) getActivity()).getResultBeans();
        selectionList = new ArrayList<>();
        equipmentList = new ArrayList<>();
    }

    private void initViews() {
        hoseActivity= (DetailHoseActivity) getActivity();
        hoseActivity.clearResultBeans();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false));
        /*RecyclerView适配器*/
        adapter=new BasicAdapter<DeviecTypeEquipmentBean.BodyBean.ListBean>(displayList, R.layout.recyclerview_dvicetype_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
                final DeviecTypeEquipmentBean.BodyBean.ListBean item=displayList.get(position);
                if (item==null){
                    return;
                }
                TextView deviceNameTv= (TextView) holder.findView(R.id.tv_dvicetype_name);
                final LinearLayout deviceTypeLL=  (LinearLayout) holder.findView(R.id.ll_dvicetype);
                ImageView imageView= (ImageView) holder.findView(R.id.iv_device_icon);

                if (item.getName()!=null){
                    deviceNameTv.setText(item.getName());
                }
                // The background mirrors isClick, which the click handler flips before redrawing
                // through notifyDataSetChanged.
                if (item.getIsClick()){
                    deviceTypeLL.setBackgroundResource(R.mipmap.hc_shebei_select_yes);
                }else {
                    deviceTypeLL.setBackgroundResource(R.mipmap.hc_shebei_select_no);
                }
                // Types 0 and 1 share one icon, and any value outside 0 to 5 leaves both the
                // ImageView and the item's icon unchanged. The icon is stored on the item so that
                // a later selection can copy it into its ResultBean.
                final int equipType=item.getEquipType();
                switch (equipType){
                    case 0:
                        imageView.setImageResource(R.mipmap.router_one);
                        item.setIcon(R.mipmap.router_one);
                        break;
                    case 1 :
                        imageView.setImageResource(R.mipmap.router_one);
                        item.setIcon(R.mipmap.router_one);
                        break;
                    case 2 :
                        imageView.setImageResource(R.mipmap.router_two);
                        item.setIcon(R.mipmap.router_two);
                        break;
                    case 3 :
                        imageView.setImageResource(R.mipmap.router_three);
                        item.setIcon(R.mipmap.router_three);
                        break;
                    case 4 :
                        imageView.setImageResource(R.mipmap.router_four);
                        item.setIcon(R.mipmap.router_four);
                        break;
                    case 5 :
                        imageView.setImageResource(R.mipmap.router_five);
                        item.setIcon(R.mipmap.router_five);
                        break;
                    default:
                        break;
                }

                deviceTypeLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped first, so the check below sees the new state: false
                        // to true selects the item, true to false deselects it.
                        item.setIsClick(!item.getIsClick());
                        final double power=displayList.get(position).getPower();
                        final float X=v.getX()/1000;
                        final float Y=v.getY()/1000;
                        final SelectedDevicetypeBean selectedDevicetypeBean=new SelectedDevicetypeBean(power,X,Y);
                        if (displayList.get(position).getIsClick()){
                            //选中
                            selectedResults.add(new ResultBean(displayList.get(position).getName(),displayList.get(position).getEquipType(),displayList.get(position).getPower()));
                            selectedResults.get(selectedResults.size()-1).setIcon(item.getIcon());
                            selectedResults.get(selectedResults.size()-1).setPrice(item.getPrice());
                            selectedResults.get(selectedResults.size()-1).setPackageID(item.getProductId());
                            selectedResults.get(selectedResults.size()-1).setDescribe(item.getDescribe());
                            // The view returned by addRouter is kept per item so that deselecting
                            // can hand back that same view. An equipType outside 0 to 5 adds
                            // neither a router nor a map entry.
                            switch (equipType){
                                case 0:
                                    routerViews.put(item, hoseActivity.addRouter(0,power));
                                    break;
                                case 1 :
                                    routerViews.put(item, hoseActivity.addRouter(1,power));
                                    break;
                                case 2:
                                    routerViews.put(item, hoseActivity.addRouter(2,power));
                                    break;
                                case 3:
                                    routerViews.put(item, hoseActivity.addRouter(3,power));
                                    break;
                                case 4:
                                    routerViews.put(item, hoseActivity.addRouter(4,power));
                                    break;
                                case 5:
                                    routerViews.put(item, hoseActivity.addRouter(5,power));
                                    break;
                                default:
                                    break;
                            }

                        }else {
                            //未选中
                            for (Iterator<ResultBean> it = selectedResults.iterator(); it.hasNext();){
                                if (it.next().getPackageID().equals(displayList.get(position).getProductId())) {
                                    it.remove();
                                }
                            }
                            // remove both drops the map entry and returns the stored view for the
                            // activity to take off.
                            hoseActivity.removeRouter(routerViews.remove(item));
                        }
                        // Redraws every card so the toggled background shows.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        squareRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // indexOfChild gives the checked button's position in the group; checking its
                // second child yields 1.
                groupIndex=group.indexOfChild(group.findViewById(checkedId)); //获得选中的RadioButton的位置
                if(selectionList != null) {
                    // A non-empty list gets an entry appended only if none carries this group
                    // index. Example: with one entry for group 0, checking group 1 appends an
                    // entry built from -1, 1 and 0, while checking group 0 again appends nothing.
                    if (selectionList.size() > 0) {
                        for (int i = 0; i < selectionList.size(); i++) {
                            if (selectionList.get(i).equipmentGroupIndex == groupIndex) {
                                groupSelected = true;
                                break;
                            }
                        }
                    }else{
                        selectionList.add(new EquipmentSelectionBean(-1, groupIndex, 0));
                        // Marking the flag stops the check below from appending a second entry for
                        // the same change.
                        groupSelected = true;
                    }
                    if (!groupSelected){
                        selectionList.add(new EquipmentSelectionBean(-1, groupIndex, 0));
                    }
                    // Reset so the next change starts unmarked.
                    groupSelected = false;
                }
                System.out.println(selectionList);
            }
        });
        /*监听RadioGroup的状态并获取额外的参数index*/
        luyouRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Same position lookup as for the square group, stored for this group.
                typeIndex=group.indexOfChild(group.findViewById(checkedId));

                if(selectionList != null) {
                    if (selectionList.size() > 0) {
                        // An entry with type index 0 suppresses the append whenever any entry
                        // matches the current groupIndex, and an entry with the same type index
                        // suppresses it too. Example: after the square listener stored group 1
                        // with type 0, and with groupIndex 1, checking type 2 appends nothing.
                        for (int i = 0; i < selectionList.size(); i++){
                            if (selectionList.get(i).equipmentGroupTypeIndex == 0){
                                for (int j = 0; j < selectionList.size(); j++){
                                    if (selectionList.get(j).equipmentGroupIndex == groupIndex){
                                        typeSelected = true;
                                    }
                                }
                            }
                            if (selectionList.get(i).equipmentGroupTypeIndex == typeIndex) {
                                typeSelected = true;
                                break;
                            }
                        }
                    }else {
                        selectionList.add(new EquipmentSelectionBean(-1, groupIndex, typeIndex));
                        // Marking the flag stops the check below from appending this entry a
                        // second time.
                        typeSelected = true;
                    }
                }
                if (!typeSelected){
                    selectionList.add(new EquipmentSelectionBean(-1, groupIndex, typeIndex));
                }
                typeSelected = false;
                System.out.println(selectionList);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!TextUtils.isEmpty(MyApplication.cardNo)){
            DeviecTypeEquipmentBean equipmentBean=GsonUtil.fromJson(MyApplication.cardNo,DeviecTypeEquipmentBean.class);
            if (equipmentBean != null) {
                if (equipmentBean.getBody() != null) {
                    if (equipmentBean.getBody().getList() != null) {
                        if ( equipmentBean.getBody().getList().size() > 0) {
                            equipmentList = equipmentBean.getBody().getList();
                            // At first every parsed entry is shown, unfiltered.
                            displayList.addAll(equipmentList);
                            adapter.notifyDataSetChanged();
                            // setChecked fires no click listener, so onFilterClick does not run
                            // here; the delayed call in checkDefaultRadios applies the default
                            // filter.
                            luyouButton.setChecked(true);
                            threeHundredBelowButton.setChecked(true);     //默认选中路由和300以下
                            checkDefaultRadios();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending default-filter runnables are dropped before unbinding nulls the views they would
        // touch.
        if (checkHandler != null) {
            checkHandler.removeCallbacksAndMessages(null);
        }
        ButterKnife.unbind(this);
    }
    /*点击之后展示或不展示RadioButton*/
    public void onFilterClick(View view) {
        switch (view.getId()) {
            case R.id.radiobutton_threehunred_below:
                filterByRate(0, 300, 3);
                break;
            case R.id.radiobutton_thousand:
                filterByRate(300, 1000, 3);
                break;
            case R.id.radiobutton_thousandup:
                // Integer.MAX_VALUE serves as an open upper bound for the top rate band.
                filterByRate(1000, Integer.MAX_VALUE, 3);
                break;
            case R.id.radiobutton_fangda:
                filterByEquipType(1);
                luyouTopBg.setVisibility(View.INVISIBLE);
                squareRadioGroup.setVisibility(View.INVISIBLE);
                break;
            case R.id.radiobutton_dianli:
                filterByEquipType(4);
                luyouTopBg.setVisibility(View.INVISIBLE);
                squareRadioGroup.setVisibility(View.INVISIBLE);
                break;
            case R.id.radiobutton_wuxian:
                filterByEquipType(2);
                luyouTopBg.setVisibility(View.INVISIBLE);
                squareRadioGroup.setVisibility(View.INVISIBLE);
                break;
            case R.id.radiobutton_luyou:
                filterByEquipType(3);
                squareRadioGroup.setVisibility(View.VISIBLE);
                luyouTopBg.setVisibility(View.VISIBLE);
                threeHundredBelowButton.setChecked(true);
                // The rate filter replaces the type filter's result, leaving only type 3 entries
                // whose rate is above 0 and at most 300.
                filterByRate(0, 300, 3);
                break;
            case R.id.radiobutton_wangguan:
                filterByEquipType(5);
                luyouTopBg.setVisibility(View.INVISIBLE);
                squareRadioGroup.setVisibility(View.INVISIBLE);
                break;
        }
    }
    /*
    *
    *按速率区间和设备类型筛选列表
    * */
    private void filterByRate(int startIndex, int endIndex, int type) {
        displayList.clear();
        if (equipmentList != null) {
            if (equipmentList.size() > 0) {
                for (DeviecTypeEquipmentBean.BodyBean.ListBean bean : equipmentList) {
                    if (startIndex<(int)bean.getRate()&&(int)bean.getRate()<=endIndex&&bean.getEquipType()==type){
                        displayList.add(bean);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Null entries are skipped, and the adapter is notified only when equipmentList has entries.
     */
    public void filterByEquipType(int equipType) {
        displayList.clear();
        if (equipmentList != null) {
            if (equipmentList.size() > 0) {
                for (DeviecTypeEquipmentBean.BodyBean.ListBean bean : equipmentList) {
                    if (bean != null) {
                        if (bean.getEquipType() == equipType) {
                            displayList.add(bean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each view access is null-checked so this can be called while the view is unbound. The list
     * is emptied rather than refiltered, and setChecked triggers no click, so the grid stays empty
     * until a filter button is tapped.
     */
    public void resetSelection() {
        if (luyouButton != null) {
            luyouButton.setChecked(true);
        }
        if (threeHundredBelowButton != null) {
            threeHundredBelowButton.setChecked(true);
        }
        if (displayList != null) {
            if (displayList.size() > 0) {
                displayList.clear();
            }
        }
        if (threeHundredBelowButton != null) {
            threeHundredBelowButton.setChecked(true);
        }
        if (luyouButton != null) {
            luyouButton.setChecked(true);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (selectedResults != null) {
            selectedResults.clear();
        }
    }

    private void checkDefaultRadios() {
        // new Handler() attaches to the calling thread's looper, which is the main thread when
        // called from onViewCreated.
        checkHandler = new Handler();
        // After 100 ms the default radios are checked again and the list is narrowed to type 3
        // entries with rate in (0, 300].
        checkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                luyouButton.setChecked(true);
                threeHundredBelowButton.setChecked(true);     //默认选中路由和300以下
                filterByRate(0, 300, 3);
            }
        }, 100);
    }
}
