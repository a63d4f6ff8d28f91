/*
 * Wires the case list screen's views into a CaseActivity and later releases them. bind looks up
 * each required view by resource id in the given source, casts it to the field's type and stores
 * it on the target. It then attaches debounced click listeners to the back and screen controls,
 * and both forward to target.onViewClicked. unbind sets the view fields back to null so the target
 * stops referencing the views. bind must run after the layout holding these ids exists, and unbind
 * is only meaningful after a bind on the same target.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded to CaseActivity because bind writes straight into that class's package-visible view
 * fields and calls its onViewClicked method.
 */
public class CaseActivity$$ViewBinder<T extends com.zalvafen.wisdomcloud.activity.home.CaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if no view with the id exists in source, and castView throws if the
    // found view is not of the field's type. The quoted text only labels that failure message. The
    // first missing or mistyped id stops the whole bind and leaves the later fields unset.
    target.caseListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_case_item_list, "field 'lv_case_list'"), R.id.lv_case_item_list, "field 'lv_case_list'");
    target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawerlayout, "field 'mDrawerlayout'"), R.id.drawerlayout, "field 'mDrawerlayout'");
    target.unselectLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_unselect, "field 'mLlUnselect'"), R.id.ll_unselect, "field 'mLlUnselect'");
    target.footLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_foot, "field 'mLlFoot'"), R.id.ll_foot, "field 'mLlFoot'");
    target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlename, "field 'tv_titlename'"), R.id.tv_titlename, "field 'tv_titlename'");
    // These fourteen radio buttons sit in the filter drawer. CaseActivity also looks them up
    // itself through drawerLayout into separate private fields, and it registers its filter click
    // listener on those copies.
    target.quartersUnlimitedRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_unlimited, "field 'mRadiobuttonQuartersUnlimited'"), R.id.radiobutton_quarters_unlimited, "field 'mRadiobuttonQuartersUnlimited'");
    target.quartersFiftyRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_fifty, "field 'mRadiobuttonQuartersFifty'"), R.id.radiobutton_quarters_fifty, "field 'mRadiobuttonQuartersFifty'");
    target.quartersEightyRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_eighty, "field 'mRadiobuttonQuartersEighty'"), R.id.radiobutton_quarters_eighty, "field 'mRadiobuttonQuartersEighty'");
    target.quartersHundredRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_hundred, "field 'mRadiobuttonQuartersHundred'"), R.id.radiobutton_quarters_hundred, "field 'mRadiobuttonQuartersHundred'");
    target.quartersHundredFortyRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_hundred_forty, "field 'mRadiobuttonQuartersHundredForty'"), R.id.radiobutton_quarters_hundred_forty, "field 'mRadiobuttonQuartersHundredForty'");
    target.apartmentUnlimitedRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_unlimited, "field 'mRadiobuttonApartmentUnlimited'"), R.id.radiobutton_apartment_unlimited, "field 'mRadiobuttonApartmentUnlimited'");
    target.apartmentOneRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_one, "field 'mRadiobuttonApartmentOne'"), R.id.radiobutton_apartment_one, "field 'mRadiobuttonApartmentOne'");
    target.apartmentTwoRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_two, "field 'mRadiobuttonApartmentTwo'"), R.id.radiobutton_apartment_two, "field 'mRadiobuttonApartmentTwo'");
    target.apartmentThreeRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_three, "field 'mRadiobuttonApartmentThree'"), R.id.radiobutton_apartment_three, "field 'mRadiobuttonApartmentThree'");
    target.apartmentFourRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_four, "field 'mRadiobuttonApartmentFour'"), R.id.radiobutton_apartment_four, "field 'mRadiobuttonApartmentFour'");
    target.apartmentFiveRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_five, "field 'mRadiobuttonApartmentFive'"), R.id.radiobutton_apartment_five, "field 'mRadiobuttonApartmentFive'");
    target.apartmentSixRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_six, "field 'mRadiobuttonApartmentSix'"), R.id.radiobutton_apartment_six, "field 'mRadiobuttonApartmentSix'");
    target.cancelRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_cancel, "field 'mRadiobuttonQuartersCancel'"), R.id.radiobutton_quarters_cancel, "field 'mRadiobuttonQuartersCancel'");
    target.sureRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_sure, "field 'mRadiobuttonQuartersSure'"), R.id.radiobutton_quarters_sure, "field 'mRadiobuttonQuartersSure'");
    ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both listeners hand the clicked view to onViewClicked, which tells the back control from
        // the screen control by view id. DebouncingOnClickListener drops a click that arrives
        // before the previous click has been reset on the main thread, so a fast double tap does
        // not finish the activity or open the drawer twice.
        target.onViewClicked(view);
      }
      });
    ((View) finder.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
      });
  }

  @Override
  public void unbind( final T target) {
    // Every bound view field is set to null here. The click listeners attached in bind stay on the
    // views, and any later use of these fields by CaseActivity throws NullPointerException.
    target.caseListView = null;
    target.drawerLayout = null;
    target.unselectLayout = null;
    target.footLayout = null;
    target.nameText = null;
    target.titleText = null;
    target.quartersUnlimitedRadio = null;
    target.quartersFiftyRadio = null;
    target.quartersEightyRadio = null;
    target.quartersHundredRadio = null;
    target.quartersHundredFortyRadio = null;
    target.apartmentUnlimitedRadio = null;
    target.apartmentOneRadio = null;
    target.apartmentTwoRadio = null;
    target.apartmentThreeRadio = null;
    target.apartmentFourRadio = null;
    target.apartmentFiveRadio = null;
    target.apartmentSixRadio = null;
    target.cancelRadioButton = null;
    target.sureRadioButton = null;
  }
}
