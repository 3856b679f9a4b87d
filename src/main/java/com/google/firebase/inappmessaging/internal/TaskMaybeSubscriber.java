package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.Task;

import io.c.m;
import io.c.o;

/**
 * Adapts a Task to a Maybe source: each subscription passes the task and the emitter to a static
 * handler on InAppMessageStreamManager.
 */
final class TaskMaybeSubscriber implements o {
  private final Task task;

  private TaskMaybeSubscriber(Task task) {
    this.task = task;
  }

  public static o create(Task task) {
    return new TaskMaybeSubscriber(task);
  }

  @Override
  public final void subscribe(m emitter) throws Exception {
    InAppMessageStreamManager._lambda$taskToMaybe$30(this.task, emitter);
  }
}
