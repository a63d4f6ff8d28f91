/*
 * Shows one goods item, gift or plan for appointment, collects a user name, phone number and SMS
 * code, and submits a pre-pay order through the GoodsP presenter. initData reads whichever item
 * MyApplication holds and copies its price, id, name, description, type and city into a
 * GoodsOrder. onViewClicked checks the inputs, completes the order and calls submitPrePayOrder, or
 * calls sendSms for a code. The presenter answers through the GoodsV callbacks: onBeanResultSB
 * starts the 60-second code-button countdown or re-enables the button, and onBeanResult opens the
 * success dialog.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsHotJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.GoodsI;
import com.zalvafen.wisdomcloud.vip.GoodsP;
import com.zalvafen.wisdomcloud.vip.GoodsV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import com.bumptech.glide.Glide;

/**
 * 预约界面
 * */
public class GoodsAppointmentAcitivity extends BaseActivity implements GoodsV {

    /**
     * The activity passes itself to each presenter call, and the results come back through the
     * GoodsV methods below.
     */
    private GoodsP presenter = new GoodsI();

    /**
     * Filled in two stages: the item data in initData, then the user input in onViewClicked just
     * before submitting.
     */
    private GoodsOrder order = new GoodsOrder();
    /**
     * Displayed prices always get two decimals, so 12.5 shows as ¥12.50 and 8 as ¥8.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_appointment);
        // Binding must come after setContentView, because the finder looks the ids up in the
        // inflated layout. It must also come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        initData();
    }

    private void initData() {

        // The three sources are checked in this order: goods, then gift, then plan, and the first
        // non-null one wins. If all three are null, the views keep their layout defaults and the
        // order stays empty.
        if (null != MyApplication.goodsListData) {
            // 商品
            titleText.setText(MyApplication.goodsListData.getGdName());
            subtitleText.setVisibility(View.GONE);
            // The image loads only when the list exists and has at least one entry. The first
            // entry's file name is appended to the image host path, with a loading placeholder and
            // an error image.
            if ((null != MyApplication.goodsListData.getItem_imgs()) && (MyApplication.goodsListData.getItem_imgs().size() > 0))
                Glide.with(this).load("http://images.example:8899/surfingHigh/" + MyApplication.goodsListData.getItem_imgs().get(0)).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(goodsImage);
            priceText.setText("¥" + df.format(MyApplication.goodsListData.getGdPrice()));
            order.setUnitPrice(MyApplication.goodsListData.getGdPrice());
            // The status field holds the item's id.
            order.setStatus(MyApplication.goodsListData.getGdId());
            order.setGoodsName(MyApplication.goodsListData.getGdName());
            // For goods the description is the name again; the gift and plan branches strip the
            // HTML from their describe text instead.
            order.setDescription(MyApplication.goodsListData.getGdName());
            // Type G marks a goods order; gifts and plans both use T.
            order.setGoodsType("G");
            // Appending an empty string turns the numeric city id into the String the order
            // stores.
            order.setCityId(MyApplication.goodsListData.getCityId() + "");
        } else if (null != MyApplication.giftListData) {
            // 礼品
            titleText.setText(MyApplication.giftListData.getName());
            subtitleText.setVisibility(View.GONE);
            if ((null != MyApplication.giftListData.getItem_imgs()) && (MyApplication.giftListData.getItem_imgs().size() > 0))
                Glide.with(this).load("http://images.example:8899/surfingHigh/" + MyApplication.giftListData.getItem_imgs().get(0)).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(goodsImage);
            priceText.setText("¥" + df.format(MyApplication.giftListData.getPrice()));
            order.setUnitPrice(MyApplication.giftListData.getPrice());
            order.setStatus(MyApplication.giftListData.getId());
            order.setGoodsName(MyApplication.giftListData.getName());
            order.setDescription(Utils.htmlToText(MyApplication.giftListData.getDescribe()));
            order.setGoodsType("T");
            order.setCityId(MyApplication.giftListData.getCityId() + "");
        } else if (null != MyApplication.plantPlan) {
            // 套餐
            goodsImage.setImageResource(R.mipmap.my_integral_taocan);
            titleText.setText(MyApplication.plantPlan.getName());
            subtitleText.setVisibility(View.GONE);
            descriptionText.setText(Utils.htmlToText(MyApplication.plantPlan.getDescribe()));
            priceText.setText("¥" + df.format(MyApplication.plantPlan.getPrice()));
            order.setUnitPrice(MyApplication.plantPlan.getPrice());
            order.setStatus(MyApplication.plantPlan.getId());
            order.setGoodsName(MyApplication.plantPlan.getName());
            order.setDescription(Utils.htmlToText(MyApplication.plantPlan.getDescribe()));
            // A plan has no city of its own; the agent's city from the login is sent.
            order.setCityId(MyApplication.cityCode);
            order.setGoodsType("T");
        }
    }

    private int smsState = 0;

    /**
     * One click handler serves the back icon, the appointment button and the code button, and it
     * tells them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:         //返回点击
                finish();
                break;

            case R.id.tv_goods_appointment_yuyue:

                // The checks run in the order user name, phone, code. The first one that fails
                // shows its message and returns, so each click shows at most one toast.
                if (userInput.getText().toString().equals("")) {
                    ToastUtil.show("用户名不能为空！");
                    return;
                }
                if (!validatePhone())
                    return;
                if (codeInput.getText().toString().equals("")) {
                    ToastUtil.show("验证码不能为空！");
                    return;
                }
                // Quantity is always 1, so the total equals the unit price: a unit price of 25.0
                // gives a total of 25.0.
                order.setQuantity(1);
                order.setTotalPrice(order.getQuantity() * order.getUnitPrice());
                order.setUserName(userInput.getText().toString());
                order.setPhone(phoneInput.getText().toString());
                order.setRemark("");
                order.setVerifyCode(codeInput.getText().toString());

                // note has no setter and fills the tradeTime slot, which the presenter sends as the
                // current time; remark fills the address slot and is sent empty.
                presenter.submitPrePayOrder(this, MyApplication.deviceId, order.getUserName(), order.getPhone(), order.getNote(), order.getRemark(), order.getCityId(), order.getGoodsName(),
                        order.getGoodsType(), order.getStatus(), order.getDescription(), order.getQuantity(), order.getUnitPrice(), order.getTotalPrice(), order.getVerifyCode());

                break;

            case R.id.bt_forgot_get_code:        //获取验证码的点击
                // An empty phone field gets this message before validatePhone runs; validatePhone
                // would otherwise report it with its own empty-number text.
                if (phoneInput.getText().toString().equals("")) {
                    ToastUtil.show("不是有效的手机号码！");
                    return;
                }
                if (!validatePhone())
                    return;

                // The button is disabled before the request so it cannot be pressed again while
                // waiting. It becomes clickable again only in onBeanResultSB on failure, or when
                // the countdown ends.
                getCodeButton.setClickable(false);
                presenter.sendSms(this, phoneInput.getText().toString(), MyApplication.deviceId);

                break;
        }
    }


    /**
     * These two fields are shared with startCountdown's worker thread. The loop runs while
     * countingDown is true, and after the loop exits both fields go back to true and 60.
     */
    private boolean countingDown = true;
    private int countdownSeconds = 60;
    @Override
    public void onBeanResult(BeanResul beanResult) {
        // Here the error code is a String, and "0" means the order was accepted; any other code
        // shows the server's message instead.
        if (beanResult.getErrorCode().equals("0")) {
            // The dialog is built inside a Runnable posted to the main thread, because it creates
            // and touches views.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    showSuccessDialog();
                }
            });
        } else ToastUtil.show(beanResult.getMsg());
    }

    @Override
    public void onBeanResultCancelled(BeanResul beanResult) {

    }

    @Override
    public void onGiftList2(GiftListJavabean giftListJavabean) {

    }

    @Override
    public void onHotGoods(GoodsHotJavabean goodsHotJavabean) {

    }

    @Override
    public void onBeanResultSB(BeanResulSB beanResult) {
        // Unlike BeanResul, this result carries an int code, and 0 means the SMS was sent. The
        // message is shown in both cases.
        if (beanResult.getErrorCode() == 0) {
            ToastUtil.show(beanResult.getMessage());
            startCountdown();
        } else {
            ToastUtil.show(beanResult.getMessage());
            // Posting to the button runs setClickable on the UI thread. This undoes the disable
            // from the click handler so the user can ask for a code again.
            getCodeButton.post(new Runnable() {
                @Override
                public void run() {
                    getCodeButton.setClickable(true);
                }
            });
        }
    }

    @Override
    public void onGoodsListResult(GoodsListJavabean goodsListJavabean) {

    }

    @Override
    public void onGiftListChanged(GiftListJavabean giftListJavabean) {

    }

    @Override
    public void onGoodsListChanged(GoodsListJavabean goodsListJavabean) {

    }

    @Override
    public void onBeanRemoved(BeanResul beanResult) {

    }

    //验证手机格式
    private boolean validatePhone() {
        // Matches exactly 11 digits: a 1, then a second digit from 3 to 9, then 8 more. For
        // example, 13812345678 passes and 12812345678 fails.
        String check = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$";
        Pattern regex = Pattern.compile(check);
        // The text is trimmed before all three checks, so surrounding spaces do not count toward
        // the length.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请先输入电话号码");
            phoneInput.requestFocus();
            return false;
        } else if (phone.length() != 11) {
            ToastUtil.show("请输入11位的手机号码");
            phoneInput.requestFocus();
            return false;
        } else {
            Boolean isCorrect = regex.matcher(phone).matches();
            if (!isCorrect) {
                ToastUtil.show("你输入的不是一个有效的电话号码，请重新再输");
                phoneInput.requestFocus();
                return false;
            }
        }
        return true;
    }

    // 验证码按钮倒计时，结束后恢复可点击
    public void startCountdown() {
        // A plain thread sleeps one second per step and posts every label change to the button,
        // since the views may only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (countingDown) {
                    // The count drops before the sleep, so the first label, shown one second after
                    // the call, is 59s, and the count runs down to 1s.
                    countdownSeconds--;
                    try {
                        Thread.sleep(1000);
                        getCodeButton.post(new Runnable() {
                            @Override
                            public void run() {
                                getCodeButton.setText(countdownSeconds + "s");
                                getCodeButton.setClickable(false);
                            }
                        });
                        // Starting from 60, this test is true on the 59th pass, right after 1s is
                        // posted. The restore post is queued behind that one on the same button,
                        // so the label returns to the send text last.
                        if (countdownSeconds <= 1) {
                            smsState = 0;
                            countingDown = false;
                            getCodeButton.post(new Runnable() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    getCodeButton.setText("发送验证码");
                                    getCodeButton.setClickable(true);
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The reset happens after the loop so that a later call to startCountdown runs the
                // full 60 seconds again.
                countingDown = true;
                countdownSeconds = 60;
            }
        }).start();
    }

    public void showSuccessDialog() {

        // 自定义弹出框
        final AlertDialog dialog = new AlertDialog.Builder(GoodsAppointmentAcitivity.this, R.style.dialog).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.goods_appointment_sucess);
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_my_integral_gz_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only the close icon dismisses the dialog by touch; taps outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The size comes from dimension resources and is written to the window's attributes after
        // the dialog is shown.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = getResources().getDimensionPixelSize(R.dimen.x255);
        attributes.height = getResources().getDimensionPixelSize(R.dimen.y265);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * These views are filled by the ViewBinder during ButterKnife.bind and set back to null by its
     * unbind.
     */
    TextView titleText;
    TextView subtitleText;
    TextView priceText;
    TextView descriptionText;
    TextView appointButton;
    Button getCodeButton;

    ImageView goodsImage;

    EditText phoneInput;
    EditText codeInput;
    EditText userInput;

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics agent sees when this screen is
        // visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Holds the fields for submitPrePayOrder. The activity fills it in initData and onViewClicked.
     */
    public class GoodsOrder {
        /**
         * Each field is package-visible and read through the accessors. Nothing in this class
         * writes note, so getNote returns null.
         */
        String userName;
        String phone;
        String note;
        String remark;
        String cityId;
        String goodsName;
        String goodsType;
        /**
         * Filled with the item's id in initData.
         */
        int status;
        String description;
        int quantity;
        /**
         * Both prices are doubles taken straight from the item data; totalPrice is set only when
         * the user submits.
         */
        double unitPrice;
        double totalPrice;
        String verifyCode;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNote() {
            return note;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }
    }
}
