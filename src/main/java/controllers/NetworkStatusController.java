package controllers;

import app.constraint.ConstraintTracker;

/** Holds back work that needs a metered network. */
public class NetworkStatusController extends TrackerController {
    public NetworkStatusController(ConstraintTracker tracker) {
        super(tracker, 6);
    }
}
