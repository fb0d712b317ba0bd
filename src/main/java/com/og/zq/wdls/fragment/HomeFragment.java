/*
 * Builds the home screen from six pairs of entries, three fixed feature blocks and a news list
 * read from a bundled JSON asset. initView looks up the views, registers this fragment as the
 * click listener for fifteen layouts and puts an item listener on the list. initData parses the
 * asset into FootballNewsListBean and hands its posts to FootballNewsListAdapter3, and setViewData
 * fills the title bar. onClick opens score or match screens with a "type" extra, or
 * PokerDetailActivity with an "ID" extra. mItems is shared by initData and the list's item
 * listener, so list positions index it directly.
 */
package com.og.zq.wdls.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.og.zq.wdls.R;
import com.og.zq.wdls.activity.FootBallMatchActivity;
import com.og.zq.wdls.activity.FootBallScoreActivity;
import com.og.zq.wdls.activity.PokerDetailActivity;
import com.og.zq.wdls.adapter.FootballNewsListAdapter3;
import com.og.zq.wdls.base.BaseFragment;
import com.og.zq.wdls.bean.FootballNewsListBean;
import com.og.zq.wdls.utils.LocalJsonUtils;
import com.og.zq.wdls.utils.StatusBarUtil;

import java.util.List;

public class HomeFragment extends BaseFragment {

    private TextView mTvTitleDesc;
    private TextView mTv_title_left;

    /**
     * Twelve entries in six pairs. The plain one of each pair opens FootBallScoreActivity and the
     * one ending in 2 opens FootBallMatchActivity, and both pass the same "type" value, from "1"
     * for A up to "6" for F.
     */
    private LinearLayout mTv_a;
    private LinearLayout mTv_a2;
    private LinearLayout mTv_b;
    private LinearLayout mTv_b2;
    private LinearLayout mTv_c;
    private LinearLayout mTv_c2;
    private LinearLayout mTv_d;
    private LinearLayout mTv_d2;
    private LinearLayout mTv_e;
    private LinearLayout mTv_e2;
    private LinearLayout mTv_f;
    private LinearLayout mTv_f2;

    /**
     * Three fixed blocks, each opening PokerDetailActivity with its own constant ID string.
     */
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;

    private ListView mList_view;

    /**
     * Posts shown in the list. The adapter is built from this same list, so a clicked position
     * maps straight to an element here.
     */
    private List<FootballNewsListBean.DataBean.PostsBean> mItems;
    private TabLayout mTab;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initView() {
        // The status bar is adjusted for the host activity before any view is bound.
        setStatusBar();
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mTv_title_left = (TextView) findView(R.id.tv_title_left);
        mList_view = (ListView) findView(R.id.list_view);

        mList_view.setFocusable(false);

        mTv_a = (LinearLayout) findView(R.id.tv_A);
        mTv_a2 = (LinearLayout) findView(R.id.tv_A2);
        mTv_b = (LinearLayout) findView(R.id.tv_B);
        mTv_b2 = (LinearLayout) findView(R.id.tv_B2);
        mTv_c = (LinearLayout) findView(R.id.tv_C);
        mTv_c2 = (LinearLayout) findView(R.id.tv_C2);
        mTv_d = (LinearLayout) findView(R.id.tv_D);
        mTv_d2 = (LinearLayout) findView(R.id.tv_D2);
        mTv_e = (LinearLayout) findView(R.id.tv_E);
        mTv_e2 = (LinearLayout) findView(R.id.tv_E2);
        mTv_f = (LinearLayout) findView(R.id.tv_F);
        mTv_f2 = (LinearLayout) findView(R.id.tv_F2);

        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);


        // Every layout routes its clicks to onClick below, which tells them apart by view id.
        mTv_a.setOnClickListener(this);
        mTv_a2.setOnClickListener(this);
        mTv_b.setOnClickListener(this);
        mTv_b2.setOnClickListener(this);
        mTv_c.setOnClickListener(this);
        mTv_c2.setOnClickListener(this);
        mTv_d.setOnClickListener(this);
        mTv_d2.setOnClickListener(this);
        mTv_e.setOnClickListener(this);
        mTv_e2.setOnClickListener(this);
        mTv_f.setOnClickListener(this);
        mTv_f2.setOnClickListener(this);

        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);

        // The listener reads mItems, which is only assigned in initData, so a click resolves
        // against the list the adapter received there.
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Concatenation with "" turns the numeric id into a String, so id 42 becomes "42",
                // the same string form the fixed blocks send in onClick.
                FootballNewsListBean.DataBean.PostsBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, PokerDetailActivity.class);
                intent.putExtra("ID", "" + bean.id);
                startActivity(intent);
            }
        });
    }

    // 设置状态栏
    protected void setStatusBar() {
        // Delegates to StatusBarUtil with the hosting activity and null as the second argument.
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    @Override
    protected void initData() {

        // 取出json数据
        String jsonName = "足球国内.json";
        // Reads the named asset into one JSON string, which JsonToObject then maps onto
        // FootballNewsListBean.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);

        FootballNewsListBean bean = LocalJsonUtils.JsonToObject(json, FootballNewsListBean.class);

        // Only data.posts is kept, and the adapter below gets this same list instance.
        mItems = bean.data.posts;


        FootballNewsListAdapter3 adapter = new FootballNewsListAdapter3(mActivity, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(R.string.app_name);
        // INVISIBLE rather than GONE keeps the left title slot's space, so the layout around the
        // title does not shift.
        mTv_title_left.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onClick(View view) {
        // Each case builds a new Intent. Score and match screens of a pair differ only in target
        // class, and the "type" string identifies the pair, for example tv_C and tv_C2 both send
        // "3".
        switch (view.getId()) {
            case R.id.tv_A:
                //足球积分榜
                Intent intent = new Intent(mActivity, FootBallScoreActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_A2:
                //足球赛程
                Intent intent2 = new Intent(mActivity, FootBallMatchActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.tv_B:
                Intent intent3 = new Intent(mActivity, FootBallScoreActivity.class);
                intent3.putExtra("type", "2");
                startActivity(intent3);
                break;
            case R.id.tv_B2:
                Intent intent4 = new Intent(mActivity, FootBallMatchActivity.class);
                intent4.putExtra("type", "2");
                startActivity(intent4);
                break;
            case R.id.tv_C:
                Intent intent5 = new Intent(mActivity, FootBallScoreActivity.class);
                intent5.putExtra("type", "3");
                startActivity(intent5);
                break;
            case R.id.tv_C2:
                Intent intent6 = new Intent(mActivity, FootBallMatchActivity.class);
                intent6.putExtra("type", "3");
                startActivity(intent6);
                break;
            case R.id.tv_D:
                Intent intent7 = new Intent(mActivity, FootBallScoreActivity.class);
                intent7.putExtra("type", "4");
                startActivity(intent7);
                break;
            case R.id.tv_D2:
                Intent intent8 = new Intent(mActivity, FootBallMatchActivity.class);
                intent8.putExtra("type", "4");
                startActivity(intent8);
                break;
            case R.id.tv_E:
                Intent intent9 = new Intent(mActivity, FootBallScoreActivity.class);
                intent9.putExtra("type", "5");
                startActivity(intent9);
                break;
            case R.id.tv_E2:
                Intent intent10 = new Intent(mActivity, FootBallMatchActivity.class);
                intent10.putExtra("type", "5");
                startActivity(intent10);
                break;
            case R.id.tv_F:
                Intent intent11 = new Intent(mActivity, FootBallScoreActivity.class);
                intent11.putExtra("type", "6");
                startActivity(intent11);
                break;
            case R.id.tv_F2:
                Intent intent12 = new Intent(mActivity, FootBallMatchActivity.class);
                intent12.putExtra("type", "6");
                startActivity(intent12);
                break;
            // The fixed blocks pass constant IDs as strings under the same "ID" key that list
            // items use.
            case R.id.ll_home_1:
                Intent intent13 = new Intent(mActivity, PokerDetailActivity.class);
                intent13.putExtra("ID", "391153");
                startActivity(intent13);
                break;
            case R.id.ll_home_2:
                Intent intent14 = new Intent(mActivity, PokerDetailActivity.class);
                intent14.putExtra("ID", "366077");
                startActivity(intent14);
                break;
            case R.id.ll_home_3:
                Intent intent15 = new Intent(mActivity, PokerDetailActivity.class);
                intent15.putExtra("ID", "350823");
                startActivity(intent15);
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }
}
