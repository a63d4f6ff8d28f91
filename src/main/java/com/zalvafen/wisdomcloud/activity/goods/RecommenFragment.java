/*
 * Inflates the recommendation layout and binds its views through the generated ViewBinder; nothing
 * here loads images into the views or gives the RecyclerView an adapter.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

public class RecommenFragment extends Fragment {
    ImageView recommendImage1;
    ImageView recommendImage2;
    ImageView recommendImage3;
    RecyclerView recommendRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout_ attributes from the XML are
        // ignored.
        View view = View.inflate(getContext(), R.layout.fragment_tuijian, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
