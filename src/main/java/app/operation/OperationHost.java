package app.operation;

import app.task.Operation;

/** Carries out operations. */
public interface OperationHost {
    void run(Operation operation);
}
