/*
 * Sends two requests for the order held in MyApplication, reading currentOrder when it is set and
 * otherwise the first orderList entry; both go through one presenter together with the view given
 * to the constructor. orderProduct stamps a transaction id and a request id, builds the infos JSON
 * around getProductListJson, MD5-signs it and calls attachProductOrder. getQRCode makes or reuses
 * a pay order number and writes it back onto the order. It then derives the payment fields, signs
 * them with PayUtil.md5Sign and submits a twice URL-encoded query. pay_attach embeds transationId,
 * so orderProduct must run first on the same instance for the payment to carry that id.
 */
package com.zalvafen.wisdomcloud.javabeen;

import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.presenter.ConfirmationInformationPresenterImpl;
import com.zalvafen.wisdomcloud.utils.Base64V1Util;
import com.zalvafen.wisdomcloud.utils.PayUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.ConfirmationInformationView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("ALL")
public class OrderProductBean {
    //接口关键字
    private String interKeyWord = "CrmAttachedProController.attachedProductOrder";
    //业务处理及返回结果
    private String infos = "";
    //请求ID(YYYYMMDDHHMMSSSSS+5位随机数)
    private String reqId = "";
    //交易流水号
    private String transationId = "";
    //请求发起时间YYYYMMDDHHMMSS
    private String ReqTime = "20160829180830";

    /**
     * Of these, only accNbr reaches a request, and orderProduct overwrites it from the order.
     * infos uses literal codes and getProductListJson uses same-named locals, so the other setters
     * change nothing that is sent.
     */
    private String actionCd = "";
    private String accNbr = "";
    private String productCode = "";
    private String prodActionCd = "";
    private String attrName = "";
    private String attrcode = "";
    private String attrTextValue = "";

    //附属产品属性列表
    private String productListJson = "";


    //微信支付部分参数

    //订单号
    private String pay_order_no = "";
    //支付金额
    private String pay_money = "";
    //附加信息
    private String pay_attach = "";
    //签名
    private String pay_sign = "";
    //支付渠道
    private String pay_channel_id = "";
    //支付的平台
    private String pay_source = "";
    //用户所在地区
    private String pay_area = "";
    //备注
    private String pay_goods_remark = "";
    /**
     * Submitted with the payment but left out of the signed parameter list.
     */
    private String isZdyBank = "N";

    /**
     * MD5 set by orderProduct and sent only with its request; getQRCode signs its own parameters
     * separately.
     */
    private String sign;
    private String pay_type = "WECHARTSAOMA";
    private String yhbm = "NO_SELECT_WECHARTSAOMA";
    /**
     * URL-encoded with the platform default charset and passed as the second argument of
     * PayUtil.md5Sign; it never appears in the query itself.
     */
    private String lock_sign = "YOUR_PAY_KEY";

    private final ConfirmationInformationView confirmationInformationActivity;
    private final ConfirmationInformationPresenterImpl mConfirmationInformationPresenter;

    public OrderProductBean(ConfirmationInformationView activity) {
        confirmationInformationActivity = activity;
        mConfirmationInformationPresenter = new ConfirmationInformationPresenterImpl();
    }

    public String getInterKeyWord() {
        return interKeyWord;
    }

    public void setInterKeyWord(String interKeyWord) {
        this.interKeyWord = interKeyWord;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    /**
     * Empty until orderProduct runs; getQRCode copies whatever is here into pay_attach.
     */
    public String getTransationId() {
        return transationId;
    }

    public void setTransationId(String transationId) {
        this.transationId = transationId;
    }

    /**
     * orderProduct writes its own freshly formatted time into infos and neither reads nor updates
     * this field.
     */
    public String getReqTime() {
        return ReqTime;
    }

    public void setReqTime(String reqTime) {
        ReqTime = reqTime;
    }

    public String getActionCd() {
        return actionCd;
    }

    public void setActionCd(String actionCd) {
        this.actionCd = actionCd;
    }

    public String getAccNbr() {
        return accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProdActionCd() {
        return prodActionCd;
    }

    public void setProdActionCd(String prodActionCd) {
        this.prodActionCd = prodActionCd;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrcode() {
        return attrcode;
    }

    public void setAttrcode(String attrcode) {
        this.attrcode = attrcode;
    }

    public String getAttrTextValue() {
        return attrTextValue;
    }

    public void setAttrTextValue(String attrTextValue) {
        this.attrTextValue = attrTextValue;
    }

    /**
     * Needs MyApplication.currentOrder or, failing that, a non-empty orderList, since
     * orderList.get(0) is read without a size check and would throw.
     */
    public void orderProduct() {
        // The three formats come from three separate new Date() calls, so at a second or
        // millisecond boundary the transaction id, the JSON time and the request id can disagree
        // by one unit.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String format = simpleDateFormat.format(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String requestTime = sdf.format(new Date());
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String format1 = mSimpleDateFormat.format(new Date());
        // transationId becomes a fixed ten-character prefix + yyyyMMdd + to, and reqId becomes
        // channelId + yyyyMMddHHmmssSSS + to1.
        String to = Utils.randomDigits(10);
        String to1 = Utils.randomDigits(5);

        //交易流水号
        transationId = "6003030003" + format + to;
        //请求ID
        reqId = StringUtil.channelId + format1 + to1;
        // currentOrder wins; only when it is null does the first orderList entry supply the
        // account and, below, the product list.
        if (MyApplication.currentOrder != null) {
            accNbr = MyApplication.currentOrder.getBuyerAccount();
        } else {
            accNbr = MyApplication.orderList.get(0).getBuyerAccount();
        }
        // The result is spliced verbatim as the attr value of the single SubProduct in infos, so
        // it must already be JSON array text.
        if (MyApplication.currentOrder != null) {
            productListJson = getProductListJson(MyApplication.currentOrder.getProductPurchaseList());
        } else {
            productListJson = getProductListJson(MyApplication.orderList.get(0).getProductPurchaseList());
        }
        //业务处理及返回结果
        infos = "{\"TcpCont\":{\"transationId\":" + transationId + ",\"ReqTime\":" + requestTime + "}," +
                "\"SvcCont\":{\"actionCd\":\"200\",\"prodList\":[{\"accNbr\":\"" + accNbr + "\"," +
                "\"productCode\":\"130007\",\"prodActionCd\":\"201\",\"SubProduct\":[{\"actionCd\":\"add\",\"productCode\":\"10000410\",\"attr\":"
                + productListJson + "}]}]}}";
        // The signed text lists appId, infos, interKeyWord and reqId as key=value pairs in that
        // order, with a fixed suffix joined straight onto reqId. It uses the very strings passed
        // on the next line, so changing any of them afterwards would leave this sign no longer
        // matching.
        sign = Utils.md5("appId=" + StringUtil.channelId + "&infos=" + infos + "&interKeyWord=" + interKeyWord + "&reqId=" + reqId + "YOUR_SIGN_SALT");
        mConfirmationInformationPresenter.attachProductOrder(confirmationInformationActivity,
                StringUtil.channelId, infos, interKeyWord, reqId, sign);
    }

    /**
     * Each element becomes an object with attrName = Base64 of getOrderName, attrcode =
     * getProductID and attrTextValue = escaped getDescribe. The array text then has +, backslash
     * and slash replaced by %2B, %5C and %2F. A null or empty list yields the empty string.
     */
    private String getProductListJson(List<OrderInfoBean> productList) {
        String productListJson = "";
        if (productList != null) {
            // One element gets its own branch because the loop's first case writes [ and a
            // trailing comma, and only its last case closes the array.
            if (productList.size() == 1) {
                String attrName = "attrName";
                String base64Name = Base64V1Util.encode(productList.get(0).getOrderName());
                String attrcode = "attrcode";
                String productID = productList.get(0).getProductID();
                String attrTextValue = "attrTextValue";
                String describe = productList.get(0).getDescribe();
                productListJson = "[{\"" + attrName + "\":\"" +
                        base64Name +
                        "\",\"" + attrcode + "\":\"" + productID + "\",\"" + attrTextValue + "\":\"" + escapeJson(describe) + "\"}]";
                // None of the inserted codes contains a character replaced later, so the order of
                // the three calls is irrelevant; a Base64 name ab+/ ends up as ab%2B%2F.
                productListJson = productListJson.replace("+", "%2B");
                productListJson = productListJson.replace("\\", "%5C");
                productListJson = productListJson.replace("/", "%2F");
                return productListJson;
            } else {
                // Three items append [{a}, then {b}, then {c}] to give [{a},{b},{c}]; two items
                // have no middle piece.
                for (int i = 0; i < productList.size(); i++) {
                    if (i == 0) {
                        String attrName = "attrName";
                        String base64Name = Base64V1Util.encode(productList.get(i).getOrderName());
                        String attrcode = "attrcode";
                        String productID = productList.get(i).getProductID();
                        String attrTextValue = "attrTextValue";
                        String describe = productList.get(i).getDescribe();
                        productListJson += "[{\"" + attrName + "\":\"" +
                                base64Name +
                                "\",\"" + attrcode + "\":\"" + productID + "\",\"" + attrTextValue + "\":\"" + escapeJson(describe) + "\"},";
                        System.out.println(productListJson);
                    } else if (i == productList.size() - 1) {
                        String attrName = "attrName";
                        String base64Name = Base64V1Util.encode(productList.get(i).getOrderName());
                        String attrcode = "attrcode";
                        String productID = productList.get(i).getProductID();
                        String attrTextValue = "attrTextValue";
                        String describe = productList.get(i).getDescribe();
                        productListJson += "{\"" + attrName + "\":\"" +
                                base64Name +
                                "\",\"" + attrcode + "\":\"" + productID + "\",\"" + attrTextValue + "\":\"" + escapeJson(describe)
                                + "\"}]";
                        System.out.println(productListJson);
                    } else {
                        String attrName = "attrName";
                        String base64Name = Base64V1Util.encode(productList.get(i).getOrderName());
                        String attrcode = "attrcode";
                        String productID = productList.get(i).getProductID();
                        String attrTextValue = "attrTextValue";
                        String describe = productList.get(i).getDescribe();
                        productListJson += "{\"" + attrName + "\":\"" +
                                base64Name +
                                "\",\"" + attrcode + "\":\"" + productID + "\",\"" + attrTextValue + "\":\"" + escapeJson(describe) + "\"},";
                        System.out.println(productListJson);
                    }
                }
                productListJson = productListJson.replace("+", "%2B");
                productListJson = productListJson.replace("\\", "%5C");
                productListJson = productListJson.replace("/", "%2F");
            }
        }
        return productListJson;
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
     * doubled again: 5" becomes 5\". A null value comes back null, and the caller's concatenation
     * then writes the word null.
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Same precondition as orderProduct: with currentOrder null, the amount and area read
     * orderList.get(0) unchecked.
     */
    public void getQRCode() {
        //订单号
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = sdf.format(new Date());
        // Fresh candidate: 5 + yyyyMMddHHmmss + Utils.randomDigits(4), used unless currentOrder
        // already holds a number.
        pay_order_no = "5" + format + Utils.randomDigits(4);
        if (MyApplication.currentOrder != null) {
            // an order already recorded under its number (the 新疆 goods order) is paid under that number
            if (MyApplication.currentOrder.getPay_order_no() != null) pay_order_no = MyApplication.currentOrder.getPay_order_no();
            // Writing the number back means later calls for the same currentOrder find it non-null
            // above and reuse it.
            MyApplication.currentOrder.setPay_order_no(pay_order_no);
        } else {
            // With no current order, a new number replaces the first entry's on every call;
            // SavePlaceOrderBean.save later sends that entry's number as out_trade_no.
            if (MyApplication.orderList != null && MyApplication.orderList.size() > 0) {
                if (MyApplication.orderList.get(0) != null) {
                    MyApplication.orderList.get(0).setPay_order_no(pay_order_no);
                }
            }
        }
        //备注
        String goods_name;
        // A plan description equal to the shown string gives a fixed label. Otherwise the remark
        // is the integer part of setMealAmount plus 套餐: an amount printing as 199.5 splits on the
        // regex-escaped dot into 199, giving 199套餐.
        if ("自选商品".equals(MyApplication.planDescribe)) {
            goods_name = "自选设备";
        } else {
            if (MyApplication.currentOrder != null) {
                goods_name = String.valueOf(MyApplication.currentOrder.getSetMealAmount()).split("\\.")[0] + "套餐";
            } else {
                goods_name = String.valueOf(MyApplication.orderList.get(0).getSetMealAmount()).split("\\.")[0] + "套餐";
            }
        }
        pay_goods_remark = goods_name;

        //支付金额
        if (MyApplication.currentOrder != null) {
            // Rounding goes through the amount's decimal string, not new BigDecimal(double), so no
            // binary expansion reaches HALF_UP: 199.5 gives 199.50, and 12.345 gives 12.35.
            String subtotal = new BigDecimal(String.valueOf(MyApplication.currentOrder.getSetMealAmount())).setScale(2, RoundingMode.HALF_UP).toPlainString();
            pay_money = subtotal;
        } else {
            String subtotal = new BigDecimal(String.valueOf(MyApplication.orderList.get(0).getSetMealAmount())).setScale(2, RoundingMode.HALF_UP).toPlainString();
            pay_money = subtotal;
        }
        //附加信息：交易号|支付渠道|支付平台
        pay_channel_id = "wwPay";
        pay_source = "wap";
        // Before any orderProduct call on this bean, transationId is empty and the attach is just
        // |wwPay|wap.
        pay_attach = transationId + "|" + pay_channel_id + "|" + pay_source;
        //用户所在地区
        if (MyApplication.currentOrder != null) {
            // In either branch a null area code keeps pay_area's previous value, which is empty on
            // a fresh bean.
            if (MyApplication.currentOrder.getAreaCode() != null) {
                pay_area = MyApplication.currentOrder.getAreaCode();
            }
        } else {
            String areaCode = MyApplication.orderList.get(0).getAreaCode();
            if (areaCode != null) {
                pay_area = areaCode;
            }
        }
        // md5Sign receives nine key=value strings in this order, with raw, unencoded values.
        ArrayList<String> signparams = new ArrayList<>();
        signparams.add("pay_order_no" + "=" + pay_order_no);
        signparams.add("pay_goods_remark" + "=" + pay_goods_remark);
        signparams.add("pay_money" + "=" + pay_money);
        signparams.add("pay_attach" + "=" + pay_attach);
        signparams.add("pay_channel_id" + "=" + pay_channel_id);
        signparams.add("pay_source" + "=" + pay_source);
        signparams.add("pay_area" + "=" + pay_area);
        signparams.add("pay_type" + "=" + pay_type);
        signparams.add("yhbm" + "=" + yhbm);
        String md5Str = URLEncoder.encode(lock_sign);
        String md5Sign = PayUtil.md5Sign(signparams, md5Str);
        try {
            // Each value is UTF-8 encoded once, with keys in alphabetical order and pay_sign last.
            // The whole query is then encoded again, so |wwPay|wap becomes %7CwwPay%7Cwap and then
            // %257CwwPay%257Cwap, and each & and = becomes %26 and %3D.
            String payStr = "pay_area" + "=" + URLEncoder
                    .encode(pay_area, "UTF-8") + "&pay_attach" + "=" + URLEncoder
                    .encode(pay_attach, "UTF-8") + "&pay_channel_id" + "=" + URLEncoder
                    .encode(pay_channel_id, "UTF-8") + "&" + "pay_goods_remark" + "=" + URLEncoder
                    .encode(pay_goods_remark, "UTF-8") + "&pay_money" + "=" + URLEncoder
                    .encode(pay_money, "UTF-8") + "&pay_order_no" + "=" + URLEncoder
                    .encode(pay_order_no, "UTF-8") + "&pay_source" + "=" + URLEncoder
                    .encode(pay_source, "UTF-8") + "&pay_type" + "=" + URLEncoder
                    .encode(pay_type, "UTF-8") + "&yhbm" + "=" + URLEncoder
                    .encode(yhbm, "UTF-8") + "&pay_sign" + "=" + URLEncoder
                    .encode(md5Sign, "UTF-8");
            // pay_sign thus holds the whole double-encoded query, not only the signature.
            pay_sign = URLEncoder.encode(payStr, "UTF-8");

            mConfirmationInformationPresenter.submitPayRequest(confirmationInformationActivity,
                    pay_order_no, pay_money, pay_attach, pay_sign, pay_channel_id, pay_source, pay_area,
                    pay_goods_remark, isZdyBank, pay_type, yhbm);
            MyApplication.userCity = pay_sign;
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to run; if it did,
            // no payment request would be sent.
            e.printStackTrace();
        }
    }
}
