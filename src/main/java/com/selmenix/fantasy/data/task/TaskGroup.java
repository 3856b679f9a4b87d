package com.selmenix.fantasy.data.task;

import java.util.Vector;

/**
 * A class to keep a group of tasks together.
 */
public final class TaskGroup {

    /** The tasks of the group. */
    public final Vector<Task> tasks = new Vector<>();

    /** The listener that is notified when a task changed its state. */
    public Listener listener;

    /** Listens to the tasks' work to inform the caller. */
    public final TaskCallback<Task> taskListener = new TaskCallback<Task>() {

        @Override
        public void onCompleted(Task task) {

            // The listener is told about every state change, including IN_PROGRESS, before the
            // all-finished check runs.
            if (TaskGroup.this.listener != null) {
                TaskGroup.this.listener.onTaskStateChanged(task, task.getState());
            }
            // A task whose state is still NONE or IN_PROGRESS stops the check; only when every
            // task in the vector is FINISHED is onAllTasksFinished fired, possibly once per late
            // callback.
            for (Task taskInGroup : TaskGroup.this.tasks) {
                if (taskInGroup.getState() != TaskState.FINISHED) {
                    return;
                }
            }
            if (TaskGroup.this.listener != null) {
                TaskGroup.this.listener.onAllTasksFinished();
            }
        }
    };

    /** Interface definition for callbacks about the state of the tasks in a group. */
    public interface Listener {

        /**
         * Called when a task changes its state.
         *
         * @param task the task
         * @param stateType state type of the task
         */
        void onTaskStateChanged(Task task, TaskState stateType);

        /** Called when all the tasks in a group are finished */
        void onAllTasksFinished();
    }

    /** Creates a new instance of the object. */
    public TaskGroup() {
    }
}
