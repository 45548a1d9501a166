package app.work;

/** Stands for one start of a piece of work. */
public final class WorkToken {
}
