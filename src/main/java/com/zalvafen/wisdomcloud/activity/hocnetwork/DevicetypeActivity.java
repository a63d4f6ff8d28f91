/*
 * Shows a two-column grid of either device types or service plans, chosen by the "select" intent
 * extra, and plays a bundled audio clip while the screen is open. onCreate reads three string
 * extras, copies and starts the clip, builds the adapter for the chosen mode, then parses the
 * matching JSON extra into the list that adapter reads. setupAdapters must run before loadData,
 * because loadData notifies the adapter that setupAdapters created. The resume and pause hooks
 * report the screen to the analytics agent.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.event.DevicetypeEvent;
import com.zalvafen.wisdomcloud.javabeen.DeviecTypeEquipmentBean;
import com.zalvafen.wisdomcloud.javabeen.PackageBean;
import com.zalvafen.wisdomcloud.javabeen.TextBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields are package-private so the binder in the same package can assign and clear them.
 */
public class DevicetypeActivity extends Activity {
    RecyclerView recyclerView;
    RadioButton radioButtonRoute;
    RadioButton radioButtonZoom;
    RadioButton radioButtonPower;
    RadioButton radioButtonWireless;
    TextView tvDetailEquipment;
    TextView tvDetailPackage;
    LinearLayout llDetailPackage;
    LinearLayout popLayout;
    ImageView ivDetailEquipment;
    VideoView videoViewDevice;
    /**
     * Filled alongside textList in mode "1", but the equipment adapter draws its rows from
     * textList.
     */
    private ArrayList<DeviecTypeEquipmentBean.BodyBean.ListBean> equipmentList;
    private ArrayList<PackageBean.PlanList> packageList;
    private BasicAdapter equipmentAdapter;
    private BasicAdapter packageAdapter;
    /**
     * Equal to "1" for the device-type mode; any other value, including null when the extra is
     * absent, selects the plan mode.
     */
    private String select;
    private String deviceTypeEquipmentJson;
    private String packageJson;
    private String planListJson;
    private ArrayList<TextBean> textList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_type);
        ButterKnife.bind(this);
        // The extra keys must match the sender's keys exactly, spelling included; a missing key
        // yields null, which loadData treats as empty.
        deviceTypeEquipmentJson = getIntent().getStringExtra("deviceTypeEquipmentJson");
        planListJson = getIntent().getStringExtra("deviecTypePackageJson");
        select = getIntent().getStringExtra("select");
        // The lists must exist before setupAdapters, since the adapters keep these same list
        // objects and loadData later fills them in place.
        equipmentList = new ArrayList();
        packageList = new ArrayList();
        textList = new ArrayList<>();
        copyVideoAndPlay();
        // In each mode only one adapter is created and the other stays null, and loadData notifies
        // exactly the one matching select.
        setupAdapters();
        loadData();

    }

    // Copies the bundled audio asset to external storage and plays it in the video view
    private void copyVideoAndPlay() {
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        try {
            is = getResources().getAssets().open("shebei.m4a");
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // shows up as an IOException from the FileOutputStream and is caught below.
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/media");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // Opening without append truncates, so each onCreate overwrites the earlier copy.
            fileOutputStream = new FileOutputStream(fileDir + "/shebei.m4a");

            // read returns how many bytes it actually filled, so only that many are written; a
            // 2500-byte asset goes out as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = is.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.close();
            is.close();
            // Reached only after a full copy; on an IOException the clip is neither set nor played.
            videoViewDevice.setVideoPath(new File(fileDir + "/shebei.m4a").getPath());
            videoViewDevice.start();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // These closes cover the case where the copy threw before the explicit closes above
            // were reached.
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadData() {
        DeviecTypeEquipmentBean.BodyBean body;
        List<DeviecTypeEquipmentBean.BodyBean.ListBean> list;
        // Only the JSON for the chosen mode is parsed; an empty or missing string leaves the grid
        // empty.
        if ("1".equals(select)) {
            if (!TextUtils.isEmpty(deviceTypeEquipmentJson)) {
                // The body and its list are used without null checks, so the JSON must contain
                // both.
                body = GsonUtil.fromJson(deviceTypeEquipmentJson, DeviecTypeEquipmentBean.class).getBody();
                list = body.getList();
                equipmentList.addAll(list);
                // Each entry becomes a TextBean of icon and name at the same position as in
                // equipmentList.
                for (DeviecTypeEquipmentBean.BodyBean.ListBean item : list) textList.add(new TextBean(item.getIcon(), item.getName()));
                equipmentAdapter.notifyDataSetChanged();
            }
        } else {
            System.out.println(planListJson);
            if (!TextUtils.isEmpty(planListJson)) {
                PackageBean.Body packageBody = GsonUtil.fromJson(planListJson, PackageBean.class).
                        getBody();
                // The plan list is used without a null check, so the JSON must contain it.
                List<PackageBean.PlanList> planList = packageBody.getPlanList();
                packageList.addAll(planList);
                packageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setupAdapters() {
        if ("1".equals(select)) {
            //设置布局管理器
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager
                    .VERTICAL, false));
            // The adapter gets textList itself and bind reads rows from that same list, so items
            // added later in loadData show up once notifyDataSetChanged runs.
            equipmentAdapter = new BasicAdapter<TextBean>(textList, R.layout
                    .recyclerview_dvicetype_item,
                    new BasicAdapter.AdapterListener<TextBean>() {
                        @Override
                        public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                            TextBean textBean = textList.get(position);
                            TextView tvDeviceName = holder.findView(R.id.tv_dvicetype_name);
                            ImageView ivDeviceIcon = holder.findView(R.id.iv_device_icon);
                            tvDeviceName.setText(textBean.name);
                            // Every name click posts a DevicetypeEvent carrying "1" on the default
                            // EventBus, whichever row was tapped.
                            tvDeviceName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new DevicetypeEvent("1"));
                                }
                            });
                        }
                    }
            );
            recyclerView.setAdapter(equipmentAdapter);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager
                    .VERTICAL, false));
            // Plan mode reuses the device item layout and fills in only the name text.
            packageAdapter = new BasicAdapter<PackageBean.PlanList>(packageList, R
                    .layout.recyclerview_dvicetype_item,
                    new BasicAdapter.AdapterListener<PackageBean.PlanList>() {
                        @Override
                        public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                            PackageBean.PlanList packageBean = packageList.get
                                    (position);
                            TextView tvPackageName = holder.findView(R.id.tv_dvicetype_name);
                            ImageView ivPackageIcon = holder.findView(R.id.iv_device_icon);
                            tvPackageName.setText(packageBean.getName());

                        }
                    }
            );
            recyclerView.setAdapter(packageAdapter);
        }

    }


    /**
     * Receives clicks from both detail text views through the binder; the switch has only a
     * default case, so those clicks have no effect here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    // Any touch outside the content closes this popup-style screen
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics onResume and onPause calls are paired in the matching lifecycle callbacks
        // so the SDK can time this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
