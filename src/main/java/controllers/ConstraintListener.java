package controllers;

import java.util.List;

/**
 * Told by a constraint controller, with the ids of the work it tracks, whether its constraint now
 * holds for them.
 */
public interface ConstraintListener {
    void onConstraintMet(List<String> workSpecIds);

    void onConstraintNotMet(List<String> workSpecIds);
}
