package binding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id and its inflated root to the layout's binding. A module's mapper answers null
 * for a layout that is not its own; a module without layouts keeps these defaults.
 */
public abstract class DataBinderMapper {
  public DataBindingBase getDataBinder(View view, int layoutId) {
    return null;
  }

  public DataBindingBase getDataBinder(View[] views, int layoutId) {
    return null;
  }

  /**
   * The mappers of the modules this one depends on.
   */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
