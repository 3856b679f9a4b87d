/*
 * Forwards a Task failure callback, together with the captured MaybeEmitter and the exception, to
 * a static handler on InAppMessageStreamManager.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.MaybeEmitter;

final class TaskFailureListener implements OnFailureListener {
  private final MaybeEmitter emitter;

  private TaskFailureListener(MaybeEmitter emitter) {
    this.emitter = emitter;
  }

  /**
   * Each call wraps the given emitter in a new listener.
   */
  public static OnFailureListener create(MaybeEmitter emitter) {
    return new TaskFailureListener(emitter);
  }

  @Override
  public final void onFailure(Exception exception) {
    InAppMessageStreamManager._lambda$taskToMaybe$29(this.emitter, exception);
  }
}
