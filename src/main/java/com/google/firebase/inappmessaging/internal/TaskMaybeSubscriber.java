/*
 * Holds one Task and, when a Maybe built from it is subscribed, passes the task and that
 * subscription's MaybeEmitter to a static handler on InAppMessageStreamManager.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.Task;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class TaskMaybeSubscriber implements MaybeOnSubscribe {
  private final Task task;

  private TaskMaybeSubscriber(Task task) {
    this.task = task;
  }

  public static MaybeOnSubscribe create(Task task) {
    return new TaskMaybeSubscriber(task);
  }

  @Override
  public final void subscribe(MaybeEmitter emitter) throws Exception {
    // Runs once for each subscription, and each run gets its own emitter.
    InAppMessageStreamManager._lambda$taskToMaybe$30(this.task, emitter);
  }
}
