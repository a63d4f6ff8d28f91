/*
 * Hosts one fragment, GoodsFragment2 or HuoDongFm, chosen by the tag extra and added to
 * content_container; its layout comes from the LayoutId annotation. Back presses go first to the
 * fragment registered through setSelectedFragment. If it does not handle them, they pop the
 * fragment back stack, and only when that stack is empty do they fall to the default behaviour.
 */
package com.zalvafen.wisdomcloud.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.support.v4.app.Fragment;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.Base.BaseAbsActivity;
import com.zalvafen.wisdomcloud.fragment.base.BackHandledFragment;
import com.zalvafen.wisdomcloud.fragment.main.GoodsFragment2;
import com.zalvafen.wisdomcloud.fragment.main.HuoDongFm;
import com.zalvafen.wisdomcloud.listener.BackHandledInterface;
import com.zalvafen.wisdomcloud.utils.FragmentUtils;

import unnamed.LayoutId;

/**
 * 用来加载子Fragment
 */
@LayoutId(value = R.layout.activity_commons)
public class CommonsActivity extends BaseAbsActivity implements BackHandledInterface{

    private BackHandledFragment backHandledFragment;
    Fragment currentFragment = null;

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the tag stays "tag", which matches neither name, so createFragment
        // returns null.
        String tag = "tag";
        if (bundle != null) {
            tag = bundle.getString("tag");
        }
        FragmentUtils.addFragment(getSupportFragmentManager(),R.id.content_container
                ,createFragment(tag),false);//添加子布局
    }

    //根据不同的Tag返回不同的Fragment
    private Fragment createFragment(String tag){
        getIntent().getExtras();
                // Names match ignoring case; the chosen fragment is also kept in currentFragment.
                if(tag.equalsIgnoreCase("GoodsFragment2")){
                    currentFragment = GoodsFragment2.newInstance();
                }else if(tag.equalsIgnoreCase("HuoDongFm")){
                    currentFragment = HuoDongFm.newInstance();
                }
            return currentFragment;
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.backHandledFragment = selectedFragment;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onBackPressed so the fragment and back stack handle it first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first event of a held key acts, but every back key event is consumed.
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // handleBackPressed returning true ends the handling here.
        if(backHandledFragment == null || !backHandledFragment.handleBackPressed()){
            if(getSupportFragmentManager().getBackStackEntryCount() == 0){
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }
}
