/*
 * Draws a vertical wheel of strings in which the centred entry is largest and most opaque, and its
 * neighbours shrink and fade with distance from the middle. Dragging adds to scrollOffset. Each
 * time the offset passes half the row spacing (itemSizeMin × 2.8), the list is rotated in loop
 * mode, or selectedIndex moves otherwise, and the offset is pulled back by one spacing. On
 * release, a Timer task posts a message every 10 ms to the handler, which steps the offset to zero
 * and then reports the centred string. Sizes come from the measured height, so nothing is drawn
 * before onMeasure.
 */
package com.zalvafen.wisdomcloud.CustomDatePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalvafen.wisdomcloud.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 自定义日历控件
 */
public class DatePickerView extends View {
    private Paint selectedPaint;
    private Paint unselectedPaint;
    private onSelectListener listener;
    private Context context;
    private int viewHeight, viewWidth;
    private List<String> dates;
    private int selectedIndex;
    //是否可以循环
    private boolean loop = true;
    //字体最大值
    private float itemSizeMax = 80f;
    private float itemSizeMin = 40f;
    //透明度
    private float alphaMax = 255;
    private float alphaMin = 120;
    //滑动参数
    private float lastTouchY;
    /**
     * Pixel displacement of the wheel from rest, positive when the finger moved down; after
     * release the handler steps it back to 0.
     */
    private float scrollOffset = 0;
    //是否已经测量，避免被触发多次
    private boolean measured = false;
    //是否可滚动
    private boolean scrollEnabled = true;
    private Timer timer;
    private MyTimerTask scrollTask;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves the offset 10 px toward zero, because scrollOffset / |scrollOffset|
            // is its sign. Below 10 it snaps to 0, ends the task and reports the selection, so 35
            // goes to 25, 15, 5 and then 0. The report only runs while a task exists, so a message
            // still queued after the cancel does not report twice.
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else
                //这里如果不是正负10，而是每次都减1或加1的话，会出现试图更新过于频繁的问题，当出现了draw时间过长的问题就会出现卡顿
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * 10;
            invalidate();
        }
    };

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    //选择选中的item的listener
    public interface onSelectListener {
        void onItemSelected(String date);
    }

    private void notifySelected() {
        if (listener != null) listener.onItemSelected(dates.get(selectedIndex));
    }

    /**
     * 设置数据
     */
    public void setData(List<String> dates) {
        // The list is kept, not copied, and the shift methods remove from it and add to it, so in
        // loop mode the caller's list is reordered and must allow changes. The start index is a
        // quarter of the size: 12 entries select index 3, and an empty list selects 0.
        this.dates = dates;
        this.selectedIndex = dates.size() / 4;
        invalidate();
    }

    /**
     * 选择选中item，以current值为依据
     */
    public void setSelected(int index) {
        this.selectedIndex = index;
        if (loop) {
            // Rotates the list so the chosen entry lands at index size/2. With 12 entries and
            // index 9, d is -3, so three shiftItemsUp calls move the first three entries to the
            // end and the index goes 9, 8, 7, 6. Without loop the index is used as given.
            int d = dates.size() / 2 - selectedIndex;
            if (d < 0) {
                for (int i = 0; i < -d; i++) {
                    shiftItemsUp();
                    selectedIndex--;
                }
            } else if (d > 0) {
                for (int i = 0; i < d; i++) {
                    shiftItemsDown();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * 选择选中item，以text为选中依据
     */
    public void setSelected(String text) {
        for (int i = 0; i < dates.size(); i++) {
            if (dates.get(i).equals(text)) {
                setSelected(i);
                break;
            }
        }
    }

    private void shiftItemsUp() {
        if (loop) {
            // Moves the head to the tail, lowering every other index by one. It does nothing
            // without loop, which is why callers adjust selectedIndex themselves in that mode.
            String temp = dates.get(0);
            dates.remove(0);
            dates.add(temp);
        }

    }

    private void shiftItemsDown() {
        if (loop) {
            String temp = dates.get(dates.size() - 1);
            dates.remove(dates.size() - 1);
            dates.add(0, temp);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Sizes follow the height: at 700 px the largest text is 100, the smallest about 45.5, and
        // the row spacing (itemSizeMin × 2.8) about 127.3.
        itemSizeMax = viewHeight / 7f;
        itemSizeMin = itemSizeMax / 2.2f;
        measured = true;
        invalidate();
    }

    private void init() {
        timer = new Timer();
        dates = new ArrayList<>();
        //默认item
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.share_text));
        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setTextAlign(Paint.Align.CENTER);
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.text2));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawSelectedItem(canvas);
        }
    }

    //绘制中间被选取的item
    private void drawSelectedItem(Canvas canvas) {
        float scaledFloat = calcScale(viewHeight / 4f, scrollOffset);
        selectedPaint.setTextSize(itemSizeMin + (itemSizeMax - itemSizeMin) * scaledFloat);
        selectedPaint.setAlpha((int) (alphaMin + (alphaMax - alphaMin) * scaledFloat));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
        // FontMetricsInt top is negative and bottom is positive, so subtracting their mean puts
        // the text's vertical middle on y instead of its baseline.
        float baseline = (float) (y-(fmi.bottom / 2.0 + fmi.top / 2.0));
        if (dates.size() > 0) {
            canvas.drawText(dates.get(selectedIndex), x, baseline, selectedPaint);
        }
        for (int i = 1; selectedIndex-i >= 0 ; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; selectedIndex+i < dates.size() ; i++) {
            drawItem(canvas, i, 1);
        }
    }

    //绘制非中间位置的item
    //direction - up为-1，down为1
    private void drawItem(Canvas canvas, int lineNum, int direction) {
        //这里原始的offset应当统一，否则会导致偏移不对，这里让offset包含了scrollOffset和num，之后offset不改
        float offset = itemSizeMin * 2.8f * lineNum + scrollOffset * direction;
        // offset is this row's distance from the centre. With spacing 127.3 and a drag of 20, row
        // 1 below sits 147.3 under the centre and row 1 above sits 107.3 over it, so every row
        // moves down together.
        float scaledFloat = calcScale(viewHeight / 4f, offset);
        unselectedPaint.setTextSize(itemSizeMin + (itemSizeMax - itemSizeMin) * scaledFloat);
        unselectedPaint.setAlpha((int) (alphaMin + (alphaMax - alphaMin) * scaledFloat));
        float x = (float) (viewHeight / 2.0 + direction * offset);
        Paint.FontMetricsInt fmi = unselectedPaint.getFontMetricsInt();
        float baseline = (float) (x - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(dates.get(selectedIndex+ direction*lineNum), (float) (viewWidth / 2.0), baseline, unselectedPaint);
    }

    //计算放大倍数,x/y 越小，其结果越接近于1
    private float calcScale(float centralLine, float currentPos) {
        // Returns 1 − (pos/central)², floored at 0: with central 175, pos 0 gives 1, pos 87.5
        // gives 0.75, and pos 175 or more gives 0.
        float temp = (float) (1 - Math.pow(currentPos / centralLine, 2));
        //temp越小，值越接近0
        if (temp < 0)
            return 0;
        return temp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += (event.getY() - lastTouchY);
                // With spacing 127.3, an offset of 70 passes 63.6. The last entry then moves to
                // the front, so the one above becomes centred, and the offset becomes 70 − 127.3 =
                // −57.3, so the rows don't jump.
                if (scrollOffset > itemSizeMin * 2.8f / 2) {
                    // Without loop, the first or last entry cannot move further; the offset still
                    // follows the finger and snaps back on release.
                    if (!loop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    //shift之前，进行dates的操作改变
                    if (!loop)
                        selectedIndex --;
                    shiftItemsDown();
                    scrollOffset -= itemSizeMin * 2.8f;
                } else if (scrollOffset < itemSizeMin * (-2.8f) / 2) {
                    if (!loop && selectedIndex == dates.size()-1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!loop)
                        selectedIndex ++;
                    shiftItemsUp();
                    scrollOffset += itemSizeMin * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
        }
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void startAutoScroll() {
        // An offset already at rest is zeroed without starting a task, and in that case the
        // listener is not called.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new MyTimerTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    public void setCanScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    class MyTimerTask extends TimerTask {
        Handler handler;
        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the timer thread and only sends a message, so the offset changes and
            // invalidate happen on the handler's thread, the one the view was created on.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!scrollEnabled)
            return false;
        return super.dispatchTouchEvent(ev);
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }
}
