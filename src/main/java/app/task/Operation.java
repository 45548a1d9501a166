package app.task;

/** One operation that an OperationHost carries out. */
public interface Operation {
    void execute();
}
