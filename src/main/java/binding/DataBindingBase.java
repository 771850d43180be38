package binding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import app.runtime.MultiTaskRunnable;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

/**
 * Base of the app's bindings. A binding holds the views of one layout, found once by
 * {@link #mapBindings}, and runs {@link #executeBindings} on the main thread after a change.
 */
public abstract class DataBindingBase {
  /**
   * Runs the rebind of the binding stored on the view once that view is attached.
   */
  public static final View.OnAttachStateChangeListener reattachListener =
      new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
          ((DataBindingBase) view.getTag(R.id.dataBinding)).rebindRunnable.run();
          view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
      };

  private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

  public final View root;

  public boolean pendingRebind;

  public boolean executingBindings;

  /**
   * Raised by the feature list around invalidateAll.
   */
  public boolean dirty;

  /**
   * The rebind: it runs the pending bindings, or waits for the root's next attach.
   */
  private final Runnable rebindRunnable = new MultiTaskRunnable(this, 6);

  public DataBindingBase(View root, int localFieldCount, Object bindingComponent) {
    this.root = root;
  }

  public abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  /**
   * Sets a layout variable; a binding without that variable answers false.
   */
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  /**
   * Marks every binding dirty and schedules a rebind.
   */
  public void invalidateAll() {
    requestRebind();
  }

  /**
   * Schedules executePendingBindings on the main thread, once however often it is asked.
   */
  public void requestRebind() {
    synchronized (this) {
      if (pendingRebind) {
        return;
      }
      pendingRebind = true;
    }
    UI_HANDLER.post(rebindRunnable);
  }

  /**
   * Runs the pending bindings now. A request made while they run is deferred as a rebind.
   */
  public void executePendingBindings() {
    if (executingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    executingBindings = true;
    executeBindings();
    executingBindings = false;
  }

  /**
   * Finds the layout's views: slot 0 is the root (tagged "layout/..."), a view tagged "binding_N"
   * takes slot N, and a view whose id is in viewsWithIds takes the mapped slot.
   */
  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    Object tag = view.getTag();
    int index = -1;
    if (tag instanceof String && ((String) tag).startsWith("layout/")) {
      index = bindings[0] == null ? 0 : -1;
    } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
      index = Integer.parseInt(((String) tag).substring("binding_".length()));
    } else if (view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }
}
