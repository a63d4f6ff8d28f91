/*
 * Binds the sixteen views of MyLevelActivity and attaches its two click listeners. The fields are
 * a collapsible panel, three text views for the score and level info, six progress-segment
 * layouts, five badge images and one level icon. bind stores each view in its matching field, and
 * unbind sets the same sixteen fields back to null. Both listeners forward to onViewClicked, which
 * switches on the view id.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyLevelActivity$$ViewBinder<T extends MyLevelActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with an exception if the id is missing from the layout. The quoted
        // text is used only in that failure message, and it names the view id rather than the Java
        // field it fills.
        target.levelPanel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_my_level_show, "field 'rl_my_level_show'"), R.id.rl_my_level_show, "field 'rl_my_level_show'");
        target.scoreView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_level_jifeng, "field 'tv_my_level_jifeng'"), R.id.tv_my_level_jifeng, "field 'tv_my_level_jifeng'");
        target.remainingView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_level_cha, "field 'tv_my_level_cha'"), R.id.tv_my_level_cha, "field 'tv_my_level_cha'");
        target.levelNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_level_v, "field 'tv_my_level_v'"), R.id.tv_my_level_v, "field 'tv_my_level_v'");
        // Segments 0 to 5 are filled in order, and onCreate later recolours them by index, so each
        // field must stay on its matching ll_my_level_N id.
        target.levelBar0 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_level_0, "field 'll_my_level_0'"), R.id.ll_my_level_0, "field 'll_my_level_0'");
        target.levelBar1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_level_1, "field 'll_my_level_1'"), R.id.ll_my_level_1, "field 'll_my_level_1'");
        target.levelBar2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_level_2, "field 'll_my_level_2'"), R.id.ll_my_level_2, "field 'll_my_level_2'");
        target.levelBar3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_level_3, "field 'll_my_level_3'"), R.id.ll_my_level_3, "field 'll_my_level_3'");
        target.levelBar4 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_level_4, "field 'll_my_level_4'"), R.id.ll_my_level_4, "field 'll_my_level_4'");
        target.levelBar5 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_level_5, "field 'll_my_level_5'"), R.id.ll_my_level_5, "field 'll_my_level_5'");
        // The badge ids run from v1 to v5; there is no badge for index 0, unlike the progress
        // segments.
        target.badge1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_level_v1, "field 'iv_my_level_v1'"), R.id.iv_my_level_v1, "field 'iv_my_level_v1'");
        target.badge2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_level_v2, "field 'iv_my_level_v2'"), R.id.iv_my_level_v2, "field 'iv_my_level_v2'");
        target.badge3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_level_v3, "field 'iv_my_level_v3'"), R.id.iv_my_level_v3, "field 'iv_my_level_v3'");
        target.badge4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_level_v4, "field 'iv_my_level_v4'"), R.id.iv_my_level_v4, "field 'iv_my_level_v4'");
        target.badge5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_level_v5, "field 'iv_my_level_v5'"), R.id.iv_my_level_v5, "field 'iv_my_level_v5'");
        // Single icon whose image onCreate swaps for the current level.
        target.levelIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_level, "field 'iv_my_level'"), R.id.iv_my_level, "field 'iv_my_level'");
        View view;
        // Closes the screen through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Shows or hides the level panel through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.iv_my_level_up, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind, so the activity no longer holds these views;
        // the listeners remain on the views themselves.
        target.levelPanel = null;
        target.scoreView = null;
        target.remainingView = null;
        target.levelNameView = null;
        target.levelBar0 = null;
        target.levelBar1 = null;
        target.levelBar2 = null;
        target.levelBar3 = null;
        target.levelBar4 = null;
        target.levelBar5 = null;
        target.badge1 = null;
        target.badge2 = null;
        target.badge3 = null;
        target.badge4 = null;
        target.badge5 = null;
        target.levelIcon = null;
    }
}
