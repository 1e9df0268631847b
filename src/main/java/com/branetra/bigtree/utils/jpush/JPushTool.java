/*
 * Wraps JPushInterface so the app can start push, bind an alias and tags to the device, and clear
 * them again. setAlias stores the alias and tags in fields and posts a message. The handler then
 * reads those fields and calls setAliasAndTags, reporting to mAliasCallback. On code 6002, which
 * the log treats as a timeout, the callback posts the same message again after 60 seconds. The
 * retry reads the fields as they are when it runs, so a later setAlias call replaces what the
 * retry sends.
 */
package com.branetra.bigtree.utils.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.Set;

public class JPushTool {
    private static JPushTool instance;
    private Context context;
    private Set tags;
    private String alias;

    private static final String TAG = "JPush";

    private static final int MSG_SET_ALIAS = 1001;


    public JPushTool(Context context) {
        super();
        this.context = context;

    }

    /**
     * The first caller's context is kept for good, and contexts passed on later calls are ignored.
     */
    public static JPushTool getInstance(Context context) {
        if (instance == null) {
            instance = new JPushTool(context);
        }
        return instance;
    }

    public void setAlias(String alias, Set tags) {
        // Push is resumed if it was stopped, because the alias request goes through the push
        // service.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
        this.alias = alias;
        this.tags = tags;
        mHandler.sendMessage(
                mHandler.obtainMessage(MSG_SET_ALIAS));

    }

    public void clearJpush() {
        JPushInterface.stopPush(context);
        JPushInterface.clearAllNotifications(context);
        // Binding an empty alias and an empty tag set replaces whatever alias and tags were bound
        // before.
        setAlias("", new HashSet<String>());

    }

    public void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        JPushInterface.resumePush(context);

    }


    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "设置成功");
                    break;
                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // The alias is attached as the message object, but handleMessage ignores
                    // msg.obj and reads the alias and tags fields. The delay is 1000 * 60 = 60000
                    // ms.
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);

                    break;
            }
        }
    };

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // It uses whatever alias and tags the latest setAlias call stored.
                    JPushInterface.setAliasAndTags(context, alias, tags, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

}
