/*
 * Gives each tab fragment a fixed setup run from onCreateView. The view is inflated without
 * attaching it to the container, and both the root and the host activity are stored before the
 * three hooks run, so subclasses can use findView and mActivity in all of them.
 */
package com.og.zq.wdls.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A tab: its layout, then initView, initData and setViewData, in that order. */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    /**
     * Valid only once onCreateView has set mRootView; before that it is null.
     */
    protected View findView(int id) {
        return mRootView.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();
}
