/*
 * Handles the reply to a notes-detail request. The body is trimmed, parsed by GsonUtil into a
 * NotesDetailJavabean and passed to view.showResult. On a network failure, or any exception while
 * reading or parsing, the exception message is written into the result field and that object is
 * shown instead.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.news.NotesDetailJavabean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 回调类
 */

class NotesDetailCallback implements Callback
{
    NotesDetailJavabean result;
    TilitNewV               view;

    @Override
    public void onFailure(Call call, IOException e)
    {
        try
        {
            result.setMsg(e.getMessage());
            view.showResult(result);
        } catch (Exception e1)
        {
            result.setMsg(e.getMessage());
            view.showResult(result);
        }
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        try
        {
            String         jsonStr        = response.body().string().trim();
            NotesDetailJavabean notesDetailJavabean = GsonUtil.fromJson(jsonStr,
                    NotesDetailJavabean.class);
            view.showResult(notesDetailJavabean);
        } catch (Exception e)
        {
            result.setMsg(e.getMessage());
            view.showResult(result);
        }
    }
}
