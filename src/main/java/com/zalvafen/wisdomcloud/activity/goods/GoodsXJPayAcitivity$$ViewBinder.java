/*
 * Connects GoodsXJPayAcitivity to its inflated layout. bind finds each required view by id, casts
 * it to the field's widget type and stores it in the activity's package-visible fields. It then
 * routes clicks on two image views to the activity's onViewClicked, which tells them apart by view
 * id. unbind only clears the ten field references and leaves the click listeners on the views.
 * Because findRequiredView throws when an id is absent, every id used here must exist in the
 * goods_pay_xj layout, or binding fails inside onCreate.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class GoodsXJPayAcitivity$$ViewBinder<T extends GoodsXJPayAcitivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.accountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_pay_account, "field 'tv_goods_pay_account'"), R.id.tv_goods_pay_account, "field 'tv_goods_pay_account'");
        target.addressText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_pay_address, "field 'tv_goods_pay_address'"), R.id.tv_goods_pay_address, "field 'tv_goods_pay_address'");
        target.packageNameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_pay_jine, "field 'tv_goods_pay_jine'"), R.id.tv_goods_pay_jine, "field 'tv_goods_pay_jine'");
        target.amountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_pay_m, "field 'tv_goods_pay_m'"), R.id.tv_goods_pay_m, "field 'tv_goods_pay_m'");
        target.buyerNameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_pay_user, "field 'tv_goods_pay_user'"), R.id.tv_goods_pay_user, "field 'tv_goods_pay_user'");
        target.payCodeImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_pay_code, "field 'iv_goods_pay_code'"), R.id.iv_goods_pay_code, "field 'iv_goods_pay_code'");
        // The quoted description text only feeds ButterKnife's error message when the view is
        // missing or has another type, so it does not have to match the field name webView.
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view_pay, "field 'mWebViewPay'"), R.id.web_view_pay, "field 'mWebViewPay'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_package_pay, "field 'mProgressBarPackagePay'"), R.id.progress_bar_package_pay, "field 'mProgressBarPackagePay'");
        target.successLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_goods_sucess, "field 'rl_goods_sucess'"), R.id.rl_goods_sucess, "field 'rl_goods_sucess'");
        target.payDialogLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_goods_pay_dlg, "field 'rl_goods_pay_dlg'"), R.id.rl_goods_pay_dlg, "field 'rl_goods_pay_dlg'");
        ((View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_goods_pay_delete, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears the view references so the activity no longer holds its views; the fields must not be
     * read after this, and the two click listeners stay attached.
     */
    @Override
    public void unbind(T target) {
        target.accountText = null;
        target.addressText = null;
        target.packageNameText = null;
        target.amountText = null;
        target.buyerNameText = null;
        target.payCodeImage = null;
        target.webView = null;
        target.progressBar = null;
        target.successLayout = null;
        target.payDialogLayout = null;
    }
}
