/*
 * Uses the form layout as a one-field editor for a single stored preference. The extra "type"
 * picks the key, the field is prefilled from RxSPTool, and saving trims the text, writes it back
 * and closes the page.
 */
package com.og.zq.wdls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.og.zq.wdls.R;
import com.og.zq.wdls.utils.RxSPTool;

/** Edits the name ("type" "1", never saved empty) or the signature ("type" "2"). */
public class EditTextActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        // Any other value, including a missing extra, edits the "tips" key.
        boolean isName = "1".equals(getIntent().getStringExtra("type"));
        String key = isName ? "name" : "tips";
        ((TextView) findViewById(R.id.tv_title_desc)).setText(isName ? "修改昵称" : "修改签名");
        findViewById(R.id.et_password).setVisibility(View.GONE);
        TextView input = findViewById(R.id.et_account);
        input.setText(RxSPTool.getString(this, key));
        TextView save = findViewById(R.id.bt_submit);
        save.setText("保存");
        save.setOnClickListener(v -> {
            // Trimming first means a name of only spaces counts as empty and is refused with a
            // toast, while an empty signature is saved as "".
            String value = input.getText().toString().trim();
            if (isName && value.isEmpty()) {
                Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            RxSPTool.putString(this, key, value);
            finish();
        });
    }
}
