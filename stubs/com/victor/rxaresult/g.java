// Stand-in for RxAResult (com.victor.rxaresult, not served): the obfuscated RxAResult, a(activity) =
// with, and a(intent) = start, emitting the result as f.
package com.victor.rxaresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import io.reactivex.Observable;

public class g extends RxAResult {
    g(ComponentActivity activity) {
        super(activity);
    }

    public static g a(ComponentActivity activity) {
        return new g(activity);
    }

    public Observable<f> a(Intent intent) {
        return start(intent).map(result -> (f) result);
    }
}
