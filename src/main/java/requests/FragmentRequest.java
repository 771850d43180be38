package requests;

import actions.AddPhotoAction;

/**
 * A request to the photo picker; action says which media it offers.
 */
public final class FragmentRequest {
    public AddPhotoAction action;
}
