/*
 * Receives TilitNewI's results. Java picks the showResult overload from the argument's declared
 * type, one overload per response bean type.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesDetailJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesListJavabean;

public interface TilitNewV
{
    void showResult(NotesListJavabean obj);
    void showResult(BeanResulObj obj);
    void showResult(NewsJavabean newsJavabean);
    void showResult(NotesDetailJavabean newsDetailJavabean);
}
