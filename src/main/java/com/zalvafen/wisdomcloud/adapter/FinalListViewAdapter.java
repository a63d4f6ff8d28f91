/*
 * Generic ListView adapter that inflates one layout per row and hands all binding to an
 * AdapterListener. getView either inflates layoutId and attaches a new MyFinalViewholder as the
 * view's tag, or takes the holder from a recycled view. In both cases it then calls listener.bind
 * with the position, and the caller reads its own data. The count and items come from the list
 * given to the constructor, which is held as a reference.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinalListViewAdapter<T> extends BaseAdapter
{
    private List<T> items = new ArrayList<T>();
    private int layoutId;
    private AdapterListener listener;

    public static class MyFinalViewholder{
        private View rootView;
        /**
         * Per-row map from view id to child view, so repeated binds of a recycled row skip
         * searching the view tree.
         */
        private HashMap<Integer,View> viewCache = new HashMap<Integer,View>();
        public MyFinalViewholder(View rootView)
        {
            this.rootView = rootView;

        }
        public View findView(int id){
            View view = viewCache.get(id);
            if(view == null){
                view = rootView.findViewById(id);
                viewCache.put(id,view);
            }
            return view;
        }

    }

    public interface AdapterListener
    {
        void bind(MyFinalViewholder vh,int position);
    }

    public interface onItemGetListener
    {

    }

    public FinalListViewAdapter(List<T> items,int layoutId,AdapterListener listener)
    {
        this.items = items;
        this.layoutId = layoutId;
        this.listener = listener;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder lives in the view's tag, so it moves with the view through recycling and
        // always matches that view's layout.
        MyFinalViewholder viewHolder = null;
        if(convertView == null)
        {
            // Inflated against parent with attachToRoot false, so the layout's params are kept
            // while ListView adds the view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    layoutId, parent, false);
            viewHolder = new MyFinalViewholder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (MyFinalViewholder)convertView.getTag();

        }

        // Runs for new and recycled rows alike, so the listener has to reset every view it touches
        // or a previous row's content shows through.
        listener.bind(viewHolder,position);
        return convertView;
    }

}
