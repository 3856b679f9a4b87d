/*
 * Wraps a TaskCompletionSource in a Callable whose call passes that source to a static
 * DisplayCallbacksImpl method and returns its result.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

// Defers to DisplayCallbacksImpl's maybeToTask lambda with the captured TaskCompletionSource.
final class MaybeToTaskCallable implements Callable {
  private final TaskCompletionSource source;

  private MaybeToTaskCallable(TaskCompletionSource source) {
    this.source = source;
  }

  /**
   * Sole way to create an instance, since the constructor is private; each call builds a new one.
   */
  public static Callable lambdaFactory$(TaskCompletionSource source) {
    return new MaybeToTaskCallable(source);
  }

  @Override
  public final Object call() throws Exception {
    return DisplayCallbacksImpl._lambda$maybeToTask$9(this.source);
  }
}
