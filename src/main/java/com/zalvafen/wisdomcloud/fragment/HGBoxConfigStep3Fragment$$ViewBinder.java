/*
 * Binds HGBoxConfigStep3Fragment's two view fields by id in bind and nulls them in unbind; it
 * attaches no click listeners.
 */
package com.zalvafen.wisdomcloud.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

@SuppressWarnings("ALL")
public class HGBoxConfigStep3Fragment$$ViewBinder<T extends HGBoxConfigStep3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.player_list_video, "field 'player'"), R.id.player_list_video, "field 'player'");
    target.backView = (View) finder.findRequiredView(source, R.id.ll_back, "field 'ibackView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.backView = null;
  }
}
