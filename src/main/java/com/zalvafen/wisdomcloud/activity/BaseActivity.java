/*
 * Base activity for subclasses. onCreate turns off fullscreen, initialises the Baidu map SDK, sets
 * a base layout with the immersive status bar, and asks for location and phone-state permission,
 * then storage permission. It then creates empty bean lists and finally calls the onInitComplete
 * hook. Any later setContentView reapplies the status bar style. It also offers getTimeStamp, an
 * MD5 of a client identifier joined with the current time, and copyAssetAndPlay, which copies an
 * asset to external storage and plays it in a VideoView.
 */
package com.zalvafen.wisdomcloud.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.VideoView;

import com.baidu.mapapi.SDKInitializer;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.HeightClearBean;
import com.zalvafen.wisdomcloud.utils.StatusBarUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BaseActivity extends AppCompatActivity {

	/**
	 * These lists are created empty in initLists before onInitComplete runs, so subclasses can
	 * fill them from that hook.
	 */
	public ArrayList<HeightClearBean.BodyBean.ListBean> clearList;
	public boolean flag = false;
	public ArrayList<HeightClearBean.BodyBean.ListBean> listItems;
	public ArrayList<HeightClearBean.BodyBean.ListBean> pageList;
	public ArrayList<HeightClearBean.BodyBean.ListBean> detailList;
	public ArrayList<HeightClearBean.BodyBean.ListBean> beanList;
	public ArrayList<HeightClearBean.BodyBean.ListBean> sortedList;
	public ArrayList<HeightClearBean.BodyBean.ListBean> filteredList;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//注释后可以全屏
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		SDKInitializer.initialize(MyApplication.app);
		setContentView(R.layout.activity_base);
		initStatusBar();
		// Storage permission is requested once the location request has been answered.
		requestLocationPermission();
		initLists();
		// Called last, after the lists exist, so subclass setup in onInitComplete can use them.
		onInitComplete();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs on every layout change, so subclasses that replace activity_base keep the immersive
		// style.
		initStatusBar();
	}

	protected void initStatusBar() {
		//初始化沉浸式
		StatusBarUtil.setImmersive(this);
		StatusBarUtil.applyStatusBarStyle(this);
	}
	
	private void requestStoragePermission() {
		// 动态权限申请
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int permission = ContextCompat.checkSelfPermission(
					BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (permission != PackageManager.PERMISSION_GRANTED) {
				// 没有读写权限，去申请读写权限
				ActivityCompat.requestPermissions(BaseActivity.this,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
						101);
			}
		}
	}

	private void initLists() {
		clearList = new ArrayList<>();
		listItems = new ArrayList<>();
		pageList = new ArrayList<>();
		detailList = new ArrayList<>();
		beanList = new ArrayList<>();
		sortedList = new ArrayList<>();
		filteredList = new ArrayList<>();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}



	//初始化工作全部完成后调用
	public void onInitComplete() {
	}

	private void requestLocationPermission() {
		// All three permissions must already be granted to go straight to the storage request.
		// Otherwise all three are requested under code 100, and storage follows in the result
		// callback.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			Utils.postToMainThread(new Runnable() {
				@Override
				public void run() {
				}
			});
			requestStoragePermission();

		} else {
			ActivityCompat.requestPermissions(
					this,
					new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
					100);
		}
	}

	/**
	 * 申请权限结果的返回（主要用于定位）
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 100:
				// Only the first result, coarse location, decides the toast; storage is requested
				// afterwards whether or not location was granted.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					//权限申请成功
					Utils.postToMainThread(new Runnable() {
						@Override
						public void run() {
						}
					});

				} else {
					Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
				}
				requestStoragePermission();
				break;
			default:
				break;
		}
	}


	//md5加密
	public String getTimeStamp() {
		// The time has one-second resolution, so calls within the same second return the same
		// hash; the hash covers the identifier followed by the formatted time.
		String TimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		String key = StringUtil.clientIdentifier;
		String finalStr = key + TimeStamp;
		String stampMd5 = Utils.md5(finalStr);
		return stampMd5;
	}

	//复制到指定目录并播放
	public void copyAssetAndPlay(VideoView videoView,String fileName) {
		// Does nothing unless MyApplication.isMedioOpen is set. The asset is copied in 1024-byte
		// chunks to wisdomCloud/<fileName> under external storage, replacing any earlier copy, and
		// then played from the start. On an IOException the streams are closed quietly and nothing
		// plays.
		if (MyApplication.isMedioOpen) {
			InputStream myInput = null;
			OutputStream myOutput = null;
			try {
				AssetManager assetManager = getResources().getAssets();
				myInput = assetManager.open(fileName);
				File file = new File(Environment.getExternalStorageDirectory() + "/wisdomCloud");
				if (!file.exists())
					file.mkdirs();
				String outFileName = file + "/" + fileName;
				myOutput = new FileOutputStream(outFileName);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) != -1) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.close();
				myInput.close();
				videoView.seekTo(0);
				videoView.setVideoPath(new File(outFileName).getPath());
				videoView.start();
			} catch (IOException e) {
				e.printStackTrace();
				closeQuietly(myOutput);
				closeQuietly(myInput);
			}
		}
	}

	private static void closeQuietly(Closeable c) {
		// Accepts null and ignores errors from close, for use on the failure path.
		if (c == null) return;
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}
}
