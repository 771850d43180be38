/*
 * Collects the module mappers once, depth first from the app module's mapper through their
 * dependencies. A binding lookup is answered by the first mapper that knows the layout.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import binding.DataBinderMapper;
import binding.DataBindingBase;

/**
 * The app's mapper: asks the app module's mapper and every mapper it depends on, in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final List<DataBinderMapper> mappers = new ArrayList<>();

  public DataBinderMapperImpl() {
    addMapper(new com.elrino.findphone.DataBinderMapperImpl());
  }

  private void addMapper(DataBinderMapper mapper) {
    for (DataBinderMapper added : mappers) {
      // Mappers are told apart by exact class; skipping one already added prevents duplicate
      // entries and endless recursion on a dependency cycle.
      if (added.getClass() == mapper.getClass()) {
        return;
      }
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  @Override
  public DataBindingBase getDataBinder(View view, int layoutId) {
    // Lookup follows insertion order, so the app module's mapper is asked first; null means no
    // mapper knows layoutId.
    for (DataBinderMapper mapper : mappers) {
      DataBindingBase binding = mapper.getDataBinder(view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public DataBindingBase getDataBinder(View[] views, int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      DataBindingBase binding = mapper.getDataBinder(views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }
}
