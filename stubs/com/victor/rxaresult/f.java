// Stand-in for RxAResult (com.victor.rxaresult, not served): the obfuscated ActivityResult, a = the
// result code, b = the data intent.
package com.victor.rxaresult;

import android.content.Intent;

public class f {
    public final int a;
    public final Intent b;

    public f(int resultCode, Intent data) {
        a = resultCode;
        b = data;
    }
}
