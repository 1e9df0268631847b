/*
 * Lets the user type a tag and returns it to the calling screen: a commit tap reads the text
 * field, warns when it is empty, and otherwise sends it back under the extra key "mark" with
 * RESULT_OK before closing.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.HUtil;

public class AddMarkAty extends BaseActivity {

    @BindView(R.id.edt_mark)
    EditText edtMark;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_mark;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mark = HUtil.ValueOf(edtMark);
                // Null or zero-length text keeps the screen open with a warning, and no result is
                // set.
                if (TextUtils.isEmpty(mark)) {
                    showWarningMessage("请输入标签");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("mark", mark);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {

    }
}
