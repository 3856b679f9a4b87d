// Stand-in for the single-event LiveData wrapper (com.eventwrapper...SingleEvents, not served): a
// LiveData that follows a source and hands each value of it to an observer once, so an event (a
// navigation, an error) is not handled again when an observer comes back.
package com.eventwrapper.livedata.single.observe.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class SingleEvents<T> extends MediatorLiveData<T> {
    private boolean pending;

    protected SingleEvents(LiveData<T> source) {
        addSource(source, value -> {
            pending = true;
            setValue(value);
        });
    }

    public static <T> SingleEvents<T> of(LiveData<T> source) {
        return new SingleEvents<>(source);
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        });
    }
}
