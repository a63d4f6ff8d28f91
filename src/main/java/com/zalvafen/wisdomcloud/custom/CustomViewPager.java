/*
 * Looping image banner whose adapter claims 50000 pages and maps each page to an image by position
 * modulo the image count, with one dot per image and an optional title. Callers set a source with
 * setImageUrls or setImageResIds, then call setupBanner. setupBanner builds the adapter and dots,
 * adds the page listener and jumps to a page near the middle. Auto-play is a chain: each page
 * selection stores the next page in currentPosition and schedules a 2-second post that selects it.
 * Touching an image cancels the pending post, and releasing it schedules a new one.
 */
package com.zalvafen.wisdomcloud.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class CustomViewPager extends ViewPager {

    /**
     * Holds at most one pending auto-advance, since startAutoScroll clears it before posting.
     */
    private Handler autoPlayHandler;

    /**
     * Two image sources; setupBanner, the page listener and the adapter each test the URL list
     * first and then the resource list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<Integer> imageResIds = new ArrayList<>();
    private ViewGroup dotContainer;
    private List<ImageView> dotViews;
    private TextView titleView;
    private ArrayList<String> titles = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    /**
     * Index of the focused dot; starts at 0 to match the first dot, which createDots draws
     * focused.
     */
    private int lastDotIndex = 0;
    /**
     * Page the next auto-advance shows: the last selected page plus one.
     */
    private int currentPosition;

    private ImageListener imageListener;
    private int pageOffset = 0;

    /**
     * When false, page selection and touch release no longer schedule an auto-advance.
     */
    private boolean roundPlay = true;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotViews = new ArrayList<>();
        autoPlayHandler = new Handler();
    }

    public void setImageUrls(ArrayList<String> Urls, ArrayList<String> titles, ViewGroup dotContainer, TextView titleView) {
        this.imageUrls = Urls;
        this.titles = titles;
        this.dotContainer = dotContainer;
        this.titleView = titleView;
    }

    public void setImageResIds(ArrayList<Integer> resIds, ArrayList<String> titles, ViewGroup dotContainer, TextView titleView) {
        this.imageResIds = resIds;
        this.titles = titles;
        this.dotContainer = dotContainer;
        this.titleView = titleView;
    }

    public void setupBanner() {
        // With a null URL list the adapter and dots are skipped, but the page listener is still
        // added.
        if (imageUrls != null) {
            // Clears any pending advance before the adapter is replaced.
            stopAutoScroll();
            // 创建适配器
            createAdapter();
            if (dotContainer != null) {
                if (imageUrls.size() > 0) {
                    // 创建点
                    createDots(imageUrls.size());
                }
                // createDots clears the container first, so this call replaces any dots drawn for
                // the URL list.
                if (imageResIds.size() > 0) {
                    // 创建点
                    createDots(imageResIds.size());
                }
            }
        }

        // 初始化页面监听器
        initPageListener();
    }

    private void initPageListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 记录当前位置
                currentPosition = position + 1;
                // E.g. with 4 images, selecting page 25001 stores 25002 for the next advance and
                // reduces the index to 25001 % 4 = 1 for the title and dots.
                if (CustomViewPager.this.imageUrls.size() > 0) {
                    position = position % CustomViewPager.this.imageUrls.size();
                }
                if (imageResIds.size() > 0) {
                    position = position % imageResIds.size();
                }

                // 显示标题
                if (titleView != null && titles != null) {
                    // titles needs an entry for every image index.
                    titleView.setText(titles.get(position));
                }

                // 切换点
                if (dotContainer != null) {
                    // Turns the previously focused dot back to normal before focusing the new one.
                    dotViews.get(lastDotIndex).setImageResource(R.mipmap.dot_normal);
                    lastDotIndex = position;
                    dotViews.get(position).setImageResource(R.mipmap.dot_focus);
                }
                System.out.println("测试轮播图没有没泄露当前页面" + position);
                // 开始滚动
                if (roundPlay) {
                    // The advance itself triggers onPageSelected, which schedules the next one, so
                    // auto-play repeats until stopAutoScroll runs or a touch cancels it.
                    startAutoScroll();
                }
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        if (imageUrls != null) {
            // Starts near the middle, rounded down to a multiple of the image count so the first
            // image shows with room to swipe both ways: with 3 images, 25000 - 25000 % 3 = 24999,
            // and 24999 % 3 = 0.
            if (imageUrls.size() > 0) {
                // 显示初始值
                currentPosition = pagerAdapter.getCount() / 2 - pagerAdapter.getCount() / 2 % imageUrls.size();
            }
            if (imageResIds.size() > 0) {
                currentPosition = pagerAdapter.getCount() / 2 - pagerAdapter.getCount() / 2 % imageResIds.size();
            }

            setCurrentItem(currentPosition);
            if (titleView != null && titles != null) {
                if (imageUrls.size() > 0) {
                    titleView.setText(titles.get(getCurrentItem() % imageUrls.size()));
                }
                if (imageResIds.size() > 0) {
                    titleView.setText(titles.get(getCurrentItem() % imageResIds.size()));
                }
            }
        }

    }

    public void startAutoScroll() {
        stopAutoScroll();
        autoPlayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads currentPosition when the post runs, so it shows the page after the last
                // selected one.
                CustomViewPager.this.setCurrentItem(currentPosition);
                System.out.println(currentPosition);
            }
        }, 2000);
    }

    public void stopAutoScroll() {
        // A null token removes every pending callback and message on this handler.
        autoPlayHandler.removeCallbacksAndMessages(null);
    }

    private void createAdapter() {

        pagerAdapter = new PagerAdapter() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Maps the virtual page to an image index, e.g. page 24999 with 3 images shows
                // image 0.
                if (CustomViewPager.this.imageUrls.size() > 0) {
                    position = position % CustomViewPager.this.imageUrls.size();
                }
                if (imageResIds.size() > 0) {
                    position = position % imageResIds.size();
                }

                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // 加载图片
                if (imageUrls.size() > 0) {
                    // Shows the loading image until the URL loads and the error image if loading
                    // fails.
                    Glide.with(getContext()).load(imageUrls.get(position)).placeholder(R.mipmap.img_loading).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(imageView);
                }
                if (imageResIds.size() > 0) {
                    Glide.with(getContext()).load(imageResIds.get(position)).placeholder(R.mipmap.img_loading).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(imageView);
                }
                // 添加到容器
                container.addView(imageView);

                // The captured value is the image index, so listener callbacks get 0 to count - 1
                // rather than the pager position.
                final int currentItem = position;
                imageView.setOnTouchListener(new OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            // Click and long-click listeners are attached on each press, and they
                            // capture this page's image index.
                            case MotionEvent.ACTION_DOWN:
                                // Touching pauses auto-play and ACTION_UP or ACTION_CANCEL restarts it. Returning
                                // false lets click, long-click and paging still happen.
                                autoPlayHandler.removeCallbacksAndMessages(null);
                                // 添加长按事件
                                imageView.setOnLongClickListener(new OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        if (imageListener != null) {
                                            imageListener.onImageLongClick(currentItem);
                                        }
                                        // Returning true consumes the long press, so no click is
                                        // delivered after it.
                                        return true;
                                    }
                                });

                                // 添加点击事件
                                imageView.setOnClickListener(new OnClickListener() {
                                    @SuppressLint("ClickableViewAccessibility")
                                    @Override
                                    public void onClick(View v) {
                                        if (imageListener != null) {
                                            imageListener.onImageClick(currentItem);
                                        }
                                    }
                                });

                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                if (roundPlay) {
                                    startAutoScroll();
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });

                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Views are dropped here and created anew in instantiateItem; none are reused.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // A large fixed count gives the look of endless swiping; swiping only stops at
                // page 0 or 49999.
                return 50000;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

        };

        // 设置适配器
        setAdapter(pagerAdapter);
    }

    /**
     * Draws length dots of 5dp, 5dp apart, with the first one focused; previous dots are removed
     * first.
     */
    private void createDots(int length) {
        // 对viewpager下面的容器进行初始化
        dotContainer.removeAllViews();
        dotViews.clear();

        for (int i = 0; i < length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5));

            // 点
            ImageView v = new ImageView(getContext());
            if (i != 0) {
                params.leftMargin = DensityUtil.dip2px(getContext(), 5);
                v.setImageResource(R.mipmap.dot_normal);
            } else {
                v.setImageResource(R.mipmap.dot_focus);
            }
            v.setLayoutParams(params);

            dotContainer.addView(v);
            dotViews.add(v);
        }
    }

    /**
     * Callbacks receive the image index, not the pager position.
     */
    public interface ImageListener {

        void onImageLongClick(int position);

        void onImageClick(int position);
    }

    /**
     * Takes effect on the next selection or touch release; an advance already posted still runs.
     */
    public void setRoundPlay(boolean play) {
        roundPlay = play;
    }

    public void setOnImageClickListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }
}
