/*
 * Declares one callback taking a success flag and two strings.
 */
package com.zalvafen.wisdomcloud.view;

public interface SearchView {
    void onSearchResult(boolean isSuccessful, String messi, String mag);
}
