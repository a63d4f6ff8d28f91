/*
 * Lets the user enter a home layout (community name, house type, area) and pick a gallery picture,
 * then hands them to an UploadPresenter with the device id. ButterKnife.bind wires the views
 * through UploadActivity$$ViewBinder, and every click arrives in onViewClicked. onActivityResult
 * resolves the picked picture to a file path and keeps it in picPath. The presenter answers
 * through onUploadResult, which on success shows a two-second overlay and resets the preview.
 * Voice prompts play only while MyApplication.isMedioOpen is set.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.presenter.UploadPresenter;
import com.zalvafen.wisdomcloud.presenter.UploadPresenterImpl;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.UploadView;
import com.umeng.analytics.MobclickAgent;

import com.bumptech.glide.Glide;

public class UploadActivity extends BaseActivity implements UploadView {
    TextView titleText;
    EditText modelEdit;
    EditText areaEdit;
    EditText picEdit;
    EditText nameEdit;
    ImageView uploadPicImage;
    ImageView successImage;
    VideoView videoView;
    RelativeLayout dialogLayout;
    TextView changeText;

    private UploadPresenter presenter;
    private String picPath;
    /**
     * Layout choices offered by initLists; the dialog's which index maps directly into this array.
     */
    private String[] regionNames = new String[]{"三室一居", "三室二居", "二室一居", "一室一居",};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        // Must follow setContentView so the binder finds every view; it fills the view fields
        // above and wires the click handlers.
        ButterKnife.bind(this);
        if (MyApplication.isMedioOpen){
            copyAssetAndPlay(videoView, "shuangchuan.m4a");
        }
        MyApplication.activityStack.add(this);
        titleText.setText("上传户型");
        presenter = new UploadPresenterImpl();
        // nameEdit is prefilled with the phone number only when both email and phone are set;
        // otherwise a toast is shown and the field stays empty.
        if(!TextUtils.isEmpty(MyApplication.email) && !TextUtils.isEmpty(MyApplication.phone)){
            nameEdit.setText(MyApplication.phone);
        }else{
            ToastUtil.show("网络错误，未获取到户型详细信息");
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_uploadactivity_upload:
                // The upload runs only when validation passes, and the fields are trimmed after
                // that check. picPath stays null until a gallery pick succeeds, and behavior 59 is
                // recorded after the presenter call.
                if (requestStoragePermission()){
                    String apartment = nameEdit.getText().toString().trim();
                    String houseType = modelEdit.getText().toString().trim();
                    String area = areaEdit.getText().toString().trim();
                    presenter.uploadPhoto(this,apartment,houseType,area, picPath,MyApplication.deviceId);
                    MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView,MyApplication.deviceId, 59);
                }
                break;
            case R.id.iv_select://弹出列表选择地区
                initLists();
                break;
            case R.id.iv_upload_pic:
                // Request code 1 is the one onActivityResult checks before reading the picked
                // image.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                break;
        }

    }

    /**
     * Checks the name, then the house type, then the area; the first empty field gets a toast and
     * focus, and the method returns false. Example: a filled name with an empty house type shows
     * the house-type toast, focuses modelEdit and never checks the area.
     */
    private boolean requestStoragePermission() {
        String apartment = nameEdit.getText().toString();
        String houseType = modelEdit.getText().toString();
        String area = areaEdit.getText().toString();
        if (!TextUtils.isEmpty(apartment)){
            if (!TextUtils.isEmpty(houseType)){
                if (!TextUtils.isEmpty(area)){
                    return true;
                }else{
                    ToastUtil.show("面积不能为空");
                    areaEdit.requestFocus();
                }
            }else{
                ToastUtil.show("户型不能为空");
                modelEdit.requestFocus();
            }
        }else{
            ToastUtil.show("小区名不能为空");
            nameEdit.requestFocus();
        }
        return false;
    }

    private void initLists() {
        TextView textView = new TextView(this);
        textView.setText("请选择地区");
        textView.setTextSize(20);
        textView.setTextColor(getResources().getColor(R.color.color_black));
        textView.setGravity(Gravity.CENTER);
        //set AlertDialog
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setCustomTitle(textView)
                .setItems(regionNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen layout goes into modelEdit, the house-type field, not the
                        // area field.
                        modelEdit.setText(regionNames[which]);
                    }
                }).create();
        dialog.show();
        //get width and height
        Display display = getWindowManager().getDefaultDisplay();
        int x = display.getWidth();
        int y = display.getHeight();
        //full width, 30% of the screen height, at the bottom
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = x;
        // On a display 1920 pixels high, the dialog is 576 pixels tall.
        params.height = (int) (y * 0.3);
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            Uri uri = data.getData();
            ContentResolver cr = getContentResolver();
            // Queries MediaStore for the DATA column, whose value becomes picPath and is later
            // passed to the upload.
            Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // Only the first row is read; if the cursor is empty, picPath and the preview keep
            // their earlier values.
            if (cursor.moveToNext()) {
                picPath = cursor.getString(0);
                Glide.with(this)
                        .load(picPath)
                        .placeholder(R.mipmap.img_loading)
                        .error(R.mipmap.img_load_err)
                        .into(uploadPicImage);
                // The change hint is shown only after a picture has been picked successfully.
                if (changeText != null){
                    changeText.setVisibility(View.VISIBLE);
                }
            }
            cursor.close();
        }
    }

    @Override
    public void onUploadResult(boolean isSuccess, String data) {
        // On failure the presenter's data string is shown directly as a toast; on success the view
        // changes are wrapped in a Runnable for Utils.postToMainThread.
        if (isSuccess){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    successImage.setVisibility(View.VISIBLE);
                    dialogLayout.setVisibility(View.VISIBLE);
                    // A clickable overlay consumes touches, so the form underneath cannot be
                    // tapped while the overlay is shown.
                    dialogLayout.setClickable(true);
                    //语音提示
                    if (MyApplication.isMedioOpen){
                        copyAssetAndPlay(videoView, "udload_success.m4a");
                    }
                    // The Handler uses the looper of the thread running this Runnable. After 2000
                    // ms it hides the overlay, makes it non-clickable again and restores the
                    // upload_bg image, while picPath still holds the previous path.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            successImage.setVisibility(View.GONE);
                            dialogLayout.setVisibility(View.GONE);
                            dialogLayout.setClickable(false);
                            uploadPicImage.setImageResource(R.mipmap.upload_bg);
                        }
                    },2000);
                }
            });
        }else{
            ToastUtil.show(data);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user returns to this screen, playback restarts on whatever the video view last
        // had loaded.
        videoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking, paired with the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
