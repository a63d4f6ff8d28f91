/*
 * Binds the confirmation screen's layout views to the fields of a ConfirmationInformationActivity
 * and sends clicks on the back image and the two confirm buttons to its onViewClicked. bind finds
 * each view by resource id through the Finder, casts it to the field's type and assigns it. unbind
 * clears the same thirteen fields so the activity no longer holds its views. Every lookup is a
 * required one, so bind must run after the activity's layout has been set.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * target	com.zalvafen.wisdomcloud.activity.order.ConfirmationInformationActivity
 */

public class ConfirmationInformationActivity$$ViewBinder<T extends ConfirmationInformationActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each description string names the field, and where relevant the method, that the Finder
	 * reports in its error if a required view is missing or has the wrong type.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// The three clickable views reuse this variable, so one lookup both fills the field and
		// receives the listener.
		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_order_back, "field 'mIvOrderBack' and method 'onViewClicked'");
		target.ivBack = (ImageView) finder.castView(view, R.id.iv_order_back, "field 'mIvOrderBack'");
		// DebouncingOnClickListener drops a rapid second click, so a double tap does not call
		// onViewClicked twice; onViewClicked tells the three sources apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		// Views without a listener are found and cast in one expression because no reference to
		// them is needed afterwards.
		target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_title, "field 'mTvOrderTitle'"), R.id.tv_order_title, "field 'mTvOrderTitle'");

		target.tvBackgroundLineAsh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_background_line_ash, "field 'mTvBackgroundLineAsh'"), R.id.tv_background_line_ash, "field 'mTvBackgroundLineAsh'");

		target.tvBackgroundLineYellow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_background_line_yellow, "field 'mTvBackgroundLineYellow'"), R.id.tv_background_line_yellow, "field 'mTvBackgroundLineYellow'");

		target.tvPackageMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_package_money, "field 'mTvPackageMoney'"), R.id.tv_package_money, "field 'mTvPackageMoney'");

		// The cast to RecyclerView lets the activity set a layout manager and an adapter on this
		// view later.
		target.recyclerViewPackageContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_package_content, "field 'mRecyclerViewPackageContent'"), R.id.recycler_view_package_content, "field 'mRecyclerViewPackageContent'");

		target.tvConfirmUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm_user_name, "field 'mTvConfirmUserName'"), R.id.tv_confirm_user_name, "field 'mTvConfirmUserName'");

		target.tvConfirmUserNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm_user_num, "field 'mTvConfirmUserNum'"), R.id.tv_confirm_user_num, "field 'mTvConfirmUserNum'");

		target.tvConfirmNumType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm_num_type, "field 'mTvConfirmNumType'"), R.id.tv_confirm_num_type, "field 'mTvConfirmNumType'");

		target.tvConfirmAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm_address, "field 'mTvConfirmAddress'"), R.id.tv_confirm_address, "field 'mTvConfirmAddress'");

		// The back image, bt_confirm_up and bt_confirm_next all share one handler, and it branches
		// on the id of the clicked view.
		view = (View) finder.findRequiredView(source, R.id.bt_confirm_up, "field 'mBtConfirmUp' and method 'onViewClicked'");
		target.btConfirmUp = (Button) finder.castView(view, R.id.bt_confirm_up, "field 'mBtConfirmUp'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The activity disables this button on click, and onInfoVerified enables it again.
		view = (View) finder.findRequiredView(source, R.id.bt_confirm_next, "field 'mBtConfirmNext' and method 'onViewClicked'");
		target.btConfirmNext = (Button) finder.castView(view, R.id.bt_confirm_next, "field 'mBtConfirmNext'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		// The field is bound by the id txt_taocanmiaoshu; only the id and the field name matter to
		// the binding, not the description text.
		target.tvPackageDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_taocanmiaoshu, "field 'txt_taocanmiaoshu'"), R.id.txt_taocanmiaoshu, "field 'txt_taocanmiaoshu'");

	}

	/**
	 * unbind clears only the fields; the listeners set in bind stay on the views.
	 */
	@Override
	public void unbind(T target) {

		target.ivBack = null;
		target.tvTitle = null;
		target.tvBackgroundLineAsh = null;
		target.tvBackgroundLineYellow = null;
		target.tvPackageMoney = null;
		target.recyclerViewPackageContent = null;
		target.tvConfirmUserName = null;
		target.tvConfirmUserNum = null;
		target.tvConfirmNumType = null;
		target.tvConfirmAddress = null;
		target.btConfirmUp = null;
		target.btConfirmNext = null;
		target.tvPackageDescribe = null;
	}
}
