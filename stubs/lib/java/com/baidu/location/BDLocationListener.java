// Stand-in for the Baidu location SDK (not served): told each location result.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
