/*
 * Shows the success screen after a package payment, with a back arrow and two buttons. The view
 * binder runs in onCreate and attaches the listeners, and onViewClicked chooses an action by view
 * id.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;

public class PackagePaySuccessActivity extends BaseActivity {
    ImageView ivOrderBack;
    TextView tvOrderTitle;
    Button btLookPackage;
    Button btBackHome;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_pay_sucess);
        // Binding right after setContentView fills the fields and attaches the listeners that call
        // onViewClicked.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_back:
                finish();
                break;
            case R.id.bt_look_package:
                break;
            case R.id.bt_back_home:
                // CLEAR_TOP with SINGLE_TOP returns to an existing HomeAcitivity in the task,
                // closing the activities above it and reusing that instance instead of creating a
                // new one; finish then closes this screen as well.
                startActivity(new Intent(this, HomeAcitivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;
        }
    }
}
