package tasks;

/** The source of a task that the caller waits on. */
public class TaskSource {
}
