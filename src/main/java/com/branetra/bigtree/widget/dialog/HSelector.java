/*
 * Builds and shows modal dialogs from static helpers: a pick-one list, two-button and one-button
 * prompts, an image viewer, a call prompt, date, month and year pickers, a two-step date range and
 * a time-of-day range. Each helper inflates a layout, sizes it to 80% of screen width, wires
 * button listeners that close the dialog and pass results to a caller-supplied callback from
 * DialogListener, and then shows it. The date helpers share the class-wide fields startTime and
 * endTime. Every date dialog clears them when it opens, and the range picker relies on them to
 * remember its first step between clicks.
 */
package com.branetra.bigtree.widget.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.DialogItemAdapter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoad;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class HSelector {

    /**
     * Values for the limitType argument of the single date, month and year pickers. NONE, like any
     * number other than UP or DOWM, matches no switch case, so the picker is left without bounds.
     */
    public static final int DOWM = 2;
    public static final int NONE = 0;
    public static final int UP = 1;

    /**
     * Class-wide rather than per dialog, so a date dialog opened later resets them. In chooseDate
     * an empty startTime means the first click is still to come; the single pickers write their
     * formatted result into startTime before handing it on.
     */
    private static String startTime, endTime;

    /**
     * Shows a title above a list of the info strings, with a preselected entry given by position
     * or by value. The two shorter overloads fill the unused one with -1 or an empty string. Back
     * and outside touch close the dialog without any callback; tapping an entry reports it and
     * then closes the dialog.
     */
    public static void item(final Context context, String title, final String[] info, final int defaultPosition, String defaultValue, final DialogListener.OnItemClick onItemClick) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_alert_item, null);
        // The root view is given a fixed width before the dialog takes it: the screen width times
        // 0.8, truncated by the int cast, so 1080 px gives 864 px. Height follows the content.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        final DialogItemAdapter adapter = new DialogItemAdapter(context);
        // The list keeps the order of info, so an adapter position matches the same index in the
        // array. An empty array shows only the title.
        adapter.addAll(Arrays.asList(info));


        TextView dialog_title = inflate.findViewById(R.id.dialog_title);
        dialog_title.setText(title);
        RecyclerView recyclerView = inflate.findViewById(R.id.dialog_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 1)));
        recyclerView.setAdapter(adapter);
        // Both defaults are passed on, and the adapter decides how to mark them.
        adapter.choosePosition(defaultPosition);
        adapter.chooseValue(defaultValue);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (onItemClick != null) {
                    // The reported value is read back from the adapter at the tapped position, not
                    // from the array.
                    onItemClick.onItemClick(position, adapter.getItem(position));
                }
                // The dialog is dismissed after the callback, and also when no listener was given,
                // so a tap always closes it.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void item(Context context, String title, String[] info, int defaultPosition, DialogListener.OnItemClick onItemClick) {
        item(context, title, info, defaultPosition, "", onItemClick);
    }

    public static void item(Context context, String title, String[] info, String defaultValue, DialogListener.OnItemClick onItemClick) {
        item(context, title, info, -1, defaultValue, onItemClick);
    }

    /**
     * Groups the callback types that the helpers take. Each helper receives at most one or two of
     * them and calls them only from its button or item listeners.
     */
    public interface DialogListener {
        interface OnItemClick {
            void onItemClick(int position, String value);
        }

        interface OnChooseSingleTime {
            void onChooseSingleTime(String time);
        }

        interface OnChooseTime {
            void onChooseTime(String start, String end);
        }

        interface OnPassword {
            void onForget();

            void onPasswordFinish(AlertDialog dialog, String password);
        }

        interface OnInputFinish {
            void onInputFinish(String input);
        }

        interface OnClick {
            void onClick();
        }
    }


    /***************************************************************
     * @method ======>>
     * @desc Summary: 选择dialog
     ***************************************************************/
    public static void choose(Context context, boolean cancelable, String txt_content, String txt_cancel, String txt_submit, final DialogListener.OnClick onClick, final DialogListener.OnClick onCancel) {
        // Two-button prompt. The cancelable flag controls both the back button and taps outside,
        // and closing that way calls neither callback. The overloads below always pass true and
        // fill in the default cancel and confirm labels when none are given.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_alert_choice, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(cancelable).create();
        dialog.setCanceledOnTouchOutside(cancelable);
        TextView dialog_select_content = inflate.findViewById(R.id.dialog_select_content);
        TextView dialog_select_cancel = inflate.findViewById(R.id.dialog_select_cancel);
        TextView dialog_select_submit = inflate.findViewById(R.id.dialog_select_submit);
        dialog_select_content.setText(txt_content);
        dialog_select_cancel.setText(txt_cancel);
        dialog_select_submit.setText(txt_submit);
        dialog_select_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons cancel the dialog first and then call their own optional callback,
                // so the dialog is already closing when caller code runs.
                dialog.cancel();
                if (onCancel != null) {
                    onCancel.onClick();
                }
            }
        });
        dialog_select_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (onClick != null) {
                    onClick.onClick();
                }
            }
        });

        dialog.show();
    }

    /**
     * Has no cancel callback: the cancel button only closes the dialog.
     */
    public static void choose(Context context, String txt_content, String txt_cancel, String txt_submit, DialogListener.OnClick onClick) {
        choose(context, true, txt_content, txt_cancel, txt_submit, onClick, null);
    }

    public static void choose(Context context, String txt_content, DialogListener.OnClick onClick) {
        choose(context, true, txt_content, "取消", "确认", onClick, null);
    }

    public static void choose(Context context, String txt_content, String txt_submit, DialogListener.OnClick onClick) {
        choose(context, true, txt_content, "取消", txt_submit, onClick, null);
    }

    public static void choose(Context context, String txt_content, DialogListener.OnClick onClick, DialogListener.OnClick onCancel) {
        choose(context, true, txt_content, "取消", "确认", onClick, onCancel);
    }

    /**
     * The only overload besides the full form that lets the caller turn off closing by back press
     * and outside touch.
     */
    public static void choose(Context context, boolean cancelable, String txt_content, DialogListener.OnClick onClick, DialogListener.OnClick onCancel) {
        choose(context, cancelable, txt_content, "取消", "确认", onClick, onCancel);
    }

    public static void alert(Context context, String content, String positiveTxt, final DialogListener.OnClick onClick) {
        // Reuses the two-button layout and shows only its confirm button.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_alert_choice, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Cannot be closed by back press or outside touch, so the confirm button is the only way
        // to close it.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);
        TextView dialog_select_content = inflate.findViewById(R.id.dialog_select_content);
        TextView dialog_select_cancel = inflate.findViewById(R.id.dialog_select_cancel);
        TextView dialog_select_submit = inflate.findViewById(R.id.dialog_select_submit);
        View dialog_select_border = inflate.findViewById(R.id.dialog_select_border);
        // Hiding the divider along with the cancel button leaves the confirm button alone in the
        // row.
        dialog_select_border.setVisibility(View.GONE);
        dialog_select_cancel.setVisibility(View.GONE);
        dialog_select_content.setText(content);
        dialog_select_submit.setText(positiveTxt);
        dialog_select_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike choose, the callback runs before the dialog is cancelled.
                if (onClick != null) {
                    onClick.onClick();
                }
                dialog.cancel();
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Uses the default confirm label and no callback, so the button only closes the dialog.
     */
    public static void alert(Context context, String content) {
        alert(context, content, "确认", null);
    }


    /***************************************************************
     * @method ======>>
     * @desc Summary: 显示图片
     ***************************************************************/
    public static void showImg(Context context, String imgUrl) {
        // Shows the image at imgUrl in a dialog that closes on back press, on a touch outside, or
        // on a click on the content view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_show_img, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);

        ImageView img_code = inflate.findViewById(R.id.img_code);
        ImageLoad.load(context, img_code, imgUrl);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Asks for confirmation with the number in the message. Only the confirm button leads to a
     * call; cancel just closes the prompt.
     */
    public static void cell(final Context context, final String tel) {
        choose(context, "拨打电话：" + tel, "取消", "拨打", new DialogListener.OnClick() {
            @Override
            public void onClick() {
                // ACTION_CALL dials the tel: URI directly rather than opening the dialer for the
                // user to confirm.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                // When CALL_PHONE has not been granted, the listener returns here without placing
                // the call and without asking for the permission.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                context.startActivity(intent);
            }
        });
    }


    /***************************************************************
     * @method ======>>
     * @desc Summary: 选择日期,时间段
     ***************************************************************/
    public static void chooseDate(Context context, final DialogListener.OnChooseTime onChooseTime) {
        // Two-step date range in one dialog. The first confirm records the start date and moves on
        // to picking the end date; the second confirm closes the dialog and reports both dates.
        // Closing by cancel, back or outside touch at either step reports nothing.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        // Clearing startTime here puts the submit listener into its first step for this dialog.
        startTime = "";
        endTime = "";
        final TextView cancel = inflate.findViewById(R.id.dialog_select_cancel);
        final TextView submit = inflate.findViewById(R.id.dialog_select_submit);
        final TextView title = inflate.findViewById(R.id.dialog_select_title);
        final DatePicker datePicker = inflate.findViewById(R.id.dialog_select_datePicker);
        title.setText("选择开始日期");
        cancel.setText("取消");
        submit.setText("下一步");
        // The latest selectable date is now, so neither the start nor the end can lie in the
        // future.
        datePicker.setMaxDate(System.currentTimeMillis());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(startTime)) {
                    title.setText("选择结束日期");
                    submit.setText("确定");
                    // getMonth is zero-based, so one is added, and month and day are not
                    // zero-padded: month index 4 and day 7 give Y-5-7. The end date in endTime
                    // uses the same form.
                    startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    // SimpleDateFormat accepts the single-digit month and day when parsing.
                    // Midnight is appended so that the new minimum covers the whole start day.
                    Date date = stringToDate(startTime + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
                    // Setting the start as the minimum means the second step cannot choose an end
                    // before it. The same picker is reused, so the end step begins from the chosen
                    // start.
                    datePicker.setMinDate(date.getTime());
                } else {
                    // Both values are unpadded strings, and the callback gets them in start, end
                    // order.
                    dialog.cancel();
                    endTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    if (onChooseTime != null) {
                        onChooseTime.onChooseTime(startTime, endTime);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Single date picker that returns a zero-padded year-month-day string. defaultDate is expected
     * as three dash-separated numbers with a one-based month. An empty or null value falls back to
     * the built-in default.
     */
    public static void chooseSingleDate(Context context, String titleStr, String defaultDate, final int limitType, final DialogListener.OnChooseSingleTime onChooseTime) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        startTime = "";
        endTime = "";
        final TextView cancel = inflate.findViewById(R.id.dialog_select_cancel);
        final TextView submit = inflate.findViewById(R.id.dialog_select_submit);
        final TextView title = inflate.findViewById(R.id.dialog_select_title);
        final DatePicker datePicker = inflate.findViewById(R.id.dialog_select_datePicker);
        cancel.setText("取消");
        submit.setText("确定");
        title.setText(titleStr);
        if (TextUtils.isEmpty(defaultDate)) {
            defaultDate = "1990-01-01";
        }
        // Only a split into exactly three parts is applied. Any other shape leaves the picker on
        // its own starting date, and a non-numeric part makes parseInt throw
        // NumberFormatException.
        String[] split = defaultDate.split("-");
        if (split.length == 3) {
            // The month is converted to zero-based before being passed on: "1990-01-01" gives year
            // 1990, month 0, day 1.
            datePicker.updateDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        }
        final Date now = new Date();
        // UP allows only now and later, DOWM only now and earlier, and any other value sets no limit.
        switch (limitType) {
            case UP:
                datePicker.setMinDate(now.getTime());
                break;
            case DOWM:
                datePicker.setMaxDate(now.getTime());
                break;
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Month and day get a leading zero below 10: month index 2 with day 5 gives
                // Y-03-05, and index 10 with day 12 gives Y-11-12.
                startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1 > 9 ? (datePicker.getMonth() + 1) : ("0" + (datePicker.getMonth() + 1))) + "-" + (datePicker.getDayOfMonth() > 9 ? datePicker.getDayOfMonth() : ("0" + datePicker.getDayOfMonth()));
                if (onChooseTime != null) {
                    onChooseTime.onChooseSingleTime(startTime);
                }
            }
        });

        dialog.show();
    }


    /**
     * Month picker: the same date layout with the day column hidden, returning year and
     * zero-padded month.
     */
    public static void chooseSingleDateNoDay(Context context, final int limitType, final DialogListener.OnChooseSingleTime onChooseTime) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        startTime = "";
        endTime = "";
        final TextView cancel = inflate.findViewById(R.id.dialog_select_cancel);
        final TextView submit = inflate.findViewById(R.id.dialog_select_submit);
        final TextView title = inflate.findViewById(R.id.dialog_select_title);
        final DatePicker datePicker = inflate.findViewById(R.id.dialog_select_datePicker);
        cancel.setText("取消");
        submit.setText("确定");
        title.setText("请选择月份");


        // hide the day column of the picker
        if (datePicker != null) {
            ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }


        final Date now = new Date();
        // Same limit rule as chooseSingleDate: UP sets a minimum of now, DOWM a maximum of now.
        switch (limitType) {
            case UP:
                datePicker.setMinDate(now.getTime());
                break;
            case DOWM:
                datePicker.setMaxDate(now.getTime());
                break;
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The result has no day part: month index 8 gives Y-09, and month index 9 gives
                // Y-10.
                startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1 > 9 ? (datePicker.getMonth() + 1) : ("0" + (datePicker.getMonth() + 1)));
                if (onChooseTime != null) {
                    onChooseTime.onChooseSingleTime(startTime);
                }
            }
        });

        dialog.show();
    }

    /**
     * Year picker: the same date layout with both month and day columns hidden, returning only the
     * year.
     */
    public static void chooseSingleYear(Context context, final int limitType, final DialogListener.OnChooseSingleTime onChooseTime) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        startTime = "";
        endTime = "";
        final TextView cancel = inflate.findViewById(R.id.dialog_select_cancel);
        final TextView submit = inflate.findViewById(R.id.dialog_select_submit);
        final TextView title = inflate.findViewById(R.id.dialog_select_title);
        final DatePicker datePicker = inflate.findViewById(R.id.dialog_select_datePicker);
        cancel.setText("取消");
        submit.setText("确定");
        title.setText("请选择年份");


        // hide the day and month columns of the picker
        if (datePicker != null) {
            ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }
        if (datePicker != null) {
            ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
        }


        final Date now = new Date();
        // Same limit rule as chooseSingleDate: UP sets a minimum of now, DOWM a maximum of now.
        switch (limitType) {
            case UP:
                datePicker.setMinDate(now.getTime());
                break;
            case DOWM:
                datePicker.setMaxDate(now.getTime());
                break;
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The result is just the year's digits, with nothing added.
                startTime = "" + datePicker.getYear();
                if (onChooseTime != null) {
                    onChooseTime.onChooseSingleTime(startTime);
                }
            }
        });

        dialog.show();
    }

    /**
     * getHour and getMinute need API 23, so they are called only on the branch guarded by SDK_INT
     * > 22. Older versions use getCurrentHour and getCurrentMinute.
     */
    @SuppressLint("NewApi")
    public static void chooseTimeFrame(Context context, String start, String end, final DialogListener.OnChooseTime onChooseTime) {
        // Start and end pickers in 24-hour mode. The dialog stays open until the end is strictly
        // later than the start on the same day.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(((int) (DisplayUtil.getMobileWidth(context) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        final TextView cancel = inflate.findViewById(R.id.dialog_select_cancel);
        final TextView submit = inflate.findViewById(R.id.dialog_select_submit);
        final TextView title = inflate.findViewById(R.id.dialog_select_title);
        final TimePicker startTimePicker = inflate.findViewById(R.id.dialog_select_s_timePicker);
        startTimePicker.setIs24HourView(true);
        // start and end must be hour and minute numbers joined by a colon. Without a colon the
        // index 1 lookup throws, and non-numeric parts throw NumberFormatException.
        startTimePicker.setCurrentHour(Integer.parseInt(start.split(":")[0]));
        startTimePicker.setCurrentMinute(Integer.parseInt(start.split(":")[1]));
        final TimePicker endTimePicker = inflate.findViewById(R.id.dialog_select_e_timePicker);
        endTimePicker.setIs24HourView(true);
        endTimePicker.setCurrentHour(Integer.parseInt(end.split(":")[0]));
        endTimePicker.setCurrentMinute(Integer.parseInt(end.split(":")[1]));
        cancel.setText("取消");
        submit.setText("确定");
        title.setText("请选择一段时间");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > 22) {
                    // Compares hours first and then minutes. 09:30 to 09:15 and 09:30 to 09:30 are
                    // rejected, and a range past midnight such as 22:00 to 01:00 is also rejected
                    // because 22 is more than 1.
                    if (startTimePicker.getHour() > endTimePicker.getHour()) {
                        // On a rejected range the title is replaced by the error text and the
                        // method returns, so the dialog stays open for another try.
                        title.setText("结束时间必须大于开始时间");
                        return;
                    } else if ((startTimePicker.getHour() == endTimePicker.getHour()) && (startTimePicker.getMinute() >= endTimePicker.getMinute())) {
                        title.setText("结束时间必须大于开始时间");
                        return;
                    } else {
                        dialog.cancel();
                        // Each hour and minute below 10 gets a leading zero, so hour 7 and minute
                        // 5 give 07:05.
                        String start = (startTimePicker.getHour() < 10 ? ("0" + startTimePicker.getHour()) : startTimePicker.getHour()) + ":" + (startTimePicker.getMinute() < 10 ? ("0" + startTimePicker.getMinute()) : startTimePicker.getMinute());
                        String end = (endTimePicker.getHour() < 10 ? ("0" + endTimePicker.getHour()) : endTimePicker.getHour()) + ":" + (endTimePicker.getMinute() < 10 ? ("0" + endTimePicker.getMinute()) : endTimePicker.getMinute());
                        onChooseTime.onChooseTime(start, end);
                    }
                } else {
                    // Same checks and formatting as the branch above, using the older accessors
                    // for devices at API 22 or below.
                    if (startTimePicker.getCurrentHour() > endTimePicker.getCurrentHour()) {
                        title.setText("结束时间必须大于开始时间");
                        return;
                    } else if ((startTimePicker.getCurrentHour() == endTimePicker.getCurrentHour()) && (startTimePicker.getCurrentMinute() >= endTimePicker.getCurrentMinute())) {
                        title.setText("结束时间必须大于开始时间");
                        return;
                    } else {
                        dialog.cancel();
                        String start = (startTimePicker.getCurrentHour() < 10 ? ("0" + startTimePicker.getCurrentHour()) : startTimePicker.getCurrentHour()) + ":" + (startTimePicker.getCurrentMinute() < 10 ? ("0" + startTimePicker.getCurrentMinute()) : startTimePicker.getCurrentMinute());
                        String end = (endTimePicker.getCurrentHour() < 10 ? ("0" + endTimePicker.getCurrentHour()) : endTimePicker.getCurrentHour()) + ":" + (endTimePicker.getCurrentMinute() < 10 ? ("0" + endTimePicker.getCurrentMinute()) : endTimePicker.getCurrentMinute());
                        onChooseTime.onChooseTime(start, end);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * 字符串格式化 --> 格式化日期
     *
     * @param dateString 日期字符串
     * @param pattern    格式
     * @return 解析失败时为 null
     */
    private static Date stringToDate(String dateString, String pattern) {
        // A new formatter per call, using the default locale and time zone. chooseDate's midnight
        // string therefore becomes local midnight in milliseconds before it is used as the
        // picker's minimum date.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            // A parse failure is only logged, and date stays null.
            e.printStackTrace();
        }
        return date;
    }


}
