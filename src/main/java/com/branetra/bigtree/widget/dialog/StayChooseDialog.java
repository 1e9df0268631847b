/*
 * Shows a bottom sheet of on-site staff entries (BuildBean.StayListBean) and returns the tapped
 * entry itself rather than its position. The constructor inflates the shared bottom-choose layout,
 * binds the views, pins the window full width at the bottom, sets a fixed title and hides the
 * clear button. The fromMine flag goes to the adapter and also makes the list read-only. In that
 * case taps are ignored, and the close icon or an outside touch closes the sheet.
 */
package com.branetra.bigtree.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.StayDialogAdapter;
import com.branetra.bigtree.bean.BuildBean;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

//选择驻场人员弹窗
public class StayChooseDialog extends Dialog {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_clear)
    TextView tv_clear;


    /**
     * data must be non-null and must not change while the sheet is showing, because taps index it
     * by position and its size sets the list height.
     */
    public StayChooseDialog(@NonNull Context context, List<BuildBean.StayListBean> data,String titleText, MoreClick moreClick,boolean fromMine) {
        super(context, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_choose, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        title.setText("请选择驻场人员");
        StayDialogAdapter stayDialogAdapter = new StayDialogAdapter(data, context,fromMine);
        listView.setAdapter(stayDialogAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With fromMine set, row taps do nothing and the sheet stays open; the adapter gets
                // the same flag.
                if(fromMine){
                    return;
                }
                dismiss();
                if (moreClick != null) {
                    // The ListView position is used directly as an index into data, so the rows
                    // must match data one to one.
                    moreClick.onSelect(data.get(position));
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_clear.setVisibility(View.GONE);

        //动态改变listView的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                listView.getLayoutParams();
        // Same sizing as the room-type sheet: up to 4 items wrap their content, while 5 or more
        // are capped at 240 dp.
        if (data.size() <=4) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = ScreenUtils.dip2px(context, 240);
        }
        listView.setLayoutParams(params);

        getWindow().setWindowAnimations(R.style.DialogBottomAnimotation);
    }

    public interface MoreClick {
        void onSelect(BuildBean.StayListBean stayListBean);
    }
}
