// Stand-in for the RxPermissions library (not served): the headless fragment that receives the
// permission result from Android.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ResultListener> listeners = new SparseArray<ResultListener>();
    private int nextRequestCode = 1;

    void request(String[] permissions, ResultListener listener) {
        // Each request takes a new code here. The RxPermissions fragment uses one fixed code and
        // reports each permission on its own.
        int requestCode = nextRequestCode++;
        listeners.put(requestCode, listener);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultListener listener = listeners.get(requestCode);
        if (listener == null) {
            return;
        }
        listeners.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        listener.onResult(granted);
    }

    interface ResultListener {
        void onResult(boolean granted);
    }
}
