/*
 * Mirrors the news JSON for Gson, which fills the public fields by name, down to each post's id,
 * title, date and content.
 */
package com.og.zq.wdls.bean;

import java.util.List;

/** The news file: data.posts. */
public class FootballNewsListBean {

    public DataBean data;

    public static class DataBean {
        public List<PostsBean> posts;

        public static class PostsBean {
            public int id;
            public String title;
            public String date;
            public String content;

            /**
             * ArrayAdapter rows show this text.
             */
            @Override
            public String toString() {
                return title;
            }
        }
    }
}
