/*
 * Declares the collection requests; each takes the MyCollectionV that is told the result.
 */
package com.zalvafen.wisdomcloud.vip;

public interface MyCollectionP{
    void getMyCollection(MyCollectionV myCollectionV, String userID);
    void removeCollection(MyCollectionV myCollectionV, String aID, String userID);
    void getGoodCollectionList(MyCollectionV myCollectionV, String pageNum, String pageSize, String userID);
}
