package com.zalvafen.wisdomcloud.vip;

public interface TilitNewP
{
    /**
     * 加载便签列表
     * @param view
     * @param userid
     */
    void loadNotesList(final TilitNewV view, String userid);

    /**
     * 收藏新闻
     * @param view
     * @param newsid 新闻的id
     * @param userid 收藏人的id
     */
    void collectNews(final TilitNewV view, String newsid, String userid);


    /**
     * 加载新闻列表
     * @param view
     * @param newsid
     * @param userid
     * @param page
     */
    void loadNewsList(final TilitNewV view, String newsid, String userid, String page);

    /**
     * 新闻加载精选界面数据
     * @param view
     * @param newsflag
     * @param newsid
     * @param page
     * @param userid
     */
    void loadHighlightNews(final TilitNewV view, String newsflag, String newsid, String page,
                                   String userid);


    /**
     * @param view
     * @param nId
     * @param userid
     */
    void loadMyShari(final TilitNewV view, String nId, String userid);


}
