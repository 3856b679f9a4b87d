package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.OnSuccessListener;

import io.c.m;

/**
 * Success callback for a Task that forwards the result to the Maybe emitter it was created with.
 */
final class TaskSuccessListener implements OnSuccessListener {
  private final m emitter;

  private TaskSuccessListener(m emitter) {
    this.emitter = emitter;
  }

  public static OnSuccessListener create(m emitter) {
    return new TaskSuccessListener(emitter);
  }

  @Override
  public final void onSuccess(Object obj) {
    InAppMessageStreamManager._lambda$taskToMaybe$28(this.emitter, obj);
  }
}
