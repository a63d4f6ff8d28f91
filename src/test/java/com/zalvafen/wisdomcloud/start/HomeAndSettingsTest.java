/*
 * Checks the home shell's five tabs and the settings pages reached from the "my" tab. The tab test
 * clicks each tab, then checks which ViewPager page is current and that only the chosen tab shows
 * its lit icon and highlight colour, through assertLit. The settings tests read the version label,
 * toggle the media switch into both the static flag and preferences, open the password and other
 * pages, clear the cache, and log out through a confirm dialog that finishes every open activity
 * and returns to the login form without signing in again.
 */
package com.zalvafen.wisdomcloud.start;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.EditPwdActivity;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.LoadActivity;
import com.zalvafen.wisdomcloud.activity.home.MyFragment;
import com.zalvafen.wisdomcloud.activity.setting.MyAboutActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyAgreementActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyPayInfoActivity;
import com.zalvafen.wisdomcloud.activity.setting.MySettingActivity;
import com.zalvafen.wisdomcloud.activity.setting.MySettingHelpActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.goldidea.FragmentAdapter;
import com.zalvafen.wisdomcloud.utils.Base64V1Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell's tabs and the settings hub the "my" page opens. */
public class HomeAndSettingsTest extends StartTestBase {

    @Test
    public void theTabsSwitchPagesAndLightTheirOwnIconAndText() throws Exception {
        loggedIn();
        HomeAcitivity home = Robolectric.buildActivity(HomeAcitivity.class).setup().get();
        ViewPager pages = home.myViewPager;
        assertEquals(5, pages.getAdapter().getCount());
        // The panel with this id stays hidden on the home tab.
        assertEquals(View.GONE, home.findViewById(R.id.ll_dics).getVisibility());
        assertLit(home, R.id.iv_home, R.mipmap.home_home_true, R.id.tv_home);

        // Tab order in the pager: home 0, type 1, rank 2, changjing 3, my 4, as the clicks below
        // check one by one.
        click(home.findViewById(R.id.ll_rank));
        assertEquals(2, pages.getCurrentItem());
        // The rank tab's fragment must be attached through the activity's fragment manager once
        // its page is shown.
        assertTrue(home.getSupportFragmentManager().getFragments().contains(home.rankFragment));
        assertLit(home, R.id.iv_rank, R.mipmap.home_rank_true, R.id.tv_rank);
        assertEquals(R.mipmap.home_home_false, shadowOf(((ImageView) home.findViewById(R.id.iv_home)).getDrawable()).getCreatedFromResId());

        click(home.findViewById(R.id.ll_my));
        assertEquals(4, pages.getCurrentItem());
        assertTrue(((FragmentAdapter) pages.getAdapter()).getItem(4) instanceof MyFragment);
        assertLit(home, R.id.iv_my, R.mipmap.home_my_true, R.id.tv_my);
        // A tab that is no longer selected falls back to the grey label colour.
        assertEquals(Color.parseColor("#777777"), ((TextView) home.findViewById(R.id.tv_rank)).getCurrentTextColor());

        click(home.findViewById(R.id.ll_type));
        assertEquals(1, pages.getCurrentItem());
        assertLit(home, R.id.iv_type, R.mipmap.home_type_true, R.id.tv_type);
        click(home.findViewById(R.id.ll_changjing));
        assertEquals(3, pages.getCurrentItem());
        assertLit(home, R.id.img_changjing, R.mipmap.home_chj_true, R.id.tv_changjing);
    }

    @Test
    public void theSettingsShowTheVersionSwitchTheMediaChangeThePasswordAndLogOut() throws Exception {
        loggedIn();
        // Seeds a remembered login so the log out below has a checkBoxIsChecked flag to clear.
        prefs().edit().putString("wisdomCloudUserName", "13800000001").putString("wisdomCloudUserPwd", Base64V1Util.encode("123456"))
                .putBoolean("checkBoxIsChecked", true).commit();
        HomeAcitivity home = Robolectric.buildActivity(HomeAcitivity.class).setup().get();
        click(home.findViewById(R.id.ll_my));
        click(home.findViewById(R.id.rl_my_set));
        assertEquals(MySettingActivity.class.getName(), started(home).get(0).getComponent().getClassName());

        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        View screen = settings.getWindow().getDecorView();
        // The settings page shows the app's version name.
        assertEquals("1.0.0", text(screen, R.id.tv_my_set_ver));
        assertEquals("开启", text(screen, R.id.tv_my_set_swt));
        ImageView media = settings.findViewById(R.id.iv_my_set_yuying);
        // Turning the media switch off must update the label, the icon, the static
        // MyApplication.isMedioOpen flag and the stored "isOpenMedio" preference together.
        click(media);
        assertEquals("关闭", text(screen, R.id.tv_my_set_swt));
        assertEquals(R.mipmap.close, shadowOf(media.getDrawable()).getCreatedFromResId());
        assertFalse(MyApplication.isMedioOpen);
        assertFalse(prefs().getBoolean("isOpenMedio", true));

        click(settings.findViewById(R.id.rl_my_editpsd));
        assertEquals(EditPwdActivity.class.getName(), started(settings).get(0).getComponent().getClassName());
        EditPwdActivity editPwd = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        assertEquals("修改密码", text(editPwd.getWindow().getDecorView(), R.id.tv_titlename));

        click(settings.findViewById(R.id.tv_my_set_exit));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("温馨提示：确定要退出登录吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Cancelling the log out keeps the page and the remember flag.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(confirm.isShowing());
        assertFalse(settings.isFinishing());
        assertTrue(prefs().getBoolean("checkBoxIsChecked", false));

        click(settings.findViewById(R.id.tv_my_set_exit));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming clears the remember flag, finishes both the home shell and the settings page,
        // empties the activity stack and starts the login screen.
        click(again.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(prefs().getBoolean("checkBoxIsChecked", true));
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(MyApplication.activityStack.isEmpty());
        assertEquals(LoadActivity.class.getName(), started(settings).get(0).getComponent().getClassName());

        // the login form comes back filled in, and does not sign in by itself
        guideSeen();
        LoadActivity login = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertEquals("13800000001", text(login.getWindow().getDecorView(), R.id.et_username));
        // Idling runs anything posted on the main thread, so an automatic sign-in would already
        // have sent its request; the stored name still fills the form, but with the flag cleared
        // no login request may appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("/login")));
    }

    @Test
    public void theSettingsClearTheCacheAndOpenTheirPages() throws Exception {
        loggedIn();
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        File cached = new File(new File(settings.getCacheDir(), "images"), "banner.png");
        // Creates a file inside a sub-folder of the cache so the clear has nested content to
        // remove.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(settings.findViewById(R.id.rl_my_clear));
        assertFalse(cached.getParentFile().exists());
        // The clear removes what is inside the cache folder but must keep the folder itself.
        assertTrue(settings.getCacheDir().isDirectory());
        assertEquals("缓存清理完成！", ShadowToast.getTextOfLatestToast());

        click(settings.findViewById(R.id.rl_my_xieyi));
        click(settings.findViewById(R.id.rl_my_shoukuan));
        click(settings.findViewById(R.id.rl_my_help));
        click(settings.findViewById(R.id.rl_my_about));
        // The started intents come back in click order, so each index matches one of the four rows
        // clicked above.
        List<Intent> opened = started(settings);
        assertEquals(MyAgreementActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(MyPayInfoActivity.class.getName(), opened.get(1).getComponent().getClassName());
        assertEquals(MySettingHelpActivity.class.getName(), opened.get(2).getComponent().getClassName());
        assertEquals("帮助反馈", opened.get(2).getStringExtra("TITLE"));
        assertEquals(MyAboutActivity.class.getName(), opened.get(3).getComponent().getClassName());
    }

    /**
     * Checks that the tab is lit: its icon must come from the given lit image resource and its
     * label must use the highlight colour.
     */
    private static void assertLit(HomeAcitivity home, int icon, int art, int label) {
        assertEquals(art, shadowOf(((ImageView) home.findViewById(icon)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#2cc1ff"), ((TextView) home.findViewById(label)).getCurrentTextColor());
    }
}
