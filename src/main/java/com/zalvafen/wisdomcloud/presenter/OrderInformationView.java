package com.zalvafen.wisdomcloud.presenter;

/**
 * The order list screen: the pay page request (showMessage) and the deletion of one order (showOrderResult,
 * with the row's position).
 */
public interface OrderInformationView {
    void showMessage(boolean isSuccessful, String message);

    void showOrderResult(boolean isSuccessful, String message, int position);
}
