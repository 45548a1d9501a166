package app.schedule;

import app.work.WorkProcessor;

/** Schedules work on its processor. */
public final class WorkScheduler {
    public final Object processor;

    public WorkScheduler(WorkProcessor processor) {
        this.processor = processor;
    }
}
