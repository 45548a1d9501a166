package appset;

import android.os.Binder;

import tasks.TaskSource;

/** The binder that the app set service answers through, for the task that waits on it. */
public class AppSetCallback extends Binder {
    public final TaskSource taskSource;

    public AppSetCallback(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
