/*
 * Lists posts in the platform's single-TextView row, which ArrayAdapter fills with each item's
 * toString, the post title.
 */
package com.og.zq.wdls.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.og.zq.wdls.bean.FootballNewsListBean.DataBean.PostsBean;

import java.util.List;

/** One row a post, showing its title. */
public class FootballNewsListAdapter3 extends ArrayAdapter<PostsBean> {

    public FootballNewsListAdapter3(Context context, List<PostsBean> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
