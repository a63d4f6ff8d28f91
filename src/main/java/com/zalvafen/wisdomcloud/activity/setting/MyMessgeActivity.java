/*
 * Lists the notes for this device. onCreate asks the presenter for them using the device id held
 * by the application. The list result comes back through showResult(NotesListJavabean), which
 * copies the notes into a local list on the main thread and attaches a list adapter. The adapter
 * then calls back into bind to fill each row from that list by position. The other three result
 * callbacks have empty bodies.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesDetailJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesListJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.TilitNewI;
import com.zalvafen.wisdomcloud.vip.TilitNewP;
import com.zalvafen.wisdomcloud.vip.TilitNewV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyMessgeActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener,TilitNewV {


    ListView messageList;


    /**
     * Built only after a successful result; until then the list has no adapter.
     */
    private FinalListViewAdapter<NotesListJavabean.Data> adapter;
    private TilitNewP presenter = new TilitNewI();
    /**
     * Backing list for the adapter, with row positions in bind indexing straight into it. It is
     * only appended to, so a second successful result adds its notes after the first ones.
     */
    private ArrayList<NotesListJavabean.Data> notes = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        // The request returns at once; results come back later through one of the showResult
        // overloads.
        presenter.loadNotesList(this, MyApplication.deviceId);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder viewholder, int position) {

        TextView tv_message_title = (TextView) viewholder.findView(R.id.tv_my_message_text);
        TextView tv_message_content = (TextView) viewholder.findView(R.id.tv_my_message_text2);
        TextView tv_message_time = (TextView) viewholder.findView(R.id.tv_my_message_time);
        ImageView deleteView = (ImageView) viewholder.findView(R.id.iv_my_message_delete);
        tv_message_title.setText(notes.get(position).getNoteTiltle());
        tv_message_content.setText(notes.get(position).getNoteContent());
        // Keeps the first ten characters of the time string. A time shorter than ten characters
        // makes substring throw StringIndexOutOfBoundsException, and a null time throws
        // NullPointerException.
        tv_message_time.setText(""+notes.get(position).getNoteTime().substring(0, 10));
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void showResult(BeanResulObj resulObj) {

    }

    @Override
    public void showResult(NewsJavabean newsJavabean) {

    }

    @Override
    public void showResult(NotesDetailJavabean notesDetailJavabean) {

    }

    @Override
    public void showResult(NotesListJavabean notesList) {



        // There are three outcomes: a null result shows a no-data toast; error code "0" loads the
        // list; any other code shows the message from the result. A null error code would throw on
        // equals.
        if (notesList == null) {
            ToastUtil.show("无可用的数据加载！");
        } else if (notesList.getErrorCode().equals("0")) {
            // Only the success path hops to the main thread, because it changes notes and the
            // ListView, and views may only be touched on that thread.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    // A successful result with null data shows the same no-data toast as a null
                    // result. An empty list still builds an adapter, which shows zero rows.
                    if (notesList.getBody().getData() != null) {
                        while (i < notesList.getBody().getData().size()) {
                            notes.add(notesList.getBody().getData().get(i));
                            i++;
                        }
                        // A new adapter is made on every success, always wrapping the same notes
                        // list.
                        adapter = new FinalListViewAdapter<NotesListJavabean.Data>(notes,
                                R.layout.my_message_item, MyMessgeActivity.this);
                        messageList.setAdapter(adapter);
                    } else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });

        } else {
            ToastUtil.show(notesList.getMsg());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to Umeng analytics while it is in the foreground; the matching
        // onPause call below closes that period.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
