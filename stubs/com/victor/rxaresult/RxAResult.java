// Stand-in for RxAResult (com.victor.rxaresult, not served): starts an activity for a result through
// the activity's result registry and emits that result once, then completes.
package com.victor.rxaresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxAResult {
    private static final AtomicInteger KEYS = new AtomicInteger();

    private final ComponentActivity activity;

    RxAResult(ComponentActivity activity) {
        this.activity = activity;
    }

    public static RxAResult with(ComponentActivity activity) {
        return new RxAResult(activity);
    }

    public Observable<ActivityResult> start(Intent intent) {
        return Observable.create(emitter -> {
            final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(
                    "RxAResult#" + KEYS.incrementAndGet(),
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        launcher[0].unregister();
                        emitter.onNext(new ActivityResult(result.getResultCode(), result.getData()));
                        emitter.onComplete();
                    });
            emitter.setCancellable(launcher[0]::unregister);
            launcher[0].launch(intent);
        });
    }
}
