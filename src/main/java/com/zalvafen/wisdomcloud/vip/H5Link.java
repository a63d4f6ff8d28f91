/*
 * Builds addresses of shop web pages as plain strings for the app to open. Most builders add a
 * timestamp and a sign made as in the request classes, from clientIdentifier plus the timestamp.
 * With it goes either a token from StringUtil.getAgentTag() or appKey from platformName;
 * buildSubscribeUrl carries neither sign nor timestamp. Arguments are joined as they are, without
 * percent-encoding, so each must already be fit to sit in a query string.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class H5Link {
    /**
     * A null argument appears in the URL as the text "null", since string concatenation turns null
     * into that word.
     */
    public static String buildSubscribeUrl(String orderId,String orderType,String UserAcct){
        String tg_h5_url="http://shop.example:8899/subscribe/goSubcribe?token="+StringUtil.getAgentTag()+"&userId="+UserAcct+
                "&tgType="+orderType+"&gtid="+orderId;
        return tg_h5_url;
    }

    public static String buildExtDetailUrl(String goodsId, String userID){
        // Each call takes a fresh timestamp, so a URL built now and opened later carries the time
        // it was built, not the time it is opened.
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign= Utils.md5(StringUtil.clientIdentifier+nowTime);
        String h5Url= "http://shop.example:8899/sgoods/extDetail?token="+StringUtil.getAgentTag()+"&sign="+sign+"&timestamp="+nowTime+
                "&userId="+userID+"&goodId="+goodsId;
        return h5Url;
    }

    public static String buildGoodsDetailUrl(String goodsId, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign= Utils.md5(StringUtil.clientIdentifier+nowTime);
        // Uses appKey instead of token, like buildStudyCircleUrl; the extDetail, oneGoods,
        // goTdetail and toOneNews builders use token.
        String h5Url= "http://shop.example:8899/api/goodsRelative/goodsDetail?appKey="+StringUtil.platformName+
                "&sign="+sign+"&timestamp="+nowTime+"&userId="+userID+"&gdId="+goodsId;
        return h5Url;
    }

    public static String buildOneGoodsUrl(String goodsId, String uniqueGoodsId, String type, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign= Utils.md5(StringUtil.clientIdentifier+nowTime);
        // goodsId goes out as gdId and uniqueGoodsId as texFId, so both are needed to identify the
        // item.
        String h5Url= "http://shop.example:8899/goods/oneGoods?token="+StringUtil.getAgentTag()+"&sign="+sign+
                "&timestamp="+nowTime+"&userId="+userID+"&gdId="+goodsId+"&type="+type+"&texFId="+uniqueGoodsId;
        return h5Url;
    }

    public static String buildTDetailUrl(String tGoodsId, String userid){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign= Utils.md5(StringUtil.clientIdentifier+nowTime);
        String h5Url= "http://shop.example:8899/goods/goTdetail?token="+StringUtil.getAgentTag()+"&sign="+sign+"&timestamp="+nowTime+
                "&userId="+userid+"&id="+tGoodsId;
        return h5Url;
    }

    public static String buildNewsUrl(String newsId, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign= Utils.md5(StringUtil.clientIdentifier+nowTime);
        String h5Url= "http://shop.example:8899/article/tnews/toOneNews?token="+StringUtil.getAgentTag()+"&sign="+sign+
                "&timestamp="+nowTime+"&userId="+userID+"&nId="+newsId;
        return h5Url;
    }

    public static String buildStudyCircleUrl(String circleId, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign= Utils.md5(StringUtil.clientIdentifier+nowTime);
        String h5Url= "http://shop.example:8899/article/tnews/toStudyCircle?appKey="+StringUtil.platformName+
                "&sign="+sign+"&timestamp="+nowTime+"&userId="+userID+"&circleNewId="+circleId;
        return h5Url;
    }
}
