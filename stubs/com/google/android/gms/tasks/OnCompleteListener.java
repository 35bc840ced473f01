package com.google.android.gms.tasks;

/**
 * Stands in for play-services-tasks' OnCompleteListener: called when a Task completes.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
