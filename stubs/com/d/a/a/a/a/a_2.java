// Stand-in for an obfuscated single-event LiveData wrapper (com.d.a.a.a.a, not served; its callers
// hand it a LiveData, so it is not androidx lifecycle-reactivestreams): a(source) wraps the LiveData
// like SingleEvents.of, and a(owner, observer) is observe.
package com.d.a.a.a.a;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.eventwrapper.livedata.single.observe.event.SingleEvents;

public class a_2<T> extends SingleEvents<T> {
    private a_2(LiveData<T> source) {
        super(source);
    }

    public static <T> a_2<T> a(LiveData<T> source) {
        return new a_2<>(source);
    }

    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
