// Stand-in for the loper7 TitleBar view (not served): a back arrow on the left that finishes the
// host Activity, the title in the middle and an optional text menu on the right. Reads
// app:titleText and app:menuText from the layout.
package com.loper7.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branetra.bigtree.R;

public class TitleBar extends RelativeLayout {
    private TextView titleView;
    private TextView menuView;
    private OnMenuListener onMenuListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        int padding = dp(12);

        ImageView backView = new ImageView(context);
        backView.setImageDrawable(AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        backView.setPadding(padding, 0, padding, 0);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(CENTER_HORIZONTAL);
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(titleView, titleParams);

        menuView = new TextView(context);
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        menuView.setGravity(Gravity.CENTER);
        menuView.setPadding(padding, 0, padding, 0);
        menuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuListener != null) {
                    onMenuListener.onMenuClick();
                }
            }
        });
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        addView(menuView, menuParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setTitleText(a.getString(R.styleable.TitleBar_titleText));
        setMenuText(a.getString(R.styleable.TitleBar_menuText));
        a.recycle();
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * The menu shows only while it has text.
     */
    public void setMenuText(String text) {
        menuView.setText(text);
        menuView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnMenuListener {
        void onMenuClick();
    }
}
