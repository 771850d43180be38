package viewbridge;

import java.util.ArrayList;

import viewtree.ViewNode;

/** The sessions whose views publish their hierarchy; instance stays null until one is set up. */
public final class ViewRegistry {
    public static ViewRegistry instance;

    public final ArrayList<ViewNode> nodes = new ArrayList<>();
}
