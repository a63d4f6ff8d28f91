package com.zalvafen.wisdomcloud.fragment.main;

import android.os.Bundle;

import com.zalvafen.wisdomcloud.fragment.base.BaseAbsFragment;

/**
 * The goods page CommonsActivity shows for the tag "GoodsFragment2".
 */
public class GoodsFragment2 extends BaseAbsFragment {

    public static GoodsFragment2 newInstance() {
        Bundle args = new Bundle();
        GoodsFragment2 fragment = new GoodsFragment2();
        fragment.setArguments(args);
        return fragment;
    }
}
