package com.og.zq.wdls.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.og.zq.wdls.bean.FootballNewsListBean.DataBean.PostsBean;

import java.util.List;

/** One row a post: its title and date. */
public class FootballNewsListAdapter3 extends ArrayAdapter<PostsBean> {

    public FootballNewsListAdapter3(Context context, List<PostsBean> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).title);
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).date);
        return view;
    }
}
