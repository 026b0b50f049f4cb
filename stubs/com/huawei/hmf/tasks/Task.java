// Stand-in for the HMS task: listeners are answered later on the main looper.
package com.huawei.hmf.tasks;

import com.huawei.hms.StandIn;

public class Task<T> {
    private final T result;
    private final Exception error;

    /**
     * A public constructor here; the HMS Task is abstract and cannot be built directly.
     */
    public Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (error == null) {
            StandIn.later(0, () -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (error != null) {
            StandIn.later(0, () -> listener.onFailure(error));
        }
        return this;
    }
}
