// Stand-in for the JPush SDK's alias API (the served jiguang-sdk lacks it): told the result of
// setAliasAndTags; code 0 is success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
