/*
 * Covers the fixed pages of the personal centre: the agreement WebView loading a bundled asset,
 * the about page with its version line and its links to the feature intro and customer service,
 * the help page whose title comes from a TITLE extra, and the FAQ's service button. Each test
 * builds one activity, clicks its views and checks the started intent or the content it loaded.
 */
package com.zalvafen.wisdomcloud.income;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyAboutActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyAgreementActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyCJWTActivity;
import com.zalvafen.wisdomcloud.activity.setting.MySettingHelpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The static pages of the personal centre: agreement, help / feature intro, about, withdrawal FAQ. */
public class SettingPagesTest extends IncomeTestBase {

    @Test
    public void agreementLoadsTheBundledPage() throws Exception {
        MyAgreementActivity activity = Robolectric.buildActivity(MyAgreementActivity.class).setup().get();

        WebView web = activity.findViewById(R.id.wv_webview);
        // The shadow WebView records only the URL it loaded, so the asset is opened directly below
        // to check that it exists and contains the agreement title.
        assertEquals("file:///android_asset/www/userservice.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("www/userservice.html")) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("用户服务协议"));
        }
        // The menu icon acts as back and finishes the activity.
        activity.findViewById(R.id.iv_main_menu).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensFeatureIntroAndService() throws Exception {
        MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        assertEquals("当前版本号：1.0.0", text(about, R.id.tv_my_set_ver));

        click(about.findViewById(R.id.rl_my_help));
        Intent help = shadowOf(about).getNextStartedActivity();
        assertEquals(MySettingHelpActivity.class.getName(), help.getComponent().getClassName());
        about.findViewById(R.id.rl_my_server).performClick();
        assertEquals(ServicesActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // the feature intro page, as the about screen starts it
        MySettingHelpActivity page = Robolectric.buildActivity(MySettingHelpActivity.class, help).setup().get();
        // Built from the intent the about page sent, the screen shows the feature-intro title and
        // the same help image as the titled case below.
        assertEquals("功能介绍", text(page, R.id.tv_main_title));
        // getCreatedFromResId tells which mipmap the ImageView's drawable was created from.
        assertEquals(R.mipmap.my_setting_shuomin, shadowOf(((ImageView) page.findViewById(R.id.iv_my_set_help)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helpPageTakesItsTitleFromTheSettings() {
        // Here the title is passed in the TITLE extra and shown exactly as given.
        Intent intent = new Intent().putExtra("TITLE", "帮助反馈");
        MySettingHelpActivity page = Robolectric.buildActivity(MySettingHelpActivity.class, intent).setup().get();
        assertEquals("帮助反馈", text(page, R.id.tv_main_title));
        assertEquals(R.mipmap.my_setting_shuomin, shadowOf(((ImageView) page.findViewById(R.id.iv_my_set_help)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void faqOpensCustomerService() {
        MyCJWTActivity faq = Robolectric.buildActivity(MyCJWTActivity.class).setup().get();
        faq.findViewById(R.id.iv_mainn_servicer).performClick();
        // The FAQ's service icon starts the customer service screen directly, without a dialog.
        assertEquals(ServicesActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
    }
}
