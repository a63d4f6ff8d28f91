/*
 * Builds one multipart form and sends it through HouseRequest.post to uploadHouse. Only ok and msg
 * from the reply reach the view.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.google.gson.JsonElement;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.UploadView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传户型: the community, house type, area and the picked floor-plan picture as one multipart
 * request; the server's message goes to onUploadResult.
 */
public class UploadPresenterImpl implements UploadPresenter {

    @Override
    public void uploadPhoto(final UploadView view, String commName, String houseType, String area, String picPath, String userId) {
        // The sign below hashes this timestamp, so the same string must be sent in the timestamp
        // part.
        String timestamp = HouseRequest.timestamp();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sign", Utils.md5(StringUtil.clientIdentifier + timestamp))
                .addFormDataPart("timestamp", timestamp)
                .addFormDataPart("appKey", StringUtil.platformName)
                .addFormDataPart("userId", userId)
                .addFormDataPart("commName", commName)
                .addFormDataPart("houseType", houseType)
                .addFormDataPart("area", area);
        // The picture part is added only when the path is non-null and names an existing regular
        // file; otherwise the text fields are sent without it.
        if (picPath != null && new File(picPath).isFile()) {
            File picture = new File(picPath);
            body.addFormDataPart("file", picture.getName(), RequestBody.create(MediaType.parse("image/*"), picture));
        }
        HouseRequest.post("uploadHouse", body.build(), new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                view.onUploadResult(ok, msg);
            }
        });
    }
}
