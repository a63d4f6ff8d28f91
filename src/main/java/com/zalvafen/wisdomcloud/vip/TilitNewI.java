/*
 * Sends the app's news, notes and sharing requests to the article server and reports each result
 * to a TilitNewV. Every method follows the same path: it formats the current time, hashes the
 * client identifier plus that time into a sign, and builds a fallback bean with preset codes. It
 * then sends either a GET with query parameters (highlights, news list, notes list) or a POST form
 * (collect, myshari) through a new OkHttpClient. The call is enqueued, so each method returns at
 * once. The view is called later on an OkHttp worker thread with either the parsed JSON bean or
 * the fallback carrying the exception message. No state is shared between calls.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesListJavabean;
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
 * 新闻的一些业务
 */

public class TilitNewI implements TilitNewP {
    @Override
    public void loadHighlightNews(final TilitNewV view, String newsflag, String newsid, String page, String userid) {
        //当前时间
        String format = "yyyy-MM-dd HH:mm:ss";
        // A new SimpleDateFormat per call, since instances are not thread-safe; it formats in the
        // device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // This one string is both hashed into the sign and sent as timestamp. Formatting twice
        // could straddle a second boundary and make the two disagree.
        final String dateString = simpleDateFormat.format(new Date());
        //签名: 客户端标识 + timestamp 的摘要
        final String md5 = Utils.md5(StringUtil.clientIdentifier + dateString);

        // This fallback is what the view receives on failure. It is final so the anonymous
        // callback can capture it. Only its msg changes later; errorCode "1" and success 100 stay
        // as set here.
        final NewsJavabean result = new NewsJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        // A fresh client per request, so no connection pool or dispatcher is shared with the other
        // methods.
        OkHttpClient okHttpClient = new OkHttpClient();
        // The page argument is sent under the key limit here, not page. Values are joined into the
        // query as given, in the order token, sign, timestamp, userId, newsFlag, limit,
        // newsColumnid.
        String url = "http://www.server.example:8899/article/tnews/hlist" + "?token=" + StringUtil.getAgentTag() + "&sign=" + md5
                + "&timestamp=" + dateString + "&userId=" + userid + "&newsFlag=" + newsflag + "&limit=" + page
                + "&newsColumnid=" + newsid;
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns immediately, and exactly one of onFailure or onResponse runs later on an
        // OkHttp thread. Any thread-bound work in the view must hand off by itself.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection and timeout errors arrive here; their message replaces msg on the
                // fallback before it is shown.
                try {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read and parsed whatever the HTTP status. Any exception from reading
                // it or from GsonUtil lands in the catch, and the fallback is shown instead.
                try {
                    String jsonStr = response.body().string().trim();
                    NewsJavabean newsJavabean = GsonUtil.fromJson(jsonStr, NewsJavabean.class);
                    // The declared type NewsJavabean selects the showResult(NewsJavabean)
                    // overload.
                    view.showResult(newsJavabean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                }
            }
        });
    }


    @Override
    public void loadNewsList(final TilitNewV view, String newsid, String userid, String page) {
        //当前时间
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        final String dateString = simpleDateFormat.format(new Date());
        // Same sign rule as the highlight request: the md5 of clientIdentifier followed by the
        // formatted time.
        final String md5 = Utils.md5(StringUtil.clientIdentifier + dateString);

        final NewsJavabean result = new NewsJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // Unlike the highlight request, page is sent as page and no newsFlag is included.
        String url = "http://www.server.example:8899/article/tnews/list" + "?token=" + StringUtil.getAgentTag() + "&sign=" + md5
                + "&timestamp=" + dateString + "&userId=" + userid + "&newsColumnid=" + newsid
                + "&page=" + page;
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String jsonStr = response.body().string().trim();
                    NewsJavabean newsJavabean = GsonUtil.fromJson(jsonStr, NewsJavabean.class);
                    view.showResult(newsJavabean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                }
            }
        });
    }


    @Override
    public void collectNews(final TilitNewV view, String newsid, String userid) {
        //当前时间
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        final String dateString = simpleDateFormat.format(new Date());
        //签名: 客户端标识 + timestamp 的摘要
        final String md5 = Utils.md5(StringUtil.clientIdentifier + dateString);

        final NewsJavabean result = new NewsJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // A POST form rather than a query. userid goes out twice, as userId and as collUserId, and
        // newsid is sent under the key newId.
        FormBody body = new FormBody.Builder()
                .add("userId", userid)
                .add("newId", newsid)
                .add("token", StringUtil.getAgentTag())
                .add("collUserId", userid)
                .add("sign", md5)
                .add("timestamp", dateString).build();
        Request request = new Request.Builder().post(body).url("http://www.server.example:8899/article/tnews/collection").build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String jsonStr = response.body().string().trim();
                    // The reply is parsed as NewsJavabean, so showResult(NewsJavabean) receives
                    // it, just as it does for the list requests.
                    NewsJavabean beanResulObj = GsonUtil.fromJson(jsonStr, NewsJavabean.class);
                    view.showResult(beanResulObj);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                }
            }
        });
    }


    @Override
    public void loadNotesList(final TilitNewV view, String userid) {
        //当前时间
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        final String dateString = simpleDateFormat.format(new Date());
        //签名: 客户端标识 + timestamp 的摘要
        final String md5 = Utils.md5(StringUtil.clientIdentifier + dateString);
        // The fallback is a NotesListJavabean, so failures reach the same showResult overload as
        // successes.
        final NotesListJavabean result = new NotesListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // Only token, sign, timestamp and userId are sent; this path is under /notes, not
        // /article.
        String url = "http://www.server.example:8899/notes/list" + "?token=" + StringUtil.getAgentTag() + "&sign=" + md5
                + "&timestamp=" + dateString + "&userId=" + userid;
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String jsonStr = response.body().string().trim();
                    NotesListJavabean notesListJavabean = GsonUtil.fromJson(jsonStr, NotesListJavabean.class);
                    view.showResult(notesListJavabean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showResult(result);
                }
            }
        });
    }


    @Override
    public void loadMyShari(final TilitNewV view, String nId, String userid) {
        //当前时间
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        final String dateString = simpleDateFormat.format(new Date());
        //签名: 客户端标识 + timestamp 的摘要
        final String md5 = Utils.md5(StringUtil.clientIdentifier + dateString);

        // BeanResulObj uses other fields: data "1" and code 100 are preset, and failures use
        // setMessage rather than setMsg.
        final BeanResulObj result = new BeanResulObj();
        result.setData("1");
        result.setCode(100);

        OkHttpClient okHttpClient = new OkHttpClient();
        // The form keys are userId, nId, token, sign and timestamp; unlike collectNews there is no
        // collUserId.
        FormBody body = new FormBody.Builder()
                .add("userId", userid)
                .add("nId", nId)
                .add("token", StringUtil.getAgentTag())
                .add("sign", md5)
                .add("timestamp", dateString).build();
        Request request = new Request.Builder().post(body).url("http://www.server.example:8899/sgoods/myshari").build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMessage(e.getMessage());
                    view.showResult(result);
                } catch (Exception e1) {
                    result.setMessage(e.getMessage());
                    view.showResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String jsonStr = response.body().string().trim();
                    // Parsed as BeanResulObj, so showResult(BeanResulObj) handles both this reply
                    // and the fallback.
                    BeanResulObj beanResulObj = GsonUtil.fromJson(jsonStr, BeanResulObj.class);
                    view.showResult(beanResulObj);
                } catch (Exception e) {
                    result.setMessage(e.getMessage());
                    view.showResult(result);
                }
            }
        });
    }

}
