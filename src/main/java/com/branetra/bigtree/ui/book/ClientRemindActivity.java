/*
 * Lets the user set a reminder for one customer. The customer ID and name arrive as intent extras,
 * and a wheel picker fills in the reminder time. A counter tracks the length of the note, and the
 * title bar menu sends all three to the presenter. The picked time is kept in chooseDate between
 * the picker callback and the menu click. When the presenter reports success through addSuccess,
 * the screen returns RESULT_OK and goes back.
 */
package com.branetra.bigtree.ui.book;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.branetra.bigtree.R;
import com.branetra.bigtree.presenter.CustomerNoticeCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClientRemindActivity extends BaseMvpActivity<CustomerNoticeCollection.View, CustomerNoticeCollection.Presenter>
        implements CustomerNoticeCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_max)
    TextView tvContentMax;

    /**
     * Stays null until a time is picked, and the menu handler passes it on as it stands, null
     * included.
     */
    private Date chooseDate;

    private String customerId;
    private String customerName;

    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is absent, and initView then shows that name
        // as it is.
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
    }

    @Override
    protected void initView() {
        tvClientName.setText(customerName);
    }

    @Override
    protected void initListener() {
        // All three callbacks write the same counter, so 12 characters show as "12/100".
        // beforeTextChanged sees the text before the edit, which is why afterTextChanged is the
        // one that leaves the final value.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvContentMax.setText(s.length() + "/100");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvContentMax.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvContentMax.setText(s.length() + "/100");
            }
        });
        tvRemindTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate();
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Sends the customer ID, the picked date and the note text read through
                // HUtil.ValueOf. The result comes back through addSuccess.
                presenter.add(customerId, chooseDate, HUtil.ValueOf(etContent));
            }
        });
    }

    @Override
    public void uploadImg(List<String> list) {

    }

    @Override
    public void addSuccess() {
        showMessage("添加成功");
        // RESULT_OK tells the calling screen that a reminder was added, before this screen closes.
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_client_memo;
    }

    @Override
    public CustomerNoticeCollection.Presenter initPresenter() {
        return new CustomerNoticeCollection.Presenter();
    }

    /**
     * Opens a picker with year, month, day, hour and minute wheels, with seconds turned off, set
     * to the current moment.
     */
    private void chooseDate() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is February. If the current year is Y, the
        // range ends on February 1 of Y+10. startDate keeps the current moment as the earliest
        // choice.
        endDate.set(startDate.get(Calendar.YEAR) + 10, 1, 1);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Kept for the menu handler. The label shows the same moment in yyyy-MM-dd HH:mm
                // form, so seconds are not displayed.
                chooseDate = date;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = simpleDateFormat.format(date);
                tvRemindTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setLineSpacingMultiplier((float) 2.0)
                .setTitleText("提醒时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.colorTextBlack))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setTitleBgColor(getResources().getColor(R.color.colorBackGround))
                .setBgColor(getResources().getColor(R.color.colorWhite))
                .setTextColorCenter(getResources().getColor(R.color.colorTextGrayDark))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build().show();
    }

}
