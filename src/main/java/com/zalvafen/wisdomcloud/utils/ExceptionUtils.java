/*
 * Maps an exception to a localized message and shows it as a short toast. The message comes from
 * the error code carried by a CustomerException, or from the exception type for SQLException and
 * UnknownHostException. Any other case leaves the message empty, and nothing is shown.
 */
package com.zalvafen.wisdomcloud.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.fragment.base.CustomerException;

import java.net.UnknownHostException;
import java.sql.SQLException;

public class ExceptionUtils {

    /**
     * 根据异常类型或错误码显示提示
     * 1. (400~503) http协议返回的错误码
     * 2. (10000~10008) 应用程序内定制错误码
     */
    public static void showError(Exception e, Context context) {
        // The message stays empty unless a branch below sets it, and the toast step relies on
        // that.
        String msg = "";
        // Checked first, so a CustomerException never reaches the SQL or host checks. A null e
        // matches no branch and shows nothing.
        if (e instanceof CustomerException) {
            switch (((CustomerException) e).getErrorCode()) {
                case 400:
                    msg = context.getString(R.string.error_tips_400);
                    break;
                case 404:
                    msg = context.getString(R.string.error_tips_404);
                    break;
                case 500:
                    msg = context.getString(R.string.error_tips_500);
                    break;
                case 420:
                    msg = context.getString(R.string.error_tips_420);
                    break;
                case 503:
                    msg = context.getString(R.string.error_tips_503);
                    break;
                // Only the listed codes get text. For example, code 404 shows error_tips_404,
                // while 401 falls to default and shows nothing.
                case 10000:
                    msg = context.getString(R.string.error_tips_net_connected);
                    break;
                case 10006:
                    msg = context.getString(R.string.error_tips_fetch_errror);
                    break;
                case 10008:
                    msg = context.getString(R.string.error_tips_server_data_errror);
                    break;
                case 10001:
                    msg = context.getString(R.string.error_tips_net_time_out);
                    break;
                case 10007:
                    msg = context.getString(R.string.error_tips_network_isnot_available);
                    break;
                // Code 10003 deliberately leaves the message empty, so it is silenced like any
                // unlisted code.
                case 10003:
                    break;
                default:
                    break;
            }
        } else if (e instanceof SQLException) {
            msg = context.getString(R.string.error_tips_database_error);
        } else if (e instanceof UnknownHostException) {
            msg = context.getString(R.string.error_not_found_network);
        }

        // Skips the toast both for unmapped cases and for a string resource that is itself empty.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

}
