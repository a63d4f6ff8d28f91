/*
 * Runs the login screen: it restores remembered credentials, validates and submits a login through
 * a LoadPresenter, and reacts to the presenter's callbacks for login, version check and update
 * download. onCreate redirects to a guide screen on first launch, binds the views, starts
 * presenter.load on a background thread and then calls initLists, which may log in automatically.
 * The callbacks arrive as onLoadData, onLoadResult and onLoadError; the last two post their work
 * to the main thread, leading to checkVersion, showUpdateDialog and installApk. The shared
 * preferences file config holds the remembered name, the password encoded with Base64V1Util,
 * checkbox flags and the saved login response.
 */
package com.zalvafen.wisdomcloud.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.javabeen.VersionBean;
import com.zalvafen.wisdomcloud.presenter.LoadPresenter;
import com.zalvafen.wisdomcloud.presenter.LoadPresenterImpl;
import com.zalvafen.wisdomcloud.progressdialog.CommonProgressDialog;
import com.zalvafen.wisdomcloud.utils.Base64V1Util;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.PreferencesUtil;
import com.zalvafen.wisdomcloud.utils.StatusBarUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.LoadView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

public class LoadActivity extends BaseActivity implements LoadView {

		/**
		 * These views are assigned by LoadActivity$$ViewBinder during ButterKnife.bind. They are
		 * package-private so that binder can write them, and they stay null until bind runs.
		 */
		RelativeLayout rlLoadRight;
	EditText usernameInput;
	EditText pwdInput;
	CheckBox rememberPwdBox;
	CheckBox serviceBox;
	TextView forgotPwdText;
	Button loadButton;
	TextView versionNameText;
	TextView kefuText;
	TextView userAgreementText;
	TextView privacyText;
	private CommonProgressDialog progressDialog;
	/**
	 * Holds the parsed server version response set by checkVersion. showUpdateDialog reads its
	 * first list entry, so it must be set before any update dialog is shown.
	 */
	private VersionBean versionInfo;

	private SharedPreferences preferences;
	/**
	 * Holds the credentials last read from preferences or taken from the inputs at login.
	 * onLoadData saves these values, not the current field text, when remember-password is
	 * checked.
	 */
	private String savedUserName;
	private String savedPassword;
	/**
	 * Holds the raw, untrimmed input text that requestLocationPermission captures for validation.
	 */
	private String inputPassword;
	private String inputUserName;


	/**
	 * Created in onCreate before both the background thread and initLists use it.
	 */
	private LoadPresenter presenter;
	private String[] cityNames = {"北京", "上海", "广州", "深圳", "江苏", "北京", "上海", "广州", "深圳", "江苏", "北京", "上海", "广州", "深圳",
			"江苏", "上海", "广州", "深圳", "江苏", "上海", "广州", "深圳", "江苏"};
	private String cacheA = "";
	private String cacheB = "";
	private String deviceId = "";
	private PreferencesUtil prefsUtil = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		// isFrist defaults to false, so a fresh install with no config goes to GuidsActivity.
		// finish only schedules the close, so the rest of onCreate still runs.
		boolean isFrist = preferences.getBoolean("isFrist", false);
		if (!isFrist){
			Intent in = new Intent(LoadActivity.this,GuidsActivity.class);
			startActivity(in);
			finish();
		}
		super.onCreate(savedInstanceState);
		prefsUtil = new PreferencesUtil(LoadActivity.this );
		// Binding must follow setContentView so the ids are found in the inflated layout. It must
		// also come before initLists, which reads the bound fields.
		setContentView(R.layout.activity_load1);
		ButterKnife.bind(this);
		MyApplication.activityStack.add(this);
		presenter = new LoadPresenterImpl();
		// presenter.load runs on a separate thread, so onCreate continues without waiting for it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				presenter.load(LoadActivity.this);
			}
		}).start();

		initLists();
	}

	@Override
	protected void initStatusBar() {
		StatusBarUtil.setImmersive(this);
		StatusBarUtil.applyStatusBarStyle(this);
	}

	private void initLists() {
		int requestCode = 1;
		// Any result other than 0 (PERMISSION_GRANTED) requests READ_PHONE_STATE with request code
		// 1. deviceId is read only when the permission was already granted before this call.
		int res = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		if (res != 0) {
			// 没允许时，询问
			String[] mPermissionList = {Manifest.permission.READ_PHONE_STATE};
			ActivityCompat.requestPermissions(this, mPermissionList, requestCode);
		} else {
			//已允许
			TelephonyManager phoneMgr=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = phoneMgr.getDeviceId();
		}

		preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		//记住密码的功能；
		savedUserName = preferences.getString("wisdomCloudUserName","");
		// A stored value that fails to decode falls back to an empty password. That empty password
		// then disables both the prefill and the auto-login below.
		try {
			savedPassword = Base64V1Util.decode(preferences.getString("wisdomCloudUserPwd",""));
		}catch (Exception e){
			savedPassword = "";
		}

		boolean isChecked = preferences.getBoolean("checkBoxIsChecked", false);
		// The fields are prefilled only when both name and password are non-empty; the remember
		// box takes the stored flag.
		if (!TextUtils.isEmpty(savedUserName) && !TextUtils.isEmpty(savedPassword)) {
			usernameInput.setText(savedUserName);
			pwdInput.setText(savedPassword);
			rememberPwdBox.setChecked(isChecked);
		}

		//如果用户已经选择了记住密码，并且在成功之后退出了，那应该初次进入应用时应该自动登录；
		if (isChecked && !TextUtils.isEmpty(savedUserName) && !TextUtils.isEmpty(savedPassword)) {
			// Auto-login needs the box to have been checked before and both credentials to be
			// stored. The request is sent at once with a fresh timestamp and skips the
			// service-terms check that the button path enforces.
			MyApplication.timeStamp = getTimeStamp();
			presenter.loadWithParams(this,savedUserName, savedPassword, "");
		}

		//之前同意过服务条款时勾选协议的选择框；
		boolean selectServie = preferences.getBoolean("selectServie", false);
		// This class only ever writes the stored flag as true, so once the terms are accepted the
		// box starts checked on every later launch.
		if (selectServie){
			serviceBox.setChecked(true);
		}
		//输入框获取焦点时清空提示文字，失去焦点时恢复；
		usernameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus){
					usernameInput.setHint("");
				}else {
					usernameInput.setHint("帐号");
				}
			}
		});

		pwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus){
					pwdInput.setHint("");
				}else {
					pwdInput.setHint("密码");
				}
			}
		});
	}

	public void onViewClicked(View view) {
		// The timestamp and its md5 sign are built on every click, though only the two agreement
		// links use them. The sign is md5 of StringUtil.clientIdentifier followed by the time
		// formatted as yyyy-MM-dd HH:mm:ss, and that same formatted text is sent as timestamp.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		final Date date = new Date();
		String format = sdf.format(date);
		String eq = StringUtil.clientIdentifier + format;
		String md5 = Utils.md5(eq);

		switch (view.getId()) {
			case R.id.tv_forgot_pwd:
				String pwd = pwdInput.getText().toString().trim();
				Intent forgotIntent = new Intent(this, ForgotPwdActivity.class);
				// Passes the trimmed user name to ForgotPwdActivity under the key userName.
				forgotIntent.putExtra("userName",usernameInput.getText().toString().trim());
				startActivity(forgotIntent);
				break;
			case R.id.bt_load:
				MyApplication.timeStamp = getTimeStamp();
				//登陆点击事件
				boolean isError = requestLocationPermission();
				if (isError) {

				}else {
					// Unchecked terms stop the login before anything is saved; break leaves the
					// switch.
					if (serviceBox.isChecked() == false){

						ToastUtil.show("请仔细阅读服务条款");
						break;
					}

					// Logging in stores the terms flag as accepted, even if the login later fails.
					preferences.edit().putBoolean("selectServie",true).commit();
					// Validation ran on the untrimmed text, but the trimmed values are what get
					// sent and later saved. For example, "abc" followed by three spaces passes the
					// six-character check, and "abc" is sent.
					savedUserName = usernameInput.getText().toString().trim();
					savedPassword = pwdInput.getText().toString().trim();

					// The button is disabled only when a request is actually sent. onLoadData
					// re-enables it after handling the result.
					if(!TextUtils.isEmpty(MyApplication.timeStamp)){
						loadButton.setClickable(false);
						presenter.loadWithParams(this, savedUserName, savedPassword, "");//登陆；
					}
				}
				break;
			case R.id.cb_remember_pwd:
				// Unchecking wipes the stored credentials and the flag at once. Checking writes
				// nothing here, because credentials are saved only after a successful login in
				// onLoadData.
				if (rememberPwdBox.isChecked() == false){
					preferences.edit()
							.putString("wisdomCloudUserName", "")
							.putString("wisdomCloudUserPwd", "")
							.putBoolean("checkBoxIsChecked", false).commit();
							}
				break;
			case R.id.cb_service:
				// Only acceptance is stored; unchecking leaves the saved flag true.
				if (serviceBox.isChecked() ){
					preferences.edit().putBoolean("selectServie",true).commit();
				}
				break;
			case R.id.tv_kefu://帮助中心；
				Intent kefuIntent = new Intent(LoadActivity.this,ServicesActivity.class);
				startActivity(kefuIntent);
				break;

			case R.id.cb_user_yingsi://用户隐私协议
				Intent  userinent = new Intent(this,BannerClickActivity.class);

				// Both agreement pages open in BannerClickActivity with a server URL that carries
				// the timestamp, its md5 sign and StringUtil.platformName as appKey.
				userinent.putExtra("photoClickUrl","http://portal.example:8899/api/apiSysPz/userYsPage?timestamp="+format+"&sign="+md5
						+ "&appKey=" + StringUtil.platformName);
				startActivity(userinent);
				break;

			case R.id.cb_user_xeiyi://用户服务协议
				Intent servie = new Intent(this,BannerClickActivity.class);
				servie.putExtra("photoClickUrl","http://portal.example:8899/api/apiSysPz/userXyPage?timestamp="+format+"&sign="+md5
						+ "&appKey=" + StringUtil.platformName);
				startActivity(servie);
				break;

		}
	}

	/**
	 * 校验输入的用户名和密码，有误时提示并返回 true
	 */
	private boolean requestLocationPermission() {

		inputUserName = usernameInput.getText().toString();
		inputPassword = pwdInput.getText().toString();

		if (TextUtils.isEmpty(inputUserName)) {
				ToastUtil.show("用户名不能为空");
				usernameInput.requestFocus();
				return true;
			}
			if (TextUtils.isEmpty(inputPassword)) {
				ToastUtil.show("密码不能为空");
				pwdInput.requestFocus();
				return true;
			}
			// The checks run in order (name, empty password, length) and the first failure wins.
			// For example, an empty name with a short password reports only the name.
			if (inputPassword.length() < 6) {
				ToastUtil.show("密码不能少于六位");
				pwdInput.requestFocus();
				return true;
			}

		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Handles the login outcome. On success it records the name and saves remembered credentials
	 * if the box is checked. When the body carries a positive hallUserId, it copies profile fields
	 * into MyApplication statics and the config file before opening HomeAcitivity. On failure it
	 * maps the error code to a toast, and codes 1001 and 1007 also clear the stored and typed
	 * password. The catch swallows any exception, which also skips re-enabling the login button.
	 */
	@Override
	public void onLoadData(boolean isSucc, LoadBean loadBean,String errStr) {
		try {
			if (isSucc) {
				MyApplication.userName = savedUserName;
				// Uses savedUserName and savedPassword captured at submit or auto-login, not the
				// current field text.
				if (rememberPwdBox.isChecked() == true){
					String encodePwd = Base64V1Util.encode(savedPassword);//密码编码后保存；
					preferences.edit()
							.putString("wisdomCloudUserName", savedUserName)
							.putString("wisdomCloudUserPwd", encodePwd)
							.putBoolean("checkBoxIsChecked", true).commit();
				}
				if(loadBean != null){
					if(loadBean.getBody() != null) {
						// A hallUserId of zero or less is treated as bad data even when isSucc is
						// true.
						if(loadBean.getBody().getHallUserId() > 0){
							//保存登录返回的用户信息；
							MyApplication.loadBean = loadBean;
							SharedPreferences config = getSharedPreferences("config", Context.MODE_PRIVATE);
							config.edit().putString("applicationLoadBean", GsonUtil.toJson(loadBean)).commit();
							// This is always true here, since the outer check requires a positive
							// id. The id is stored as text in MyApplication.deviceId and then
							// under applationUserId in config.
							if (loadBean.getBody().getHallUserId() != 0){
								MyApplication.deviceId = loadBean.getBody().getHallUserId() + "";
							}
							if (loadBean.getBody().getCityName() != null){
								MyApplication.cityName = loadBean.getBody().getCityName();
							}
							if (loadBean.getBody().getParentOrgName() != null){
								MyApplication.provinceCode = loadBean.getBody().getParentOrgName();
							}
							if (loadBean.getBody().getDecUserTag() != null){
								MyApplication.loginType = loadBean.getBody().getDecUserTag();
							}
								getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("applationUserId", MyApplication.deviceId).commit();
							MyApplication.cityCode = loadBean.getBody().getCity();


							Gson jsonParser = new Gson();
							String json = jsonParser.toJson(loadBean);
							MyApplication.loadBeanJson = json;

							MyApplication.provinceCode = loadBean.getBody().getParentOrgName();

							// finish removes the login screen from the back stack, so pressing
							// back in HomeAcitivity does not return here.
							startActivity(new Intent(LoadActivity.this, HomeAcitivity.class));
							finish();
						}else {
							ToastUtil.show("服务器返回数据错误！");
						}
					}else {
						ToastUtil.show("服务器返回数据错误！");
					}
				}
			} else {
				//根据不同的错误码弹出不同的错误信息；
				switch (loadBean.getErrorCode()){
					// Error codes are compared as strings, and unknown codes fall through to
					// default.
					case "0":
						ToastUtil.show("用户名或密码错误!");
						break;
					case "1":
						ToastUtil.show("网络错误，请稍后在试!");
						break;
					case "1001":
						ToastUtil.show("该账户没有注册，请先注册账号!");
						// Codes 1001 and 1007 clear the remembered password through
						// requestStoragePermission, so the next launch cannot auto-login with it.
						requestStoragePermission();
						break;
					case "1002":
						ToastUtil.show("账户已被冻结!请联系管理员");
						break;
					case "1006":
						ToastUtil.show("账户已被冻结!请联系管理员");
						break;
					case "1007":
						ToastUtil.show("用户名或密码错误!");
						requestStoragePermission();
						break;
					case "1008":
						ToastUtil.show("用户名或密码错误!");
						break;
					default:
						ToastUtil.show("系统异常！");
						break;
				}
			}
			// Reached after either branch unless an exception was thrown, and restores the button
			// that onViewClicked disabled.
			loadButton.setClickable(true);
		} catch (Exception e) {
		}
	}
	//清除记住的密码；
	public void requestStoragePermission() {
		// Posted to the main thread because it changes pwdInput. Only the password key is blanked;
		// the user name and checkbox flag remain.
		Utils.postToMainThread(new Runnable() {
			@Override
			public void run() {
				preferences.edit().putString("wisdomCloudUserPwd", "").commit();
				pwdInput.setText("");
			}
		});
	}

	@Override
	public void onLoadResult(boolean isSucc, final String json) {
		// On success the version JSON goes to checkVersion. On failure an empty task is posted, so
		// nothing visible happens.
		if (isSucc){
			Utils.postToMainThread(new Runnable() {
				@Override public void run() {
					checkVersion(json);
				}
			});
		}else {
			Utils.postToMainThread(new Runnable() {
				@Override public void run() {
				}
			});
		}
	}

	/**
	 * isSucc true means installApk runs. False dismisses any progress dialog and offers a retry
	 * through showUpdateDialog.
	 */
	@Override
	public void onLoadError(boolean isSucc, String apkPath) {
		if (isSucc){
			Utils.postToMainThread(new Runnable() {
				@Override public void run() {
					//安装apk
					installApk();
				}
			});
		}else {
			Utils.postToMainThread(new Runnable() {
				@Override public void run() {
					if (null != progressDialog){
						progressDialog.dismiss();
					}
					showUpdateDialog("下载失败是否重新下载");
				}
			});
		}
	}

	private void showUpdateDialog(String context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(context);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				// Each confirm creates a new progress dialog and passes it, with the first version
				// entry's URL, to presenter.loadWithDialog.
				progressDialog = new CommonProgressDialog(LoadActivity.this);
				progressDialog.showDownloading();//显示下载进度
				if(versionInfo != null) {
					presenter.loadWithDialog(LoadActivity.this, versionInfo.getBody().getList().get(0).getUrl(),progressDialog);
				}
			}
		});

		// This reads versionInfo without the null check used above, so checkVersion must already
		// have parsed a response. A forceUpgrade of 0 adds a cancel button; any other value leaves
		// only confirm.
		if (versionInfo.getBody().getList().get(0).getForceUpgrade() == 0) {
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}

		// The dialog is not cancelable, so with a forced upgrade it closes only through confirm.
		builder.setCancelable(false);
		builder.create().show();
	}

	//自动安装apk
	private void installApk() {
		//安装apk
		String filepath = MyApplication.app.getExternalFilesDir(null) + "/WisdomCloud.apk";
		// The file at getExternalFilesDir(null)/WisdomCloud.apk is installed only if it passes
		// hasSameSignature; otherwise the retry dialog is shown again.
		if (!hasSameSignature(filepath)) {
			if (null != progressDialog){
				progressDialog.dismiss();
			}
			showUpdateDialog("下载失败是否重新下载");
			return;
		}
		// The activity finishes before the installer starts. The intent is launched from the
		// application context, which is why FLAG_ACTIVITY_NEW_TASK is needed.
		this.finish();

		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("android.intent.action.VIEW");

		// From API 24 on, file URIs cannot be shared with other apps. So a FileProvider content
		// URI with the authority packageName + ".provider" and a read grant is used instead. Older
		// versions pass the file URI with a type from getMimeType.
		if (android.os.Build.VERSION.SDK_INT >= 24){
			Uri uri = FileProvider.getUriForFile(MyApplication.app, MyApplication.app.getApplicationContext().getPackageName()+".provider",new File(filepath));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
			intent.setDataAndType(uri,MyApplication.app.getContentResolver().getType(uri));
		}else {
			String type = getMimeType(new File(filepath));
			intent.setDataAndType(Uri.fromFile(new File(filepath)), type);
		}

		try {
			MyApplication.app.startActivity(intent);
		}catch (Exception e){
			e.printStackTrace();
			Toast.makeText(MyApplication.app, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT)
					.show();
		}
	}
	// 下载的安装包须与本应用包名、签名一致
	private boolean hasSameSignature(String apkPath) {
		// Returns true only when the archive parses, declares this app's package name and carries
		// a signature array equal, element by element, to the installed one. An unparseable file
		// or missing signatures give false.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null) {
				return false;
			}
			return getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// 根据文件后缀名获得对应的MIME类型。
	public String getMimeType(File file) {
		// 获取文件的后缀名
		final String fileName = file.getName();
		// Takes the text after the last dot, lower-cased; for example, WisdomCloud.apk gives apk.
		// A name without a dot yields the whole name, because lastIndexOf returns -1 and the
		// substring starts at 0.
		final String fileExtension = fileName.substring(
				fileName.lastIndexOf(".") + 1, fileName.length())
				.toLowerCase();
		MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
		return mimeTypeMap.getMimeTypeFromExtension(fileExtension);
	}

	/**
	 * The permission answer is ignored, so a grant given in response to initLists does not fill
	 * deviceId until the screen is created again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	/**
	 * 根据本地版本和服务器版本对比是否进行更新
	 *
	 * @param json
	 */
	private void checkVersion(final String json) {
		// Posts to the main thread again, so the parsing and the dialog run on a later main-thread
		// pass.
		Utils.postToMainThread(new Runnable() {
			@Override public void run() {
				try {
					PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

					String versionName = packageInfo.versionName;

					// Only the first list entry is compared, and equal version names skip the
					// numeric comparison.
					versionInfo = GsonUtil.fromJson(json, VersionBean.class);
					// 判断本地版本和服务器版本是否相同
					if (!versionName.equals(versionInfo.getBody().getList().get(0).getNumber())) {
					//自动更新
						String newVersion = versionInfo.getBody().getList().get(0).getNumber();
						// Both names are split on dots. For example, 1.2.3 against 1.10.0 gives
						// [1,2,3] and [1,10,0], which are then compared as numbers rather than as
						// text.
						String[] old = versionName.split("\\.");
						String[] news = newVersion.split("\\.");

						boolean isNewer = isNewerVersion(old, news);
						if (isNewer) {
							showUpdateDialog("检测到有新版本请更新！");
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 按主、次、修订号比较，服务器版本更新时返回 true
	 */
	private boolean isNewerVersion(String[] old, String[] news) {
		// Compares major, then minor, then patch, and returns true at the first place where the
		// server part is larger; equal or smaller parts fall through to false. With old 1.2.3 and
		// new 1.10.0, the majors tie and 10 > 2 gives true. Only three parts are read. A name with
		// fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric part
		// throws NumberFormatException; checkVersion catches neither.
		if (Integer.parseInt(news[0]) > Integer.parseInt(old[0])) {
			return true;
		} else if (Integer.parseInt(news[0]) == Integer.parseInt(old[0])) {
			if (Integer.parseInt(news[1]) > Integer.parseInt(old[1])) {
				return true;
			} else if (Integer.parseInt(news[1]) == Integer.parseInt(old[1])) {
				if (Integer.parseInt(news[2]) > Integer.parseInt(old[2])) {
					return true;
				} else if (Integer.parseInt(news[2]) == Integer.parseInt(old[2])) {

				} else if (Integer.parseInt(news[2]) < Integer.parseInt(old[2])) {

				}
			} else if (Integer.parseInt(news[1]) < Integer.parseInt(old[1])) {

			}
		} else if (Integer.parseInt(news[0]) < Integer.parseInt(old[0])) {

		}

		return false;
	}
	//友盟统计
	@Override public void onResume() {
		super.onResume();
		// MobclickAgent receives matching onResume and onPause calls for session statistics.
		MobclickAgent.onResume(this);
	}

	@Override public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
