/*
 * Lists the members of one department whose title and id come from the launching Intent. The
 * presenter is asked for members once when the view is set up and again after every edit of the
 * search box, each time with the current keyword. getMember replaces the shown list with the
 * answer and switches between the content and empty panels. A side letter bar jumps the list to
 * the first member under the touched letter.
 */
package com.branetra.bigtree.ui.book;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.DepartmentBean;
import com.branetra.bigtree.bean.MemberBean;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.widget.phonebook.DepartmentMemberAdapter;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class DepartMemberAty extends BaseMvpActivity<BookCollection.DepartmentView, BookCollection.DepartmentPresenter> implements BookCollection.DepartmentView {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.dataException_img)
    ImageView dataExceptionImg;
    @BindView(R.id.dataException_txt)
    TextView dataExceptionTxt;
    @BindView(R.id.dataException_linear)
    LinearLayout dataExceptionLinear;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * getMember clears and refills this list in place. The adapter is built over it and refreshed
     * with notifyDataSetChanged.
     */
    private List<MemberBean> list;
    DepartmentMemberAdapter adapter;
    String title, id;
    /**
     * Starts empty, so the first request made in initView has no filter.
     */
    String keyword = "";
    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        adapter = new DepartmentMemberAdapter(activity, list);
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(title);
        listView.setAdapter(adapter);
        presenter.getMemberList(id, keyword);

    }

    @Override
    protected void initListener() {
        /**
         * 设置右侧触摸监听
         */
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no member falls under the touched letter, and the list stays where it
                // is.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change, including clearing the box, sends a new request with the text
                // currently in the box.
                keyword = HUtil.ValueOf(edtSearch);
                presenter.getMemberList(id, keyword);
            }

        });
    }

    /**
     * Hides the content panel and shows the empty panel; getMember reverses this when results
     * arrive.
     */
    void showEmpty() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    public BookCollection.DepartmentPresenter initPresenter() {
        return new BookCollection.DepartmentPresenter();
    }

    @Override
    public void getList(List<DepartmentBean> list) {

    }

    @Override
    public void getMember(ArrayList<MemberBean> list) {
        // Clearing first means a null or empty response removes the old rows and shows the empty
        // panel.
        this.list.clear();
        if (list != null)
            this.list.addAll(list);

        if (this.list.size() > 0) {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_member;
    }
}
