package databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import binding.DataBindingBase;

/**
 * Binds inflated layouts through the app's mapper.
 */
public final class BindingUtil {
  public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

  private BindingUtil() {
  }

  /**
   * Inflates the layout (not attached to the parent) and returns its binding.
   */
  public static DataBindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
    return mapper.getDataBinder(inflater.inflate(layoutId, parent, false), layoutId);
  }

  /**
   * Binds the views a setContentView added to parent after its first startChildren children.
   */
  public static DataBindingBase bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
    int endChildren = parent.getChildCount();
    int childrenAdded = endChildren - startChildren;
    if (childrenAdded == 1) {
      return mapper.getDataBinder(parent.getChildAt(endChildren - 1), layoutId);
    }
    View[] children = new View[childrenAdded];
    for (int i = 0; i < childrenAdded; i++) {
      children[i] = parent.getChildAt(i + startChildren);
    }
    return mapper.getDataBinder(children, layoutId);
  }
}
