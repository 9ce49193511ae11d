// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which is not
// served here: only the members the app calls. A Task is already complete when handed out.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);
}
