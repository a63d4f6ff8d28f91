package com.zalvafen.wisdomcloud.fragment.base;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 缓存异常解决: java.lang.IllegalStateException: Can not perform this action
 * after onSaveInstanceState
 */
public class BaseDialogFragment extends DialogFragment {


    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        // Committing with state loss lets the dialog be shown after onSaveInstanceState without
        // IllegalStateException. The dialog may then be missing after a state restore.
        return transaction.commitAllowingStateLoss();
    }
}
