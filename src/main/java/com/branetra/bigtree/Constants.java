/*
 * Shared string keys and identifiers for the app. LOGIN_CONFIG names the saved-preferences entry
 * that LoginManager reads, writes and clears.
 */
package com.branetra.bigtree;

public interface Constants {
    String LOGIN_CONFIG = "loginConfig";//登录信息配置文件
    String DOWNLOAD_PATH = "hbhgj_fws";
    String PUSH_ALIS = "jpush_code";

    String QQ_ID = "YOUR_QQ_APP_ID";//QQ注册id
    String QQ_KEY = "YOUR_QQ_APP_KEY";

    String WX_APP_ID = "YOUR_WX_APP_ID";//WX注册id
    String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    String SESSIONID = "sessionid";
    String WE_PAY_RESULT = "we_pay_result";//微信支付结果
}
