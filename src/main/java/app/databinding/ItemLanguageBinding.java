package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

/**
 * Binding of a language row (item_language): flag, name and the selection mark.
 */
public final class ItemLanguageBinding extends DataBindingBase {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.languageIcon, 1);
    viewIdMap.put(R.id.languageName, 2);
    viewIdMap.put(R.id.selectedIndicator, 3);
  }

  public final ImageView languageIcon;

  public final TextView languageName;

  public final View selectedIndicator;

  public ItemLanguageBinding(View root) {
    super(root, 0, null);
    Object[] bindings = DataBindingBase.mapBindings(root, 4, viewIdMap);
    languageIcon = (ImageView) bindings[1];
    languageName = (TextView) bindings[2];
    selectedIndicator = (View) bindings[3];
    root.setTag(R.id.dataBinding, this);
  }

  /**
   * The adapter sets the views itself, so there is never anything to bind.
   */
  @Override
  public void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
