/*
 * Collects a text record for the item whose id came in the launching intent and sends it through
 * the presenter. A commit tap validates the text and calls addRecord, and the presenter answers
 * through addSuccess, which reports success, sets RESULT_OK and closes the screen.
 */
package com.branetra.bigtree.ui.book;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.presenter.AddRecordCollection;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

public class AddRecordAty extends BaseMvpActivity<AddRecordCollection.AddRecordView, AddRecordCollection.AddRecordPresenter> implements AddRecordCollection.AddRecordView {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edt_content)
    EditText edtContent;

    String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_record;
    }

    @Override
    protected void initData() {
        // Null when the caller set no "id" extra; it is passed as is to addRecord.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = HUtil.ValueOf(edtContent);
                if (TextUtils.isEmpty(content)) {
                    showWarningMessage("清输入记录信息");
                    // Returning here keeps empty text from ever reaching the presenter.
                    return;
                }
                presenter.addRecord(id, content);
            }
        });
    }

    @Override
    public void addSuccess() {
        showSuccessMessage("提交成功");
        // The result carries no data; the caller only learns that a record was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AddRecordCollection.AddRecordPresenter initPresenter() {
        return new AddRecordCollection.AddRecordPresenter();
    }
}
