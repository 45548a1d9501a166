package controllers;

import app.constraint.ConstraintTracker;

/** Holds back work that needs a network that is not roaming. */
public class NetworkController extends TrackerController {
    public NetworkController(ConstraintTracker tracker) {
        super(tracker, 5);
    }
}
