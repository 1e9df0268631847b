/*
 * Feedback screen. The commit click reads the text box, refuses empty input with a warning, and
 * otherwise passes the text to the presenter's suggest(). The presenter reports back through
 * setSuccess(), which shows a success message and closes the screen.
 */
package com.branetra.bigtree.ui.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.presenter.SuggestCollection;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

public class SuggestAty extends BaseMvpActivity<SuggestCollection.SuggestView,SuggestCollection.SuggestPresenter> implements SuggestCollection.SuggestView {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggest;
    }

    @Override
    public SuggestCollection.SuggestPresenter initPresenter() {
        return new SuggestCollection.SuggestPresenter();
    }

    @Override
    public void setSuccess() {
        showSuccessMessage("提交成功");
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String content = HUtil.ValueOf(edtContent);
        // TextUtils.isEmpty treats null and zero-length text alike; whitespace-only text passes
        // and is sent.
        if (TextUtils.isEmpty(content)){
            showWarningMessage("请输入反馈内容");
            return;
        }
        presenter.suggest(content);
    }
}
