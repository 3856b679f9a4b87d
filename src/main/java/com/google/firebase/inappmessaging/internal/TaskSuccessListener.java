/*
 * Forwards a Task success callback, together with the captured MaybeEmitter and the result object,
 * to a static handler on InAppMessageStreamManager.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.MaybeEmitter;

final class TaskSuccessListener implements OnSuccessListener {
  private final MaybeEmitter emitter;

  private TaskSuccessListener(MaybeEmitter emitter) {
    this.emitter = emitter;
  }

  public static OnSuccessListener create(MaybeEmitter emitter) {
    return new TaskSuccessListener(emitter);
  }

  @Override
  public final void onSuccess(Object obj) {
    // The result is passed on without a cast, so a value of any type, or null, reaches the
    // handler.
    InAppMessageStreamManager._lambda$taskToMaybe$28(this.emitter, obj);
  }
}
