/*
 * Process-wide holder with a single enabled flag. getInstance creates the static instance on its
 * first call with enabled set to FALSE, then returns that same instance on every later call.
 */
package app.state;

import java.util.ArrayList;
import java.util.HashMap;

public final class SharedState {

    public static SharedState instance;

    public Boolean enabled;

    public static SharedState getInstance() {
        if (instance == null) {
            SharedState state = new SharedState();
            state.enabled = Boolean.FALSE;
            new HashMap<>();
            new HashMap<>();
            new ArrayList<>();
            new ArrayList<>();
            instance = state;
        }
        return instance;
    }
}
