// Stand-in for RxPermissions (the device's permission prompt): every request is granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPermissions {
    public RxPermissions(Activity activity) {
    }

    /** Emits once: true when all the permissions are granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(true);
    }
}
