/*
 * Handles broadcasts from the JPush push SDK. Every intent is logged with its extras. When a
 * notification is opened, its JSON extra is parsed into a JpushBean, and its type decides the next
 * step: type 1 fetches a message from the server and shows it in WebActivity, while types 2 to 5
 * open the main, wallet, order or customer screen. Any other type does nothing. Each launch adds
 * FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an Activity.
 */
package com.branetra.bigtree.utils.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.MsgBean;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.WebActivity;
import com.branetra.bigtree.ui.book.CustomerInfoAty;
import com.branetra.bigtree.ui.mine.WalletAty;
import com.branetra.bigtree.ui.order.OrderDetailAty;
import com.branetra.bigtree.ui.stay.StayOrderDetailAty;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.GsonUtils;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.i(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // A missing or null extra falls back to "{}", which Gson turns into a bean whose int
            // type is 0, so no case below matches and nothing is opened.
            String extra = bundle.getString("cn.jpush.android.EXTRA", "{}");
            JpushBean jpush = GsonUtils.fromJson(extra, JpushBean.class);
            Intent mIntent = null;
            // Only types 1 to 5 act, and any other value leaves mIntent unused.
            switch (jpush.getType()) {
                case 1://1:消息
                    Map<String, Object> map = new HashMap<>();
                    map.put("id",jpush.getRelation_id());
                    // The request runs asynchronously, so WebActivity opens later from onNext with
                    // the message content returned for relation_id, using the receiver's context
                    // captured here.
                    ServiceFactory.createService(FactoryInters.class)
                            .msgInfo(map)
                            .compose(new DefaultTransformer<MsgBean>())
                            .subscribe(new CommonSubscriber<MsgBean>(){
                                @Override
                                public void onNext(MsgBean bean) {
                                    WebActivity.start(context, "消息详情", bean.getContent());
                                }

                                @Override
                                protected void onError(ApiException apiException) {
                                    super.onError(apiException);
                                }
                            });
                    break;
                case 2:
                    // Every activity tracked by AppManager is finished first, so MainActivity
                    // starts fresh in a new task with the "position" extra set to 1.
                    AppManager.getAppManager().finishAllActivity();
                    mIntent = new Intent(context, MainActivity.class);
                    mIntent.putExtra("position", 1);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                    break;
                case 3://3:钱包
                    mIntent = new Intent(context, WalletAty.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                    break;
                case 4://4:订单
                    // This reads the current login directly, so a logged-in user is needed. A
                    // grade of 4 opens StayOrderDetailAty and every other grade opens
                    // OrderDetailAty, each receiving relation_id as "id".
                    if (LoginManager.getInstance().getLogin().getGrade() == 4) {
                        mIntent = new Intent(context, StayOrderDetailAty.class);
                    } else {
                        mIntent = new Intent(context, OrderDetailAty.class);
                    }
                    mIntent.putExtra("id", jpush.getRelation_id());
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                    break;
                case 5://预约
                    mIntent = new Intent(context, CustomerInfoAty.class);
                    mIntent.putExtra("id", jpush.getRelation_id());
                    // CustomerInfoAty gets both the notification's relation_id and the logged-in
                    // user's id as "memberId".
                    mIntent.putExtra("memberId", LoginManager.getInstance().getLogin().getId());
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                    break;
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, each beginning with a newline, and reads each key with the
        // getter for its expected type. For any key not handled specially, the value is read as a
        // String.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string is logged and skipped, so no line is appended for it.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                // EXTRA is parsed as JSON and printed whole, then once per inner key. For example,
                // {"type":4} adds "json:{"type":4}" and then "key:cn.jpush.android.EXTRA, value:
                // [type - 4]". If the JSON is malformed, only an error is logged.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    sb.append("\njson:" + json.toString());
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
