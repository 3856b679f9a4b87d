package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.OnFailureListener;

import io.c.m;

/**
 * Failure callback for a Task that forwards the exception to the Maybe emitter it was created
 * with.
 */
final class TaskFailureListener implements OnFailureListener {
  private final m emitter;

  private TaskFailureListener(m emitter) {
    this.emitter = emitter;
  }

  public static OnFailureListener create(m emitter) {
    return new TaskFailureListener(emitter);
  }

  @Override
  public final void onFailure(Exception exception) {
    InAppMessageStreamManager._lambda$taskToMaybe$29(this.emitter, exception);
  }
}
