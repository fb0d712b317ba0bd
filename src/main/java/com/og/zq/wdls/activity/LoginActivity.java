/*
 * Signs in using the form layout. With both fields filled it only sets the "isLogin" flag and, if
 * no name is stored, keeps the account as the name, then closes; the password is neither checked
 * nor stored.
 */
package com.og.zq.wdls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.og.zq.wdls.R;
import com.og.zq.wdls.utils.RxSPTool;

/** Sign-in stand-in, as no account server exists: any account with a password signs in here. */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_desc)).setText("登录");
        TextView account = findViewById(R.id.et_account);
        TextView password = findViewById(R.id.et_password);
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            if (account.length() == 0 || password.length() == 0) {
                Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
                return;
            }
            RxSPTool.putBoolean(this, "isLogin", true);
            // getString gives "" for a missing key, so only a first sign-in names the user. A name
            // set earlier on the edit page is kept.
            if (RxSPTool.getString(this, "name").isEmpty()) {
                RxSPTool.putString(this, "name", account.getText().toString());
            }
            finish();
        });
    }
}
