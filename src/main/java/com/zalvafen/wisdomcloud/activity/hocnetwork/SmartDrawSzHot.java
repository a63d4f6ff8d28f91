/*
 * Places equipment icons on a floor-plan canvas, lets the user drag them, and turns their
 * positions into a routers JSON payload for a Wi-Fi coverage evaluation. applyPlanList adds the
 * icons of a single plan tagged "T". addPlanEquips and removePlanEquips add or remove "B" icons
 * per plan and adjust that plan's count in the shared PColligateBean. Each icon is a LinearLayout
 * added to canvasLayout and tracked as a SmartImage in smartImages, and a row/column cursor
 * spreads new icons over a grid. After every drag release, and after adds and removals when
 * autoEvaluate is set, refreshEvaluation calls buildRouterJson and then either uploads the result
 * through the presenter or reports the selection as behavior events.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.PColligateBean;
import com.zalvafen.wisdomcloud.javabeen.SmartImage;
import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenter;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.LogUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * All members touch Android views, so calls belong on the UI thread.
 */
public class SmartDrawSzHot {
    private ColligateSzActivity activity;
    private ImageView backgroundImage;
    RelativeLayout canvasLayout;
    private Context context;
    private int left;
    private int top;
    private int right;
    private int bottom;
    /**
     * Placement cursor: colX is the left margin and rowY the top margin, in pixels, given to the
     * next icon; createCircularEquipIcon advances them.
     */
    private int rowY = 300;
    private int colX = 300;
    /**
     * Cursor slot recorded for the most recently created icon and copied into its SmartImage;
     * anchorX takes rowY and anchorY takes colX.
     */
    private int anchorX = 300;
    private int anchorY = 300;
    /**
     * Grid bounds: once colX passes maxColX it wraps to resetColX and rowY moves down one
     * rowSpacing; once rowY passes maxRowY it wraps to resetRowY.
     */
    private int maxRowY = 800;
    private int resetRowY = 240;
    private int resetColX = 240;
    private int maxColX = 900;
    private int rowSpacing = 60;
    private int colSpacing = 60;
    private DisplayMetrics displayMetrics;
    /**
     * Raw screen coordinates of the last touch event, shared by all icons, so each drag delta is
     * measured from the previous event rather than the first.
     */
    private float touchStartRawX = 0;
    private float touchStartRawY = 0;
    private int screenWidth = 0;
    private int usableHeight = 0;
    /**
     * Guards initLayoutState so the screen metrics are read once per instance.
     */
    private boolean needsMetricsInit = true;
    /**
     * True while the gesture hint overlay is shown; the first touch on any icon hides it.
     */
    private boolean hintVisible = true;
    private boolean drawEnabled = true;

    private PColligateBean colligateBean = new PColligateBean();
    private List<SmartImage> smartImages = new ArrayList();
    /**
     * When set, every add or remove triggers refreshEvaluation; nothing in this class clears it.
     */
    private boolean autoEvaluate = true;
    private DetailHosePresenter presenter;

    public PColligateBean getColligateBean() {
        return colligateBean;
    }

    /**
     * initLayoutState runs before presenter is assigned, which works because it never uses the
     * presenter; only refreshEvaluation needs it.
     */
    public SmartDrawSzHot(ColligateSzActivity activity, RelativeLayout canvasLayout, ImageView backgroundImage , DetailHosePresenter presenter) {

        this.activity = activity;
        this.backgroundImage = backgroundImage;
        this.canvasLayout = canvasLayout;
        this.context = activity.getApplicationContext();
        this.initLayoutState();
        this.presenter = presenter;

    }

    /**
     * Gives colligateBean a non-null plan and bean list so later size() calls do not fail, then
     * measures the screen once.
     */
    private void initLayoutState() {
        if (this.colligateBean.getPlanList() == null) {
            this.colligateBean.setPlanList(new PadPlantPageBean.PlanList());
        }

        if (this.colligateBean.getListBean() == null) {
            this.colligateBean.setListBean(new ArrayList());
        }

        if (this.needsMetricsInit) {
            this.displayMetrics = this.context.getResources().getDisplayMetrics();
            this.screenWidth = displayMetrics.widthPixels;
            Rect localRect = new Rect();
            Window window = this.activity.getWindow();

            this.canvasLayout.getWindowVisibleDisplayFrame(localRect);
            int top = localRect.top;
            // Distance from the visible frame top to the content view top. Example: frame top 50
            // and content top 150 give 100, so usableHeight = heightPixels - 150, the screen
            // height minus everything above the content view.
            int statusBarHeight = window.findViewById(android.R.id.content).getTop() - top;
            this.usableHeight = this.displayMetrics.heightPixels - (top + statusBarHeight);
            this.needsMetricsInit = false;
        }

    }

    /**
     * Builds an icon, makes it draggable and adds it to the canvas; the caller wraps the returned
     * view in a SmartImage.
     */
    private LinearLayout addEquipIcon(int iocType) {
        LinearLayout layout = createCircularEquipIcon(iocType);
        setDragListener(layout);

        this.canvasLayout.addView(layout);

        return layout;
    }

    /**
     * Builds a vertical icon-plus-label container at the current cursor, moves the gesture hint
     * next to it, then advances the cursor, so each call consumes one grid slot.
     */
    private LinearLayout createCircularEquipIcon(int iocType) {
        ImageView icon = new ImageView(context);
        String label = "";


        this.anchorX = this.rowY;
        this.anchorY = this.colX;

        // Types 1, 2 and 4 share one drawable and label, and 3 and 5 share another; any other type
        // leaves the image unset and the label empty.
        switch (iocType) {
            case 0:
                icon.setImageResource(R.mipmap.yhj_tc_ico_blue_p);
                label = "套餐";
                break;
            case 1:
                icon.setImageResource(R.mipmap.yhj_shebei_ico1);
                label = "放大器";
                break;
            case 2:
                icon.setImageResource(R.mipmap.yhj_shebei_ico1);
                label = "放大器";
                break;
            case 3:
                icon.setImageResource(R.mipmap.yhj_shebei_ico3);
                label = "路由器";
                break;
            case 4:
                icon.setImageResource(R.mipmap.yhj_shebei_ico1);
                label = "放大器";
                break;
            case 5:
                icon.setImageResource(R.mipmap.yhj_shebei_ico3);
                label = "路由器";
                break;
        }

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(this.activity.getResources().getDimensionPixelSize(R.dimen.y10), this.activity.getResources().getDimensionPixelSize(R.dimen.y10));
        iconParams.setMargins(0, 0, 0, 0);
        icon.setLayoutParams(iconParams);

        TextView text = new TextView(this.context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(textParams);
        text.setText(label);
        text.setTextColor(Color.parseColor("#FFFFFF"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.y3));

        LinearLayout container = new LinearLayout(this.context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(this.activity.getResources().getDimensionPixelSize(R.dimen.y16), this.activity.getResources().getDimensionPixelSize(R.dimen.y28));
        // The left margin is the column and the top margin the row, so icons spread left to right.
        containerParams.setMargins(this.colX, this.rowY, 0, 0);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(containerParams);

        container.addView(icon);
        container.addView(text);

        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(this.activity.getResources().getDimensionPixelSize(R.dimen.y18), this.activity.getResources().getDimensionPixelSize(R.dimen.x22));
        // The hint image sits 90 px below the new icon's top and is shown again for every new
        // icon.
        hintParams.setMargins(this.colX, this.rowY + 90, 0, 0);
        this.activity.iv_yhj_shoushi.setLayoutParams(hintParams);
        this.activity.rl_yhj_shoushi.setVisibility(View.VISIBLE);
        this.hintVisible = true;

        // Example with the defaults (colX 300, spacing 60, max 900): icons land at 300, 360 ...
        // 900; the next step gives 960 > 900, so colX wraps to 240 and rowY grows by 60. With the
        // two-equipment setting (colX 180, spacing 260), icons land at 180 and 440.
        this.colX += this.colSpacing;
        if (this.colX > this.maxColX) {
            this.colX = this.resetColX;
            this.rowY += this.rowSpacing;
        }

        // Example: from 780 a row step gives 840 > 800, so rowY returns to 240, above the original
        // first row.
        if (this.rowY > this.maxRowY) {
            this.rowY = this.resetRowY;
        }

        return container;
    }

    /**
     * Works in two passes: the first detaches every matching view from the canvas, and the second
     * drops the matching SmartImage entries through the iterator, which allows removal during
     * traversal. Any exception in the second pass is swallowed.
     */
    private void removeImagesByType(String type) {
        for (int i = 0; i < this.smartImages.size(); i++) {
            if (this.smartImages.get(i).getType().equals(type)) {
                this.canvasLayout.removeView(this.smartImages.get(i).getLinearLayout());
            }
        }

        try {
            Iterator<SmartImage> iterator = this.smartImages.iterator();

            while (iterator.hasNext()) {
                if (iterator.next().getType().equals(type)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * For each equipment of planList, removes at most one "B" icon whose eId and pgId match, so
     * one call takes away one copy of the plan's icons. Does nothing when colligateBean has no
     * plan lists.
     */
    private void removeEquipIcons(PadPlantPageBean.PlanList planList) {
        int i;
        int j;
        if (this.colligateBean.getPlanLists() != null) {
            for (i = 0; i < planList.getEquips().size(); ++i) {
                for (j = 0; j < this.smartImages.size(); ++j) {
                    // break stops at the first match, so only one view per equipment is detached.
                    if (this.smartImages.get(j).getType().equals("B") && this.smartImages.get(j).geteId() == planList.getEquips().get(i).getId() && this.smartImages.get(j).getPgId() == planList.getId()) {
                        this.canvasLayout.removeView(this.smartImages.get(j).getLinearLayout());
                        break;
                    }
                }

                try {
                    Iterator<SmartImage> iterator = this.smartImages.iterator();

                    // index follows the iterator position so the eId and pgId checks can read the
                    // same element through get(index).
                    int index = 0;
                    while (iterator.hasNext()) {
                        if ((iterator.next()).getType().equals("B") && this.smartImages.get(index).geteId() == planList.getEquips().get(i).getId() && this.smartImages.get(index).getPgId() == planList.getId()) {
                            iterator.remove();
                            break;
                        }

                        ++index;
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Returns true so the icon consumes the whole gesture and keeps receiving MOVE and UP events;
     * actions other than DOWN, UP and MOVE are ignored.
     */
    private void setDragListener(View draggable) {
        draggable.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View dragView, MotionEvent touchEvent) {
                if (SmartDrawSzHot.this.hintVisible) {
                    SmartDrawSzHot.this.activity.rl_yhj_shoushi.setVisibility(View.INVISIBLE);
                    SmartDrawSzHot.this.hintVisible = false;
                }

                switch (touchEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SmartDrawSzHot.this.touchStartRawX = touchEvent.getRawX();
                        SmartDrawSzHot.this.touchStartRawY = touchEvent.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Positions set by layout() during MOVE do not survive the next layout
                        // pass, so the final position is written into margins the RelativeLayout
                        // keeps; coverage is then re-evaluated and behavior code 83 recorded.
                        RelativeLayout.LayoutParams positionParams = new RelativeLayout.LayoutParams(SmartDrawSzHot.this.activity.getResources().getDimensionPixelSize(R.dimen.y16), SmartDrawSzHot.this.activity.getResources().getDimensionPixelSize(R.dimen.y28));
                        positionParams.leftMargin = dragView.getLeft();
                        positionParams.topMargin = dragView.getTop();
                        positionParams.setMargins(dragView.getLeft(), dragView.getTop(), 0, 0);
                        dragView.setLayoutParams(positionParams);
                        SmartDrawSzHot.this.refreshEvaluation();
                        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 83);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Offset since the previous event, because touchStartRaw is updated at the
                        // end of each MOVE.
                        float deltaX = touchEvent.getRawX() - SmartDrawSzHot.this.touchStartRawX;
                        float deltaY = touchEvent.getRawY() - SmartDrawSzHot.this.touchStartRawY;
                        SmartDrawSzHot.this.left = (int)((float)dragView.getLeft() + deltaX);
                        SmartDrawSzHot.this.top = (int)((float)dragView.getTop() + deltaY);
                        SmartDrawSzHot.this.right = (int)((float)dragView.getRight() + deltaX);
                        SmartDrawSzHot.this.bottom = (int)((float)dragView.getBottom() + deltaY);
                        System.out.println("left" + SmartDrawSzHot.this.left);
                        System.out.println("top" + SmartDrawSzHot.this.top);
                        System.out.println("right" + SmartDrawSzHot.this.right);
                        System.out.println("bottom" + SmartDrawSzHot.this.bottom);
                        // Clamping keeps the icon's size: pinning one edge puts the opposite edge
                        // one width or height away. Example: left -15 with width 40 becomes left
                        // 0, right 40. The horizontal bound is the background image width and the
                        // vertical bound the canvas height.
                        if (SmartDrawSzHot.this.left < 0) {
                            SmartDrawSzHot.this.left = 0;
                            SmartDrawSzHot.this.right = dragView.getWidth();
                        }

                        if (SmartDrawSzHot.this.right > SmartDrawSzHot.this.backgroundImage.getWidth()) {
                            SmartDrawSzHot.this.right = SmartDrawSzHot.this.backgroundImage.getWidth();
                            SmartDrawSzHot.this.left = SmartDrawSzHot.this.backgroundImage.getWidth() - dragView.getWidth();
                        }

                        if (SmartDrawSzHot.this.top < 0) {
                            SmartDrawSzHot.this.top = 0;
                            SmartDrawSzHot.this.bottom = dragView.getHeight();
                        }

                        if (SmartDrawSzHot.this.bottom > canvasLayout.getHeight()) {
                            SmartDrawSzHot.this.bottom = canvasLayout.getHeight();
                            SmartDrawSzHot.this.top = canvasLayout.getHeight() - dragView.getHeight();
                        }

                        // Moves the view directly, giving smooth dragging without a layout
                        // request.
                        dragView.layout(SmartDrawSzHot.this.left, SmartDrawSzHot.this.top, SmartDrawSzHot.this.right, SmartDrawSzHot.this.bottom);
                        SmartDrawSzHot.this.touchStartRawX = touchEvent.getRawX();
                        SmartDrawSzHot.this.touchStartRawY = touchEvent.getRawY();
                }

                return true;
            }
        });
    }

    /**
     * Replaces the single "T" plan: old "T" icons are removed, the new plan is stored, one icon
     * per equipment is added, and coverage is re-evaluated. p and its equipment list must be
     * non-null.
     */
    public void applyPlanList(PadPlantPageBean.PlanList p) {
        if (this.colligateBean.getPlanList() != null && this.colligateBean.getPlanList().getEquips() != null) {
            for (int i = 0; i < this.colligateBean.getPlanList().getEquips().size(); ++i) {
                removeImagesByType("T");
            }
        }

        this.colligateBean.setPlanList(p);
        // Two equipment start at column 180, spaced 260 apart; one equipment uses spacing 60;
        // other counts keep the current spacing.
        if (p.getEquips().size() == 2) {
            colX = 180;
            colSpacing = 260;
        } else if (p.getEquips().size() == 1) {
            colSpacing = 60;
        }
        for (int j = 0; j < p.getEquips().size(); ++j) {
            LinearLayout iconLayout = this.addEquipIcon(p.getEquips().get(j).getEquipType());
            SmartImage smartImage = new SmartImage();
            smartImage.setLinearLayout(iconLayout);
            smartImage.seteId(p.getEquips().get(j).getId());
            smartImage.setIoc_type(p.getEquips().get(j).getEquipType());
            smartImage.setPow(p.getEquips().get(j).getPower());
            smartImage.setType("T");
            // addEquipIcon set anchorX and anchorY just above, so they hold this icon's slot.
            smartImage.setX(anchorX);
            smartImage.setY(anchorY);
            this.smartImages.add(smartImage);
            canvasLayout.getWidth();
        }

        if (this.autoEvaluate) {
            LogUtil.debug("pinggu","");
            this.refreshEvaluation();
        }

    }

    /**
     * Replaces the stored plan lists with a new list holding l's elements, dropping any earlier
     * counts.
     */
    public void loadPlanLists(List<PadPlantPageBean.PlanList> l) {
        colligateBean.setPlanLists(new ArrayList<PadPlantPageBean.PlanList>());
        this.colligateBean.getPlanLists().addAll(l);
    }

    /**
     * Adds num to the count of the first stored plan with the same id; if plan lists exist but
     * none matches, no count changes although icons are still drawn. With no plan lists yet, p
     * itself becomes the only entry, without adding num.
     */
    public void addPlanEquips(PadPlantPageBean.PlanList p, int num) {
        if (this.colligateBean.getPlanLists() != null) {
            for (int i = 0; i < this.colligateBean.getPlanLists().size(); ++i) {
                if (this.colligateBean.getPlanLists().get(i).getId() == p.getId()) {
                    this.colligateBean.getPlanLists().get(i).setCount(this.colligateBean.getPlanLists().get(i).getCount() + num);
                    break;
                }
            }
        } else {
            colligateBean.setPlanLists(new ArrayList<PadPlantPageBean.PlanList>());
            colligateBean.getPlanLists().add(p);
        }

        // Spacing resets to 60 so an earlier two-equipment layout does not carry its 260 spacing
        // into other counts.
        colSpacing = 60;
        if (p.getEquips().size() == 2) {
            colX = 180;
            colSpacing = 260;
        } else if (p.getEquips().size() == 1) {
            colSpacing = 60;
        }
        for (int j = 0; j < p.getEquips().size(); ++j) {
            LinearLayout iconLayout = this.addEquipIcon(p.getEquips().get(j).getEquipType());
            SmartImage smartImage = new SmartImage();
            smartImage.setLinearLayout(iconLayout);
            smartImage.seteId(p.getEquips().get(j).getId());
            smartImage.setIoc_type(p.getEquips().get(j).getEquipType());
            smartImage.setPow(p.getEquips().get(j).getPower());
            // pgId ties the icon to its plan so removeEquipIcons can find it.
            smartImage.setPgId(p.getId());
            smartImage.setType("B");
            smartImage.setX(anchorX);
            smartImage.setY(anchorY);
            this.smartImages.add(smartImage);
        }
        if (this.autoEvaluate) {
            this.refreshEvaluation();
        }
    }

    /**
     * Runs num rounds: each finds the matching stored plan, removes one set of its icons,
     * decrements its count by one and re-evaluates. Example: num 2 on a plan with count 3 leaves
     * count 1 and removes two icons per equipment. If no plan matches, nothing is removed but
     * evaluation still runs each round.
     */
    public void removePlanEquips(PadPlantPageBean.PlanList p, int num) {
        if (colligateBean.getPlanLists() != null) {
            for (int i = 0; i < num; i++) {
                for (int j = 0; j < this.colligateBean.getPlanLists().size(); ++j) {
                    if (this.colligateBean.getPlanLists().get(j).getId() == p.getId()) {
                        removeEquipIcons(p);
                        this.colligateBean.getPlanLists().get(j).setCount(this.colligateBean.getPlanLists().get(j).getCount() - 1);
                        break;
                    }
                }
                if (this.autoEvaluate) {
                    this.refreshEvaluation();
                }
            }
        }

    }

    /**
     * Evaluation runs before the plan is cleared, while the bean still references it.
     */
    public void clearPlanList() {
        if (this.colligateBean.getPlanList() != null && this.colligateBean.getPlanList().getEquips() != null) {
            for (int j = 0; j < this.colligateBean.getPlanList().getEquips().size(); ++j) {
                removeImagesByType("T");
            }
            if (this.autoEvaluate) {
                this.refreshEvaluation();
            }
            this.colligateBean.setPlanList(null);
        }

    }


    /**
     * With no icons, resets the result text and shows a toast without building JSON. Otherwise the
     * JSON from buildRouterJson is uploaded through the presenter with the house search's plan id.
     * An empty JSON takes the same reset path and reports the selection instead.
     */
    public void refreshEvaluation() {
        if (this.smartImages.size() <= 0) {

            this.activity.rl_yhj_shoushi.setVisibility(View.GONE);
            this.activity.tv_pad_assessment.setText("暂无");
            this.activity.tv_pad_assessment.setTextColor(Color.parseColor("#333333"));

            ToastUtil.show( "您还没有布放评估设备！");

            return;
        }
        String jsonStr = buildRouterJson() ;
        LogUtil.debug("评估字符串：", jsonStr);
        if( !jsonStr.equals("")){
            presenter.uploadWifiCoverage( activity, MyApplication.houseSearchResult.getObsPlanId(), jsonStr);

        }else{
            this.activity.tv_pad_assessment.setText("暂无");
            this.activity.tv_pad_assessment.setTextColor(Color.parseColor("#333333"));

            ToastUtil.show( "您还没有布放评估设备！");

            //如果没上传评估则 上报后台
            reportSelection();
        }

    }

    /**
     * Sends behavior code 83 with tag "T" for the plan when it is selected, and with tag "S" for
     * each entry of the bean list.
     */
    public void reportSelection() {
        if (this.colligateBean.getPlanList() != null && this.colligateBean.getPlanList().isSelect()) {
            MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 83, "T", "" + this.colligateBean.getPlanList().getId());
        }

        for (int i = 0; i < this.colligateBean.getListBean().size(); ++i) {
            MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 83, "S", "" + this.colligateBean.getListBean().get(i).getId());
        }

    }

    /**
     * Walks the visible canvas children in child order, pairing child i with smartImages entry i;
     * a child is emitted only when that entry exists. Positions are normalized to fractions of the
     * canvas.
     */
    public String buildRouterJson() {
        String json = "";

        try {
            HashMap<String, String> anchorMap = new HashMap<>();

            for (int i = 0; i < this.canvasLayout.getChildCount(); ++i) {
                View child = this.canvasLayout.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    if (this.canvasLayout.getWidth() != 0) {
                        if( child.getWidth() != 0 ) {
                            // Center of the child as a fraction of the canvas. Example: left 100,
                            // width 40 and canvas width 1000 give (100 + 20) / 1000 = 0.12.
                            anchorMap.put("x", "" + ((float) child.getLeft() + (float) child.getWidth() / (float) 2) / (float) this.canvasLayout.getWidth());
                            anchorMap.put("y", "" + ((float) child.getTop() + (float) child.getHeight() / (float) 2) / (float) this.canvasLayout.getHeight());
                        }else{
                            // Stored X holds the row offset and Y the column offset
                            anchorMap.put("x", "" + ((float) this.smartImages.get( i ).getY() + 60) / (float) this.canvasLayout.getWidth());
                            // For a child not measured yet, the stored slot offset plus 60 px is
                            // normalized instead.
                            anchorMap.put("y", "" + ((float) this.smartImages.get( i ).getX() + 60) / (float) this.canvasLayout.getHeight());
                        }
                    } else {
                        // Canvas not laid out yet: fall back to a coarse grid position
                        anchorMap.put("x", "" + (((double) (i % 10) + 0.5D) / 10.0D));
                        // Example: child index 13 gives x = (3 + 0.5) / 10 = 0.35 and y = (1 +
                        // 0.5) / 10 = 0.15.
                        anchorMap.put("y", "" + (((double) ((i / 10) % 10) + 0.5D) / 10.0D));
                    }
                    // The same HashMap is reused: each router overwrites its keys and is
                    // serialized at once, so values do not carry over between routers.
                    if( this.smartImages.size() > i ) {
                        anchorMap.put("power", "" + this.smartImages.get(i).getPow());
                        json = json + GsonUtil.toJson(anchorMap) + ",";
                    }
                }
            }
        } catch (Exception err) {
            // On any exception the message is shown as a toast, and the routers gathered so far
            // are still returned.
            ToastUtil.show(err.getMessage());
        }

        // Strips the trailing comma and wraps the objects as {"routers":[{...},{...}]}; returns an
        // empty string when no router was emitted.
        return !json.equals("") ? "{\"routers\":[" + json.substring(0, json.length() - 1) + "]}" : "";
    }
}
