package controllers;

import app.constraint.ConstraintTracker;
import model.WorkSpec;

/** Decides from its tracker's state whether the work that needs one constraint must wait. */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    protected ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the work needs this controller's constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the tracker's state keeps that constraint from being met. */
    public abstract boolean isConstrained(Object state);
}
