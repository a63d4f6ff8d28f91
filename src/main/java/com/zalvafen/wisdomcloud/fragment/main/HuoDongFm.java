/*
 * Fragment whose layout comes from its LayoutId annotation and whose init and click hooks only
 * call the BaseAbsFragment versions; newInstance is the factory.
 */
package com.zalvafen.wisdomcloud.fragment.main;

import android.os.Bundle;
import android.view.View;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.fragment.base.BaseAbsFragment;
import com.zalvafen.wisdomcloud.javabeen.main.ChangJingBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutId;

@LayoutId(value = R.layout.fm_main_huodong)
public class HuoDongFm extends BaseAbsFragment implements View.OnClickListener {

    private List<ChangJingBean.BodyBean.DataBean> sceneData = new ArrayList<>();//场景资源列表数据源

    /**
     * Attaches an empty Bundle, so getArguments() on the new instance is non-null.
     */
    public static HuoDongFm newInstance() {
        Bundle args = new Bundle();
        HuoDongFm fragment = new HuoDongFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
    }
}
