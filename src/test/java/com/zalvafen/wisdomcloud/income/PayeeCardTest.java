/*
 * Exercises the payee bank-card screen. It loads the saved card, then fills cascading pickers in
 * which each level's request uses the first entry of the level above. The user can drag and search
 * the branch wheel, and the ID number and branch are checked before the card is stored through
 * updateUserInfo. A user without a saved card goes through the region panel instead. Before each
 * test the AsyncTask executor is replaced so that the branch search finishes synchronously, and
 * idling the main looper is then enough to see its result.
 */
package com.zalvafen.wisdomcloud.income;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.setting.MyPayInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payee bank card: the saved card, the province → city → bank → branch pickers, the checks, saving. */
public class PayeeCardTest extends IncomeTestBase {

    /**
     * Robolectric's paused AsyncTask mode queues background work, and Runnable::run makes it
     * execute on the calling thread instead.
     */
    @Before
    public void searchAtOnce() {
        // the branch search runs its AsyncTask at once, so its result is on the wheel when the looper idles
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void theSavedCardIsShownAndAnotherBranchIsSaved() throws Exception {
        MyPayInfoActivity activity = Robolectric.buildActivity(MyPayInfoActivity.class).setup().get();
        answered("/api/user/getUserCardInfo");
        // The branch-list request is kept so that its query parameters show which province, city
        // and bank codes the cascade settled on.
        Request branches = answered("/api/bank/getbranchBankListByProAndCityAndBankCode");

        assertEquals("收款信息", text(activity, R.id.tv_titlename));
        assertEquals("张三", text(activity, R.id.et_username));
        assertEquals("620102199001011234", text(activity, R.id.et_user_code));
        assertEquals("6222021234567890123", text(activity, R.id.et_bank_code));
        assertEquals("中国工商银行", text(activity, R.id.et_bank_name));
        assertEquals("中国工商银行兰州城关支行", text(activity, R.id.et_bank_address));
        // each level was asked for with the first entry of the one above
        assertEquals("620000", branches.param("provCode"));
        assertEquals("620100", branches.param("cityCode"));
        assertEquals("102", branches.param("bankCode"));

        click(activity.findViewById(R.id.et_bank_address));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_yinhang).getVisibility());
        // turn the branch wheel a row down; the search below then leaves a single branch
        View wheel = activity.findViewById(R.id.wv_yinghang);
        // The gesture is sized from the wheel's own height: y is its centre and row is one fifth
        // of the height, so the drag lifts the finger by about one row.
        int y = wheel.getHeight() / 2, row = wheel.getHeight() / 5;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one down time, and the move and up are stamped 500 ms later, so
        // the drag has a duration.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, y - row, 0));
        // Idling the main looper lets the wheel settle and report its new selection, which the
        // screen shows as a toast naming the branch.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中国工商银行兰州七里河支行", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_bank_search)).setText("七里河");
        // The search text typed above filters the branch wheel, and with the executor override its
        // result is applied by this idle.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.tv_bank_ok));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_yinhang).getVisibility());
        assertEquals("中国工商银行兰州七里河支行", text(activity, R.id.et_bank_address));

        EditText idNumber = activity.findViewById(R.id.et_user_code);
        // An ID number one digit short is refused with a toast.
        idNumber.setText("62010219900101123");
        click(activity.findViewById(R.id.bt_ok));
        assertEquals("您输入的身份证号码有误！", ShadowToast.getTextOfLatestToast());

        // The full-length number passes, so the save goes out. The stored card has the new number
        // and the code of the branch chosen on the wheel, not the branch first loaded.
        idNumber.setText("620102199001011235");
        click(activity.findViewById(R.id.bt_ok));
        answered("/api/user/updateUserInfo");
        assertEquals("收款信息保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = backend.table("userCards").get(0).getAsJsonObject();
        assertEquals("620102199001011235", card.get("cardNo").getAsString());
        assertEquals("102821000022", card.get("cardAddress").getAsString());
        assertEquals("中国工商银行兰州七里河支行", card.get("cardAddressName").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewUserPicksBankAndBranchFromTheRegionPanel() throws Exception {
        // Removing the first card row makes the screen behave as for a new user, with an empty
        // bank name.
        backend.table("userCards").remove(0);
        MyPayInfoActivity activity = Robolectric.buildActivity(MyPayInfoActivity.class).setup().get();
        answered("/api/bank/getbranchBankListByProAndCityAndBankCode");
        assertEquals("", text(activity, R.id.et_bank_name));

        ((EditText) activity.findViewById(R.id.et_username)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_user_code)).setText("620102199202022345");
        ((EditText) activity.findViewById(R.id.et_bank_code)).setText("6217001234567890");
        // Saving while the bank and branch are still empty is stopped by the branch-name check.
        click(activity.findViewById(R.id.bt_ok));
        assertEquals("请您输入正确的支行名称！", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.et_bank_name));
        // Tapping the bank name opens the region panel, not the branch panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_diqu).getVisibility());
        // the wheels draw their rows: the middle row of the province wheel is not blank
        View provinces = activity.findViewById(R.id.wheelview1);
        // A bitmap the size of the view is drawn into, and its middle pixel row is scanned. Any
        // non-zero pixel means something was painted there, and this needs NATIVE graphics mode to
        // rasterise.
        Bitmap shot = Bitmap.createBitmap(provinces.getWidth(), provinces.getHeight(), Bitmap.Config.ARGB_8888);
        provinces.draw(new Canvas(shot));
        int[] middle = new int[shot.getWidth()];
        shot.getPixels(middle, 0, shot.getWidth(), 0, shot.getHeight() / 2, shot.getWidth(), 1);
        assertTrue(Arrays.stream(middle).anyMatch(c -> c != 0));
        // Confirming the panel without turning a wheel takes the first entry of each level, which
        // fills both the bank and the branch.
        click(activity.findViewById(R.id.tv_dq_ok));
        assertEquals("中国工商银行", text(activity, R.id.et_bank_name));
        assertEquals("中国工商银行兰州城关支行", text(activity, R.id.et_bank_address));

        click(activity.findViewById(R.id.bt_ok));
        answered("/api/user/updateUserInfo");
        JsonObject card = backend.table("userCards").get(0).getAsJsonObject();
        // hallUserId is the deviceId set in the shared @Before, and the bank and branch codes are
        // those of the first entries.
        assertEquals("10001", card.get("hallUserId").getAsString());
        assertEquals("李四", card.get("cardName").getAsString());
        assertEquals("6217001234567890", card.get("cardNumber").getAsString());
        assertEquals("102", card.get("cardBank").getAsString());
        assertEquals("102821000011", card.get("cardAddress").getAsString());
    }
}
