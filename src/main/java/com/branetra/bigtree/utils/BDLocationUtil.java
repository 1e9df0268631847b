/*
 * Wraps a Baidu LocationClient so a caller gets location fixes or error text through a small
 * callback interface. The constructor creates the client, registers the inner listener and applies
 * the options, and start() then begins requests. Each result the SDK delivers goes to
 * MyLocationListener, which sorts it by location type into LocationListener.getLocation or
 * LocationListener.error.
 */
package com.branetra.bigtree.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BDLocationUtil {
    private Context mContext;
    public LocationClient mLocationClient = null;
    /**
     * Created during field initialization, before the constructor body runs, so it already exists
     * when registerLocationListener is called.
     */
    public BDLocationListener myListener = new MyLocationListener();

    private LocationListener locationListener;

    public BDLocationUtil(Context context, LocationListener locationListener) {
        this.locationListener = locationListener;
        mContext = context;
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(myListener);
        // Options are applied after the listener is registered and before start() can be called,
        // so the first request already uses them.
        initLocation();
    }

    /**
     * Returns this so construction and start can be chained in one expression, e.g. new
     * BDLocationUtil(context, listener).start().
     */
    public BDLocationUtil start() {
        mLocationClient.start();
        return this;
    }

    public LocationClient getmLocationClient() {
        return mLocationClient;
    }

    /**
     * Callback supplied by the caller: getLocation receives GPS, network and type-66 results, and
     * error receives a message for the failure types handled below.
     */
    public interface LocationListener {
        void getLocation(BDLocation location);

        void error(String message);
    }

    /*** 初始化定位sdk*/
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//bd09ll
        option.setScanSpan(5000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认不需要
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤gps仿真结果，默认需要，即参数为false
        // Hands the assembled options to the client; the request interval set above is 5000 ms.
        mLocationClient.setLocOption(option);
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Dispatches by getLocType(): GPS, network and code 66 pass the location on unchanged,
            // and codes 167, 63 and TypeCriteriaException call error. Any other type reaches
            // neither callback.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                locationListener.getLocation(location);
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                locationListener.getLocation(location);
            } else if (location.getLocType() == 66) {
                locationListener.getLocation(location);
            } else if (location.getLocType() == 167) {
                locationListener.error("服务端网络定位失败");
            } else if (location.getLocType() == 63) {
                // Code 63 and TypeCriteriaException report the same network-related message, so
                // the caller cannot tell them apart by text.
                locationListener.error("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                locationListener.error("网络不同导致定位失败，请检查网络是否通畅");
            }
        }
    }

}
