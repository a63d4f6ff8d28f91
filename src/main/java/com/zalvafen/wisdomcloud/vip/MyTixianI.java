/*
 * Posts signed forms to eight endpoints under /api/order and /api/user and passes each result to a
 * MyTixianV. Every method follows the same steps: derive the sign from clientIdentifier plus the
 * current timestamp, build a form with userId, sign, timestamp and appKey plus any method-specific
 * fields, then enqueue the request. Each method returns before the reply arrives and reports to
 * exactly one view method. The view gets the parsed bean on any HTTP response that parses, or a
 * fallback bean with error code "1", success 100 and the exception message. Each call creates its
 * own client and fallback bean, so calls share no state.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeDetailListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.RecentlyWithdrawBean;
import com.zalvafen.wisdomcloud.javabeen.pad.SellThisMonthAndOtherBean;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;
import com.zalvafen.wisdomcloud.javabeen.pad.WithdrawListBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every method here only queues work; callers must treat the matching MyTixianV method as the
 * completion signal.
 */
public class MyTixianI implements MyTixianP {
    /**
     * Sends only the four common fields to /api/order/getSellThisMonthAndOther; the reply goes to
     * showSellThisMonthAndOther.
     */
    @Override
    public void getSellThisMonthAndOther(final MyTixianV view, String userId) {
        // The same 19-character local-time string is both sent as timestamp and fed into the sign,
        // so the two must come from this one value.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier + timestamp;
        // The sign depends only on clientIdentifier and the timestamp, so two calls within the
        // same second produce the same sign.
        final String sign = Utils.md5(md5);

        // Fallback delivered when the call fails or the body can't be read or parsed; its type
        // matches the view method so the failure path needs no cast.
        final SellThisMonthAndOtherBean result = new SellThisMonthAndOtherBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        // A new client is built for every request; nothing is reused between calls.
        OkHttpClient client = new OkHttpClient();
        // Common form fields: userId, sign, timestamp and appKey taken from
        // StringUtil.platformName.
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/order/getSellThisMonthAndOther").build();
        // enqueue returns immediately and runs the callbacks on an OkHttp worker thread, so the
        // view method is invoked off the caller's thread.
        client.newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Network-level failure: the exception message becomes msg on the fallback bean.
                try {
                    result.setMsg(e.getMessage());
                    view.showSellThisMonthAndOther(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showSellThisMonthAndOther(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Reached for any HTTP status, so a non-2xx reply is still parsed and forwarded if
                // it decodes.
                try {
                    SellThisMonthAndOtherBean bean = GsonUtil.fromJson(response.body().string().trim(), SellThisMonthAndOtherBean.class);
                    view.showSellThisMonthAndOther(bean);
                } catch (Exception e) {
                    // Reading or parsing threw, so the view gets the fallback with that
                    // exception's message instead of a partial bean.
                    result.setMsg(e.getMessage());
                    view.showSellThisMonthAndOther(result);
                }
            }
        });
    }

    /**
     * Same four common fields as getSellThisMonthAndOther, posted to
     * /api/order/getRecentlyWithdraw, answered through showRecentlyWithdraw.
     */
    @Override
    public void getRecentlyWithdraw(final MyTixianV view, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier + timestamp;
        final String sign = Utils.md5(md5);

        // Typed as RecentlyWithdrawBean so success and failure both fit showRecentlyWithdraw.
        final RecentlyWithdrawBean result = new RecentlyWithdrawBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/order/getRecentlyWithdraw").build();
        client.newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showRecentlyWithdraw(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showRecentlyWithdraw(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    RecentlyWithdrawBean bean = GsonUtil.fromJson(response.body().string().trim(), RecentlyWithdrawBean.class);
                    view.showRecentlyWithdraw(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showRecentlyWithdraw(result);
                }
            }
        });
    }

    /**
     * Adds cashAmount as a fifth form field and posts to /api/order/withdrawInfo; the reply is a
     * generic BeanResul sent to showWithdrawInfo.
     */
    @Override
    public void getWithdrawInfo(final MyTixianV view, String cashAmount, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier + timestamp;
        final String sign = Utils.md5(md5);

        final BeanResul result = new BeanResul();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        // cashAmount is forwarded exactly as given, e.g. "100.00" is sent as "100.00"; no checking
        // or formatting happens here.
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("cashAmount", cashAmount)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/order/withdrawInfo").build();
        client.newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showWithdrawInfo(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showWithdrawInfo(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Only a BeanResul is decoded, so any endpoint-specific fields in this reply
                    // beyond what BeanResul holds are dropped.
                    BeanResul bean = GsonUtil.fromJson(response.body().string().trim(), BeanResul.class);
                    view.showWithdrawInfo(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showWithdrawInfo(result);
                }
            }
        });
    }

    /**
     * Paged request to /api/user/getWithdrawList, under the user path unlike the order endpoints;
     * results go to showWithdrawList.
     */
    @Override
    public void getWithdrawList(final MyTixianV view, int pageNum, int pageSize, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier + timestamp;
        final String sign = Utils.md5(md5);

        final WithdrawListBean result = new WithdrawListBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        // pageNum and pageSize are turned into text by concatenation, e.g. pageNum 3 and pageSize
        // 20 become "3" and "20"; zero or negative values are sent unchanged.
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("pageNum", pageNum + "")
                .add("pageSize", pageSize + "")
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/user/getWithdrawList").build();
        client.newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showWithdrawList(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showWithdrawList(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    WithdrawListBean bean = GsonUtil.fromJson(response.body().string().trim(), WithdrawListBean.class);
                    view.showWithdrawList(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showWithdrawList(result);
                }
            }
        });
    }

    /**
     * Same paging fields as getWithdrawList but posted to /api/order/getIncomeList and answered
     * through showIncomeList with an IncomeListBean.
     */
    @Override
    public void getIncomeList(final MyTixianV view, int pageNum, int pageSize, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier + timestamp;
        final String sign = Utils.md5(md5);

        final IncomeListBean result = new IncomeListBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("pageNum", pageNum + "")
                .add("pageSize", pageSize + "")
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/order/getIncomeList").build();
        client.newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showIncomeList(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showIncomeList(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The page is decoded as a whole; this method keeps no record of earlier
                    // pages, so combining pages is up to the view.
                    IncomeListBean bean = GsonUtil.fromJson(response.body().string().trim(), IncomeListBean.class);
                    view.showIncomeList(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showIncomeList(result);
                }
            }
        });
    }

    /**
     * Adds incomeDate as a fifth field and posts to /api/order/getIncomeDetailList; the result
     * goes to showIncomeDetailList.
     */
    @Override
    public void getIncomeDetailList(final MyTixianV view, String incomeDate, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier + timestamp;
        final String sign = Utils.md5(md5);

        final IncomeDetailListBean result = new IncomeDetailListBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        // incomeDate is passed through as a plain string; its format isn't checked here, so it
        // must already match what the endpoint expects.
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("incomeDate", incomeDate)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/order/getIncomeDetailList").build();
        client.newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showIncomeDetailList(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showIncomeDetailList(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    IncomeDetailListBean bean = GsonUtil.fromJson(response.body().string().trim(), IncomeDetailListBean.class);
                    view.showIncomeDetailList(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showIncomeDetailList(result);
                }
            }
        });
    }

    /**
     * Posts five card fields after the common ones to /api/user/updateUserInfo and reports through
     * showUpdateUserInfo. cardNo and cardNumber are both strings, so swapping them at a call site
     * still compiles.
     */
    @Override
    public void updateUserInfo(final MyTixianV view, String cardNo, String cardNumber, String cardName, String cardBank, String cardAddress, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier + timestamp;
        final String sign = Utils.md5(md5);

        final BeanResul result = new BeanResul();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        // Field order is userId, sign, timestamp, appKey, cardNo, cardNumber, cardName, cardBank,
        // cardAddress, matching the parameter order.
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("cardNo", cardNo)
                .add("cardNumber", cardNumber)
                .add("cardName", cardName)
                .add("cardBank", cardBank)
                .add("cardAddress", cardAddress)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/user/updateUserInfo").build();
        client.newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showUpdateUserInfo(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showUpdateUserInfo(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    BeanResul bean = GsonUtil.fromJson(response.body().string().trim(), BeanResul.class);
                    // Uses the same BeanResul type as getWithdrawInfo but a separate view method,
                    // so the view can tell which request finished.
                    view.showUpdateUserInfo(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showUpdateUserInfo(result);
                }
            }
        });
    }

    /**
     * Sends only the common fields to /api/user/getUserCardInfo; the reply goes to
     * showUserCardInfo as a UserCardInfoBean.
     */
    @Override
    public void getUserCardInfo(final MyTixianV view, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier + timestamp;
        final String sign = Utils.md5(md5);

        final UserCardInfoBean result = new UserCardInfoBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/user/getUserCardInfo").build();
        client.newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showUserCardInfo(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showUserCardInfo(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    UserCardInfoBean bean = GsonUtil.fromJson(response.body().string().trim(), UserCardInfoBean.class);
                    view.showUserCardInfo(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showUserCardInfo(result);
                }
            }
        });
    }

}
