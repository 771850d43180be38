package viewtree;

import viewstate.ViewState;

/** A registered session: its id and the state of its web view. */
public final class ViewNode {
    public final String id;
    public final ViewState state;

    public ViewNode(String id, ViewState state) {
        this.id = id;
        this.state = state;
    }
}
