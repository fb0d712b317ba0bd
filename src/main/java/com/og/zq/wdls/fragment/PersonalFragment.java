/*
 * Runs the personal page: a profile header that depends on login state, menu entries, and
 * replacing the head image through a pick-and-crop flow. Login flag, name, signature and head path
 * live in RxSPTool storage. onResume re-reads them on every resume, so changes made in other
 * activities show up on return. onClick routes menu taps and sends logged-out users to
 * LoginActivity for most entries. The head image flow runs doCamera, then initDialogChooseImage,
 * onActivityResult, initUCrop, UCrop's result and finally loadHeadView, which stores the new path
 * and shows the image.
 */
package com.og.zq.wdls.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.og.zq.wdls.R;
import com.og.zq.wdls.activity.AboutActivity;
import com.og.zq.wdls.activity.EditTextActivity;
import com.og.zq.wdls.activity.EmptyActivity;
import com.og.zq.wdls.activity.LoginActivity;
import com.og.zq.wdls.activity.SettingActivity;
import com.og.zq.wdls.base.BaseFragment;
import com.og.zq.wdls.utils.DateUtils;
import com.og.zq.wdls.utils.RxSPTool;
import com.og.zq.wdls.utils.XPermission;
import com.og.zq.wdls.view.RxDialogChooseImage;
import com.og.zq.wdls.view.RxDialogSureCancel;
import com.og.zq.wdls.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PersonalFragment extends BaseFragment {
    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_tips;
    private TextView mTv_login;

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private RelativeLayout mLl_home_6;


    private LinearLayout mRLView;
    private LinearLayout mRLView2;
    private LinearLayout mRLView3;
    private LinearLayout mRLView4;
    private RelativeLayout mRLView5;

    /**
     * Kept as fields so that the custom layout's buttons can call returnData and dismiss on the
     * instance that the show methods just built.
     */
    private OptionsPickerView mPickerView;
    private TimePickerView mTimePickerView;


    private String mHeadPath;
    private String mTips;
    private String mMyName;
    /**
     * Cached copy of the stored "isLogin" flag. It is refreshed only in onResume and read by every
     * login check in onClick.
     */
    private boolean mIsLogin;


    /**
     * URI of the last successful crop, taken from UCrop's result.
     */
    private Uri mResultUri;
    /**
     * Choices filled in initData and offered through ShowPickerView.
     */
    private ArrayList<String> marryItems = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These reads use the views bound in initView. A login completed elsewhere only reaches
        // onClick's checks after this fragment resumes again.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        mHeadPath = RxSPTool.getString(mActivity, "headPath");
        mTips = RxSPTool.getString(mActivity, "tips");
        mMyName = RxSPTool.getString(mActivity, "name");
        if (mIsLogin){
            mTv_login.setText("退出登录");
            // If the stored path cannot be loaded, Glide shows the default icon_head instead.
            Glide.with(mActivity).load(mHeadPath).error(R.mipmap.icon_head).into(mIv_head);
            mTv_name.setText(mMyName);
            // An empty stored signature falls back to the same placeholder text shown when logged
            // out.
            mTv_tips.setText(TextUtils.isEmpty(mTips) ? "我的签名" : mTips);
        }else {
            // When logged out, placeholders and the default head are shown, even though name,
            // signature and path may still be stored.
            Glide.with(mActivity).load(R.mipmap.icon_head).into(mIv_head);
            mTv_login.setText("立即登录");
            mTv_name.setText("我的昵称");
            mTv_tips.setText("我的签名");
        }
    }

    @Override
    protected void initView() {
        mIv_head = (ImageView) findView(R.id.iv_head);
        mTv_name = (TextView) findView(R.id.tv_name);
        mTv_login = (TextView) findView(R.id.tv_login);
        mTv_tips = (TextView) findView(R.id.tv_tips);

        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (RelativeLayout) findView(R.id.ll_home_6);

        // All of these views route to onClick, which tells them apart by id.
        mIv_head.setOnClickListener(this);
        mTv_name.setOnClickListener(this);
        mTv_tips.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Three choices in fixed order, so the picker's first index ranges from 0 to 2.
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View view) {


        // Most cases follow one rule: act only when mIsLogin is true, otherwise open
        // LoginActivity. ll_home_4 and ll_home_5 open their screens regardless of login.
        switch (view.getId()) {
            case R.id.tv_name:
                // Name and signature both open EditTextActivity and differ only in the "type"
                // extra, "1" for the name view and "2" for the signature view.
                if (mIsLogin){
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    intentB.putExtra("type", "1");
                    startActivity(intentB);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.tv_tips:
                if (mIsLogin){
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    intentB.putExtra("type", "2");
                    startActivity(intentB);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_1:
                if (mIsLogin){
                    // Three entries share EmptyActivity and differ only in "type", from "1" to
                    // "3".
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_2:
                if (mIsLogin){
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    intent1.putExtra("type", "2");
                    startActivity(intent1);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;
            case R.id.ll_home_3:
                if (mIsLogin){
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    intent1.putExtra("type", "3");
                    startActivity(intent1);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;
            case R.id.ll_home_4:
                Intent intent1 = new Intent(mActivity, AboutActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_home_5:
                Intent intent4 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_home_6:
                // Logout asks for confirmation first, and only the sure button changes anything.
                if (mIsLogin) {
                    RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only "isLogin" is reset. Name, signature and head path stay stored,
                            // but onResume hides them while the flag is false.
                            RxSPTool.putBoolean(mActivity, "isLogin", false);
                            dialogSureCancel.cancel();
                            Intent intentB = new Intent(mActivity, LoginActivity.class);
                            startActivity(intentB);
                        }
                    });
                    dialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel just closes the dialog and leaves the login state untouched.
                            dialogSureCancel.cancel();
                        }
                    });
                    dialogSureCancel.show();
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.iv_head:
                if (mIsLogin){
                    // Changing the head image needs login first and then the camera permission.
                    doCamera();
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            default:
                break;
        }
    }


    private void doCamera() {
        // The listener picks the next step. Granted opens the image source dialog, and denied
        // shows a tip dialog instead, so nothing is picked.
        XPermission.requestPermissions(mActivity, 101, new String[]{"android.permission.CAMERA"},
                new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                initDialogChooseImage();
            }

            @Override
            public void onPermissionDenied() {
                XPermission.showTipsDialog(mActivity, "相机", "无法上传照片");
            }
        });
    }


    private void initDialogChooseImage() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage
                .LayoutType.TITLE);
        dialogChooseImage.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 5001 and 5002 each pass an image to initUCrop only on RESULT_OK. 5001 uses
        // RxPhotoTool.imageUriFromCamera and 5002 uses the URI in data.
        switch (requestCode) {
            case 5001:
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5002:
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(data.getData());
                }
                break;
            case 5003:
                // Loads RxPhotoTool.cropImageUri without checking resultCode.
                loadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped image's URI is read from the result intent. On RESULT_ERROR, the
                    // toast shows the error message carried by the same intent.
                    mResultUri = UCrop.getOutput(data);
                    loadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    Toast.makeText(mActivity, "裁剪失败：" + UCrop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            default:
                break;
        }
        // super runs after the switch for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void initUCrop(Uri uri) {
        // The file name comes from the current time to the second. Two crops started within the
        // same second therefore target the same cache file.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String imageName = timeFormatter.format(new Date());

        // Output goes into the app's cache directory as a .jpeg file.
        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), imageName + ".jpeg"));
        // The gesture, scale and animation values are passed straight to UCrop.Options, and both
        // bar colours come from title_text_color.
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // Square 1:1 crop with output capped at 1000 by 1000 pixels, written to destinationUri and
        // started from the host activity.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mActivity);
    }


    private void loadHeadView(Uri uri) {
        // Converts the URI to a file path and saves it as "headPath", which onResume loads on
        // later visits.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, uri);
        RxSPTool.putString(mActivity, "headPath", headPath);
        File file = new File(headPath);
        // Loads the file with a half-size thumbnail first and low priority.
        // DiskCacheStrategy.RESULT caches the transformed image on disk.
        Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.5f)
                .priority(Priority.LOW)
                .into(mIv_head);
    }

    /**
     * Builds a fresh OptionsPickerView on each call. Its custom layout provides the finish and
     * cancel controls that drive the picker.
     */
    private void ShowPickerView(final ArrayList<String> listItem, final TextView textView, boolean
            isDialog) {
        mPickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes listItem, and the chosen text is stored under "marry" and also
                // shown in textView.
                String info = listItem.get(options1);
                RxSPTool.putString(mActivity, "marry", info);
                textView.setText(info);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current selection to onOptionsSelect, and
                        // dismiss then closes the picker.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without calling returnData, so nothing is
                        // saved.
                        mPickerView.dismiss();
                    }
                });
            }
        }).setDividerColor(getResources().getColor(R.color.job_line)).isDialog(isDialog).build();

        mPickerView.setPicker(listItem);

        mPickerView.show();
    }

    /**
     * Builds a new time picker for each call, and the confirmed date is written both to storage
     * and to the given textView.
     */
    private void ShowTimePickerView(final TextView textView) {
        mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView
                .OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The type array enables year through minute and leaves out seconds, which fits
                // the "yyyy-MM-dd HH:mm" format. The text is stored under the "brithday" key.
                String birthday = DateUtils.getDateToString2(date, "yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity, "brithday", birthday);
                textView.setText(birthday);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(mActivity.getResources().getColor(R.color.title_bg))//确定按钮文字颜色
                .setCancelColor(mActivity.getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(true)//是否显示为对话框样式
                .build();

        // Because outside taps are set not to cancel, the picker closes through its cancel or
        // confirm buttons.
        mTimePickerView.show();

    }

}
