package databinding;

import android.view.View;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

/**
 * Binding of a "coming soon" tool row (item_tool_coming_soon), which has no bound views.
 */
public final class ToolComingSoonBinding extends DataBindingBase {
  public ToolComingSoonBinding(View root) {
    super(root, 0, null);
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  public void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
