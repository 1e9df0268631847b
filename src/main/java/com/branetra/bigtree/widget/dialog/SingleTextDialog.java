/*
 * Shows a bottom sheet of plain strings under a title given by the caller, and reports the picked
 * position, or -1 when the clear button is used. The constructor inflates the same bottom-choose
 * layout as the other sheets and binds four views. It then pins the window full width at the
 * bottom and sizes the list from the item count. Row taps and clear both dismiss the sheet before
 * notifying the caller; the close icon only dismisses it.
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
import com.branetra.bigtree.adapter.SingleTextAdapter;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

//单选弹窗
public class SingleTextDialog extends Dialog {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * data must be non-null, since the adapter is built from it and its size sets the list height.
     */
    public SingleTextDialog(@NonNull Context context, List<String> data,String title, MoreClick moreClick) {
        super(context, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_choose, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        tvTitle.setText(title);
        SingleTextAdapter singleTextAdapter = new SingleTextAdapter(data, context);
        listView.setAdapter(singleTextAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (moreClick != null) {
                    moreClick.onSelect(position);
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (moreClick != null) {
                    // -1 is the clear signal. It lies outside every valid index, so callers must
                    // check for it before they index their list.
                    moreClick.onSelect(-1);
                }
            }
        });

        //动态改变listView的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                listView.getLayoutParams();
        // Up to 6 items the list wraps its content; beyond that it takes half the screen height.
        // Example: on a 1920 px tall screen, 10 items give a 960 px list.
        if (data.size() <=6) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = ScreenUtils.getScreenHeight(context)/2;
        }
        listView.setLayoutParams(params);

        getWindow().setWindowAnimations(R.style.DialogBottomAnimotation);
    }

    public interface MoreClick {
        void onSelect(int position);
    }
}
