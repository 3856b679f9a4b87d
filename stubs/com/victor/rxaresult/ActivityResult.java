// Stand-in for RxAResult (com.victor.rxaresult, not served): the result of an activity started for a
// result, under its real names over the short-named f.
package com.victor.rxaresult;

import android.content.Intent;

public class ActivityResult extends f {
    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
    }

    public int getResultCode() {
        return a;
    }

    public Intent getData() {
        return b;
    }
}
