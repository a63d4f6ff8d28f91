/*
 * Shows a four-page image guide with a skip label that appears only on the last page. onCreate
 * records a flag in the "config" preferences, then finds the views, wires the skip click and the
 * page listener, and fills the pager with one full-screen image per entry of guideImages. The view
 * lookup must run first because the other two steps use the fields it sets. Skipping finishes
 * every activity in the application stack and opens LoadActivity.
 */
package com.zalvafen.wisdomcloud.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.GuideViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class GuidsActivity extends BaseActivity {

    private ViewPager viewPager;
    private LinearLayout pointLayout;
    private TextView skipText;

    /**
     * Page count and order come from this array; updateSkipVisibility derives the last page from
     * its length.
     */
    private int[] guideImages = {
            R.mipmap.load_a1,
            R.mipmap.load_a2,
            R.mipmap.load_a3,
            R.mipmap.load_a4
    };

    private List<View> pageViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);

        SharedPreferences preferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the guide is set up.
        preferences.edit().putBoolean("isFrist", true).commit();

        initLists();
        requestStoragePermission();
        requestLocationPermission();
    }

    private void requestStoragePermission() {
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes each registered screen and empties the stack before the loading screen
                // starts.
                for (BaseActivity baseActivity : MyApplication.activityStack)
                    baseActivity.finish();
                MyApplication.activityStack.clear();

                startActivity(new Intent(GuidsActivity.this, LoadActivity.class));
                GuidsActivity.this.finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateSkipVisibility(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initLists() {
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        pointLayout = (LinearLayout) findViewById(R.id.llPoint);
        skipText = (TextView) findViewById(R.id.guideTv);
    }

    private void requestLocationPermission() {
        pageViews = new ArrayList<View>();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(lp);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(guideImages[i]);
            pageViews.add(imageView);
        }
        // The adapter receives the list of four image views, one page per view.
        viewPager.setAdapter(new GuideViewAdapter(pageViews));
    }

    private void updateSkipVisibility(int position) {
        for (int i = 0; i < guideImages.length; i++) {

        }
        // 仅在最后一页显示跳过按钮
        if (position == (guideImages.length - 1)) {
            // With four images this happens only at position 3; positions 0 to 2 use GONE below,
            // which also frees the label's layout space.
            skipText.setVisibility(View.VISIBLE);
        } else {
            skipText.setVisibility(View.GONE);
        }
    }
}
