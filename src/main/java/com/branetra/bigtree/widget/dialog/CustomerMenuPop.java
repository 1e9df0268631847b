/*
 * Builds an attached popup menu of customer actions. Its entries depend on the customer status
 * passed in and on the grade of the logged-in user. A tap dismisses the popup and passes the
 * entry's id to MyClick.
 */
package com.branetra.bigtree.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.CustomerMenuAdapter;
import com.branetra.bigtree.bean.DateBean;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

public class CustomerMenuPop extends AttachPopupView {
    MyClick click;
    int status;

    public CustomerMenuPop(Context context, int status, MyClick click) {
        super(context);
        this.click = click;
        this.status = status;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ListView listView = findViewById(R.id.listView);

        List<DateBean> list = new ArrayList<>();
        list.add(new DateBean("report", "报备"));
        // Status 2 adds the follow and remark entries. For example, status 2 with grade 1 gives
        // report, follow, call, remark, group, while status 1 with grade 1 gives only report,
        // call, group.
        if (status == 2) {
            list.add(new DateBean("follow", "跟进记录"));
        }
        list.add(new DateBean("call", "拨打电话"));
        if (status == 2) {
            list.add(new DateBean("remark", "备忘提醒"));
        }
        list.add(new DateBean("group", "客户分组"));

        // Grade 2 adds assign as the last entry, so status 2 with grade 2 yields six entries.
        if (LoginManager.getInstance().getLogin().getGrade() == 2) {
            list.add(new DateBean("assign", "客户分配"));
        }
        listView.setAdapter(new CustomerMenuAdapter(list, getContext()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // click is called directly, so a non-null listener must be passed to the
                // constructor.
                click.onDate(list.get(position).id);
            }
        });
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.shape_bg_pop);
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain a ListView with id listView, which onCreate looks up.
        return R.layout.pop_menu;
    }

    public interface MyClick {
        void onDate(String id);
    }
}
