package app.control;

import app.operation.OperationHost;
import app.task.Operation;

/** Carries out each operation it is given. */
public final class OperationController implements OperationHost {
    @Override
    public void run(Operation operation) {
        operation.execute();
    }
}
