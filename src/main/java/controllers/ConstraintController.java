package controllers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Follows one device state through its tracker for the work specs that need it, and tells its
 * listener whether the constraint holds for them.
 */
public abstract class ConstraintController implements androidx.work.impl.constraints.ConstraintListener {
    public final ConstraintTracker tracker;
    public final ArrayList<String> workSpecIds = new ArrayList<>();
    public Object currentValue;
    public ConstraintListener listener;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the state value holds the work back. */
    public abstract boolean isConstrained(Object value);

    /** Keeps the ids of the specs that need this constraint; the tracker is followed only while there are some. */
    public void replace(Collection workSpecs) {
        workSpecIds.clear();
        for (Object spec : workSpecs) {
            if (hasConstraint((WorkSpec) spec)) {
                workSpecIds.add(((WorkSpec) spec).id);
            }
        }
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateListener(listener, currentValue);
    }

    public void updateListener(ConstraintListener listener, Object value) {
        if (workSpecIds.isEmpty() || listener == null) {
            return;
        }
        if (value == null || isConstrained(value)) {
            listener.onConstraintNotMet(workSpecIds);
        } else {
            listener.onConstraintMet(workSpecIds);
        }
    }

    @Override
    public void onConstraintChanged(Object newValue) {
        currentValue = newValue;
        updateListener(listener, newValue);
    }
}
