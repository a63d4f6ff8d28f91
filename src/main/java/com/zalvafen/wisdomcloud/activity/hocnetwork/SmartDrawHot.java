/*
 * Places draggable device icons in a RelativeLayout and reports where they sit for a coverage
 * evaluation. Plan equipment is tagged "T" and equipment added one at a time is tagged "G". Each
 * icon is a LinearLayout added to the container and recorded in a SmartImage in smartImages. A new
 * icon takes its margins from a cursor (colLeft, rowTop) that steps across the area and wraps.
 * After each add, remove or drag release, refreshDisplay reports the plan and equipment ids as
 * behavior events and uploads a JSON list of router centres and powers through the presenter.
 * buildRoutersJson pairs the i-th container child with the i-th SmartImage by index.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.PColligateBean;
import com.zalvafen.wisdomcloud.javabeen.SmartImage;
import com.zalvafen.wisdomcloud.javabeen.pad.PadEquipmentBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenter;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SmartDrawHot {

    private Context context;
    private ColligateActivity activity;
    RelativeLayout container;
    /**
     * 控件左上角Y
     */
    private int top = 0;
    /**
     * 控件左上角X
     */
    private int left = 0;
    /**
     * 控件右下角Y
     */
    private int bottom = 0;
    /**
     * 控件右下角X
     */
    private int right = 0;
    /**
     * Pixel margins for the next icon: colLeft is the left margin and rowTop the top margin. Each
     * created icon moves colLeft on by colStep. Past maxColLeft, colLeft goes back to resetColLeft
     * and rowTop moves down by rowStep. Past maxRowTop, rowTop goes back to resetRowTop.
     */
    private int rowTop = 300;
    private int colLeft = 300;
    /**
     * Cursor captured before stepping and stored in each SmartImage. lastX takes rowTop and lastY
     * takes colLeft, so a SmartImage's X holds a top margin.
     */
    private int lastX = 300, lastY = 300;
    private int maxRowTop = 540;
    private int resetRowTop = 240;
    private int resetColLeft = 240;
    private int maxColLeft = 540;
    private int rowStep = 60;
    private int colStep = 60;

    /**
     * Raw screen coordinates of the previous touch event, used to compute the delta of each move.
     */
    private float prevX = 0, prevY = 0;
    /**
     * Display width, and height minus the status bar and action bar, measured once in initData.
     */
    private int screenWidth = 0, screenHeight = 0;

    private boolean isFirstDo = true;//是否初始化设置
    /**
     * Set when an icon is created and its gesture hint is shown, then cleared on the first touch
     * of any icon.
     */
    private boolean isShowTip = true;//是否显示手势操作提示
    private boolean isReady = true;

    private ImageView drawArea;
    private DisplayMetrics displayMetrics;
    private PColligateBean colligateBean = new PColligateBean();
    private List<SmartImage> smartImages = new ArrayList<>();
    /**
     * Gates the refreshDisplay call that follows each add or removal.
     */
    private boolean isPainting = true;//是否画点
    private DetailHosePresenter presenter;

    public PColligateBean getColligateBean() {
        return colligateBean;
    }

    /**
     * initData runs before presenter is assigned, and it only needs activity, container and
     * context, which are set first.
     */
    public SmartDrawHot(ColligateActivity colligateActivity, RelativeLayout relativeLayout, ImageView area, DetailHosePresenter detailHosePresenter) {
        activity = colligateActivity;
        drawArea = area;
        container = relativeLayout;
        context = colligateActivity.getApplicationContext();
        initData();
        presenter = detailHosePresenter;
    }

    /**
     * Ensures the plan and equipment list exist so later code can call them without null checks,
     * then measures the screen only on the first run.
     */
    private void initData() {
        if (colligateBean.getPlanList() == null) {
            colligateBean.setPlanList(new PadPlantPageBean.PlanList());
        }

        if (colligateBean.getListBean() == null) {
            colligateBean.setListBean(new ArrayList<PadEquipmentBean.Data>());
        }
        if (isFirstDo) {

            // 得到吧屏幕的宽度高度
            displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            Rect outRect = new Rect();
            Window window = activity.getWindow();
            // The visible frame's top is the status bar height, and the content view's top minus
            // that is the action bar height. For example, heightPixels 1920, a status bar of 60
            // and a content top of 180 give an action bar of 120 and screenHeight 1740.
            container.getWindowVisibleDisplayFrame(outRect);
            int top1 = outRect.top;//状态栏高度
            int top2 = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int ActionBarHeight = top2 - top1;
            screenHeight = displayMetrics.heightPixels - ActionBarHeight - top1;
            isFirstDo = false;
        }
    }

    /**
     * Icons are added to the container in creation order, which is the same order showPlan and
     * addEquipment append them to smartImages.
     */
    private LinearLayout addDeviceItem(int relative_id) {
        LinearLayout linearLayout = createItemLayout(relative_id);
        enableDrag(linearLayout);
        container.addView(linearLayout);
        return linearLayout;
    }

    /**
     * 动态创建加载的子图标
     */
    private LinearLayout createItemLayout(int relative_id) {

        String name = "";
        ImageView ioc_image = new ImageView(context);
        // Snapshot the cursor before it advances below, so the caller can store this icon's
        // position.
        lastX = rowTop;
        lastY = colLeft;
        // Chooses icon and label: 0 is the plan icon, 1, 2 and 4 an amplifier, 3 and 5 a router.
        // Any other value leaves the image unset and the label empty.
        switch (relative_id) {

            case 0:
                ioc_image.setImageResource(R.mipmap.yhj_tc_ico_blue_p);
                name = "套餐";
                break;
            case 1:
                ioc_image.setImageResource(R.mipmap.yhj_shebei_ico1);
                name = "放大器";
                break;
            case 2:
                ioc_image.setImageResource(R.mipmap.yhj_shebei_ico1);
                name = "放大器";
                break;
            case 3:
                ioc_image.setImageResource(R.mipmap.yhj_shebei_ico3);
                name = "路由器";
                break;
            case 4:
                ioc_image.setImageResource(R.mipmap.yhj_shebei_ico1);
                name = "放大器";
                break;
            case 5:
                ioc_image.setImageResource(R.mipmap.yhj_shebei_ico3);
                name = "路由器";
                break;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.y15), activity.getResources().getDimensionPixelSize(R.dimen.y15));
        layoutParams.setMargins(0, 0, 0, 0);
        ioc_image.setLayoutParams(layoutParams);
        TextView text = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        text.setLayoutParams(layoutParams2);
        text.setText(name);
        text.setTextColor(Color.parseColor("#FFFFFF"));
        // Text size is given in raw pixels taken from a dimension resource.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.x2));

        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.y16), activity.getResources().getDimensionPixelSize(R.dimen.y28));
        // Places the icon at the current cursor, left margin colLeft and top margin rowTop.
        params2.setMargins(colLeft, rowTop, 0, 0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(params2);
        linearLayout.addView(ioc_image);
        linearLayout.addView(text);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.y18), activity.getResources().getDimensionPixelSize(R.dimen.x22));
        // Moves the gesture hint image 90 px below the new icon and shows its layer.
        params.setMargins(colLeft, rowTop + 90, 0, 0);
        activity.ivShoushi.setLayoutParams(params);
        activity.rlShoushi.setVisibility(View.VISIBLE);
        isShowTip = true;
        // Trace with the default step of 60: colLeft 480 becomes 540, which is not above the max,
        // so it stays. The next icon pushes it to 600, so it resets to 240 and rowTop grows by 60.
        // A rowTop of 600 then resets to 240.
        colLeft += colStep;
        if (colLeft > maxColLeft) {
            colLeft = resetColLeft;
            rowTop += rowStep;
        }
        if (rowTop > maxRowTop) {
            rowTop = resetRowTop;
        }
        return linearLayout;
    }


    /**
     * Detaches every view of the given tag from the container, then drops every entry of that tag
     * from smartImages. Exceptions from the second pass are swallowed.
     */
    private void removeByType(String type) {
        for (int i = 0; i < smartImages.size(); i++) {
            if (smartImages.get(i).getType().equals(type)) {
                container.removeView(smartImages.get(i).getLinearLayout());

            }
        }
        try {
            Iterator<SmartImage> it = smartImages.iterator();
            while (it.hasNext()) {
                if (it.next().getType().equals(type)) {
                    it.remove();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each of num passes removes the first view and the first list entry that match both tag and
     * device id. If fewer than num match, the extra passes find nothing.
     */
    private void removeByTypeAndId(String type, int deviceId, int num) {
        for (int k = 0; k < num; k++) {
            for (int i = 0; i < smartImages.size(); i++) {
                if ((smartImages.get(i).getType().equals(type) && smartImages.get(i).geteId() == deviceId)) {
                    container.removeView(smartImages.get(i).getLinearLayout());
                    break;
                }
            }
            try {
                Iterator<SmartImage> it = smartImages.iterator();
                int i = 0;
                while (it.hasNext()) {
                    // Counter i follows the iterator, so smartImages.get(i) is the element next()
                    // just returned.
                    if ((it.next().getType().equals(type) && smartImages.get(i).geteId() == deviceId)) {
                        it.remove();
                        break;
                    }
                    i++;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 拖动效果
     */
    private void enableDrag(View view) {

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event2) {
                // Any touch on any icon hides the gesture hint once.
                if (isShowTip) {
                    activity.rlShoushi.setVisibility(View.INVISIBLE);
                    isShowTip = false;
                }
                switch (event2.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        prevX = event2.getRawX();
                        prevY = event2.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // view.layout during a move only sets bounds, so on release the position
                        // is written into new margins. Otherwise the next layout pass would put
                        // the view back at its old margins.
                        RelativeLayout.LayoutParams paramUp = new RelativeLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.y16), activity.getResources().getDimensionPixelSize(R.dimen.y28));
                        paramUp.leftMargin = view.getLeft();
                        paramUp.topMargin = view.getTop();
                        paramUp.setMargins(view.getLeft(), view.getTop(), 0, 0);
                        view.setLayoutParams(paramUp);
                        refreshDisplay();
                        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 83);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float disX = event2.getRawX() - prevX;
                        float disY = event2.getRawY() - prevY;
                        // Shifts the current bounds by the raw delta since the previous event.
                        left = (int) (view.getLeft() + disX);
                        top = (int) (view.getTop() + disY);
                        right = (int) (view.getRight() + disX);
                        bottom = (int) (view.getBottom() + disY);

                        System.out.println("left" + left);
                        System.out.println("top" + top);
                        System.out.println("right" + right);
                        System.out.println("bottom" + bottom);

                        // Clamps horizontally to drawArea's width and vertically to the
                        // container's height. For example, a view 80 wide with right at 1030 in a
                        // drawArea 1000 wide is set to right 1000 and left 920.
                        if (left < 0) {
                            left = 0;
                            right = left + view.getWidth();
                        }
                        if (right > drawArea.getWidth()) {
                            right = drawArea.getWidth();
                            left = right - view.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + view.getHeight();
                        }
                        if (bottom > container.getHeight()) {
                            bottom = container.getHeight();
                            top = bottom - view.getHeight();
                        }

                        view.layout(left, top, right, bottom);
                        // Store this event's position so the next move applies only the new delta.
                        prevX = event2.getRawX();
                        prevY = event2.getRawY();
                        break;
                }
                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;
            }
        });
    }

    /**
     * 显示套餐信息
     */
    public void showPlan(PadPlantPageBean.PlanList planList) {

        // Each pass removes every "T" icon, so only the first pass finds any. The old plan's
        // equipment count sets how many passes run.
        if (colligateBean.getPlanList() != null && colligateBean.getPlanList().getEquips() != null) {
            for (int i = 0; i < colligateBean.getPlanList().getEquips().size(); i++) {
                removeByType("T");
            }
        }
        colligateBean.setPlanList(planList);
        // With two items, the first starts at 180 and the cursor steps 260 to 440. The second is
        // placed at 440 and the cursor moves to 700, which wraps it to 240 on the next row. One
        // item uses a step of 60, and three or more keep the previous step.
        if (planList.getEquips().size() == 2) {
            colLeft = 180;
            colStep = 260;
        } else if (planList.getEquips().size() == 1) {
            colStep = 60;
        }

        for (int i = 0; i < planList.getEquips().size(); i++) {
            // The equipment type picks the icon and label in createItemLayout.
            LinearLayout imageView = addDeviceItem(planList.getEquips().get(i).getEquipType());

            SmartImage smartImage = new SmartImage();
            smartImage.setLinearLayout(imageView);
            smartImage.seteId(planList.getEquips().get(i).getId());
            smartImage.setIoc_type(planList.getEquips().get(i).getEquipType());
            smartImage.setPow(planList.getEquips().get(i).getPower());
            smartImage.setType("T");
            smartImage.setX(lastX);
            smartImage.setY(lastY);
            smartImages.add(smartImage);
        }

        if (isPainting) {
            refreshDisplay();
        }
    }

    /**
     * Replaces the listed entry with the same id, or appends it if none matches, then creates num
     * "G" icons for it at a spacing of 60.
     */
    public void addEquipment(PadEquipmentBean.Data data, int num) {
        if (colligateBean.getListBean() != null) {
            boolean isFound = false;
            for (int i = 0; i < colligateBean.getListBean().size(); i++) {
                if (colligateBean.getListBean().get(i).getId() == data.getId()) {
                    colligateBean.getListBean().set(i, data);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                colligateBean.getListBean().add(data);
            }
        } else {
            colligateBean.setListBean(new ArrayList<PadEquipmentBean.Data>());
            colligateBean.getListBean().add(data);
        }
        colStep = 60;
        for (int j = 0; j < num; j++) {
            LinearLayout imageView = addDeviceItem(data.getEquipTypeId());
            SmartImage smartImage = new SmartImage();
            smartImage.setLinearLayout(imageView);
            smartImage.seteId(data.getId());
            smartImage.setIoc_type(data.getEquipTypeId());
            smartImage.setPow(data.getPower());
            smartImage.setType("G");
            smartImage.setX(lastX);
            smartImage.setY(lastY);
            smartImages.add(smartImage);
        }
        if (isPainting) {
            refreshDisplay();
        }
    }


    /**
     * refreshDisplay runs before the plan is cleared, so reportEquips still sees the old plan when
     * it reports.
     */
    public void clearPlan() {
        if (colligateBean.getPlanList() != null && colligateBean.getPlanList().getEquips() != null) {
            for (int i = 0; i < colligateBean.getPlanList().getEquips().size(); i++) {
                removeByType("T");
            }
            if (isPainting) {
                refreshDisplay();
            }
            colligateBean.setPlanList(null);
        }
    }


    /**
     * Only icons and smartImages entries are removed here, and colligateBean's equipment list is
     * left as it was.
     */
    public void removeEquipment(PadEquipmentBean.Data data, int num) {

        removeByTypeAndId("G", data.getId(), num);
        if (isPainting) {
            refreshDisplay();
        }
    }

    /**
     * Reports the plan with tag "T" only when it is selected, then each equipment in the list with
     * tag "S". The list is non-null because initData creates it.
     */
    public void reportEquips() {
        if (colligateBean.getPlanList() != null) {
            if (colligateBean.getPlanList().isSelect()) {
                MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 83, "T", "" + colligateBean.getPlanList().getId());
            }
        }
        for (int i = 0; i < colligateBean.getListBean().size(); i++) {
            MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 83, "S", "" + colligateBean.getListBean().get(i).getId());
        }
    }

    public void refreshDisplay() {
        // With no icons, hides the hint and shows the empty state instead of uploading.
        if (smartImages.size() > 0) {//判断有无评估设备
            reportEquips();
            String jsonData = buildRoutersJson();
            // An empty string means no visible child produced an entry, so nothing is uploaded.
            if (!jsonData.equals("")) {
                presenter.uploadWifiCoverage(activity, MyApplication.houseSearchResult.getObsPlanId(), jsonData);
            } else {
                activity.tvPadAssessment.setText("暂无");
                activity.tvPadAssessment.setTextColor(Color.parseColor("#333333"));
                ToastUtil.show("您还没有布放评估设备！");
            }
        } else {
            activity.rlShoushi.setVisibility(View.GONE);
            activity.tvPadAssessment.setText("暂无");
            activity.tvPadAssessment.setTextColor(Color.parseColor("#333333"));
            ToastUtil.show("您还没有布放评估设备！");
        }
    }

    /**
     * Builds {"routers":[...]} with each visible child's centre as a fraction of the container's
     * size plus the matching power. For example, left 100 and width 80 in a container 1000 wide
     * give x = (100 + 40) / 1000 = 0.14. An empty string is returned when no entry was added.
     */
    public String buildRoutersJson() {
        String route = "";
        try {
            HashMap<String, String> routeObj = new HashMap<String, String>();
            for (int i = 0; i < container.getChildCount(); i++) {

                View image = container.getChildAt(i);

                if (image.getVisibility() == View.VISIBLE) {
                    // A width of 0 means the child is not laid out yet. Its position then comes
                    // from the stored cursor plus 60, with Y giving x and X giving y because X
                    // holds the top margin.
                    if (image.getWidth() != 0) {
                        //set center points
                        routeObj.put("x", (image.getLeft() + image.getWidth() / 2f) / container.getWidth() + "");
                        routeObj.put("y", (image.getTop() + image.getHeight() / 2f) / container.getHeight() + "");
                    } else {
                        routeObj.put("x", (smartImages.get(i).getY() + 60) / (float) container.getWidth() + "");
                        routeObj.put("y", (smartImages.get(i).getX() + 60) / (float) container.getHeight() + "");
                    }
                    // An entry is emitted only when a SmartImage exists at the same index. The
                    // shared map's keys are overwritten on each child before it is serialized.
                    if (smartImages.size() > i) {
                        routeObj.put("power", smartImages.get(i).getPow() + "");
                        route += GsonUtil.toJson(routeObj) + ",";
                    }
                }
            }
        } catch (Exception e) {
            // On an error, such as the fallback indexing past smartImages, the message is shown
            // and the entries built so far are kept.
            ToastUtil.show(e.getMessage());
        }
        if (!route.equals("")) {
            // Drops the trailing comma and wraps the entries in the routers array.
            route = "{\"routers\":[" + route.substring(0, route.length() - 1) + "]}";
        }
        return route;
    }
}
