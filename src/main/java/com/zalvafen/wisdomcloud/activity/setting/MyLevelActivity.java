/*
 * Turns a points total into a level display. The total comes from the launching Intent, is shown
 * as text and is then parsed back into an int. One range check picks the level icon, the points
 * still needed, the next level's name and the fill state of six progress segments. One tap closes
 * the screen, and another shows or hides a detail panel. Umeng analytics gets the resume and pause
 * events.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class MyLevelActivity extends BaseActivity {


    /**
     * Panel that starts in whatever visibility the layout gives it; the level-up tap flips it
     * between shown and gone.
     */
    RelativeLayout levelPanel;
    TextView scoreView;
    TextView remainingView;
    TextView levelNameView;
    /**
     * Six progress segments. Each gets one of three backgrounds: the _2 image once passed, _1 for
     * the segment in progress, and _0 for segments not yet reached.
     */
    LinearLayout levelBar0;
    LinearLayout levelBar1;
    LinearLayout levelBar2;
    LinearLayout levelBar3;
    LinearLayout levelBar4;
    LinearLayout levelBar5;
    /**
     * Bound by the binder but not changed anywhere in this class.
     */
    ImageView badge1;
    ImageView badge2;
    ImageView badge3;
    ImageView badge4;
    ImageView badge5;
    ImageView levelIcon;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_level);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // The points value is read from the Intent as a string under "JF" and put into the view
        // first; the number below is parsed back out of that view.
        scoreView.setText(getIntent().getStringExtra("JF"));
        // A missing extra or any non-integer text makes parseInt throw NumberFormatException,
        // which stops onCreate.
        int jifeng = Integer.parseInt(scoreView.getText().toString());
        // Points needed for each next level: V2 at 4000, V3 at 20800, V4 at 49600, V5 at 50000
        if (jifeng >= 0 && jifeng < 4000) {
            levelIcon.setImageResource(R.mipmap.my_level_v1_d);
            remainingView.setText("" + (4000 - jifeng));
            levelNameView.setText("V2");
            levelBar0.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar1.setBackgroundResource(R.mipmap.my_level_jd_1);
            levelBar2.setBackgroundResource(R.mipmap.my_level_jd_0);
            levelBar3.setBackgroundResource(R.mipmap.my_level_jd_0);
            levelBar4.setBackgroundResource(R.mipmap.my_level_jd_0);
            levelBar5.setBackgroundResource(R.mipmap.my_level_jd_0);
        } else if (jifeng >= 4000 && jifeng < 20800) {
            levelIcon.setImageResource(R.mipmap.my_level_v2_d);
            remainingView.setText("" + (20800 - jifeng));
            levelNameView.setText("V3");
            levelBar0.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar1.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar2.setBackgroundResource(R.mipmap.my_level_jd_1);
            levelBar3.setBackgroundResource(R.mipmap.my_level_jd_0);
            levelBar4.setBackgroundResource(R.mipmap.my_level_jd_0);
            levelBar5.setBackgroundResource(R.mipmap.my_level_jd_0);
        } else if (jifeng >= 20800 && jifeng < 49600) {
            levelIcon.setImageResource(R.mipmap.my_level_v3_d);
            remainingView.setText("" + (49600 - jifeng));
            levelNameView.setText("V4");
            levelBar0.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar1.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar2.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar3.setBackgroundResource(R.mipmap.my_level_jd_1);
            levelBar4.setBackgroundResource(R.mipmap.my_level_jd_0);
            levelBar5.setBackgroundResource(R.mipmap.my_level_jd_0);
        } else if (jifeng >= 49600 && jifeng < 50000) {
            levelIcon.setImageResource(R.mipmap.my_level_v4_d);
            remainingView.setText("" + (50000 - jifeng));
            levelNameView.setText("V5");
            levelBar0.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar1.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar2.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar3.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar4.setBackgroundResource(R.mipmap.my_level_jd_1);
            levelBar5.setBackgroundResource(R.mipmap.my_level_jd_0);
        } else if (jifeng >= 50000) {
            levelIcon.setImageResource(R.mipmap.my_level_v5_d);
            remainingView.setText("" + 0);
            levelNameView.setText("V5");
            levelBar0.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar1.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar2.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar3.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar4.setBackgroundResource(R.mipmap.my_level_jd_2);
            levelBar5.setBackgroundResource(R.mipmap.my_level_jd_2);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.iv_my_level_up:
                // Anything other than GONE, INVISIBLE included, counts as shown, so a tap in that
                // state hides the panel.
                if (levelPanel.getVisibility() == View.GONE) {
                    levelPanel.setVisibility(View.VISIBLE);
                } else {
                    levelPanel.setVisibility(View.GONE);
                }

                break;
        }
    }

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
}
