// Stand-in for the Umeng share SDK (not served): the platforms to share to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
