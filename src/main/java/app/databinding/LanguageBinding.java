/*
 * Binds the language screen from a six-slot array that mapBindings fills using viewIdMap. Slot 0
 * is the root and slot 1 the native-ad frame. The toolbar, native-ad and loading includes are
 * turned into nested bindings before the base constructor runs. The constructor then clears tags,
 * stores itself on the root and requests a rebind. bindToolbar fails fast with a
 * NullPointerException naming the first required toolbar child it cannot find.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import loading.IncludedLayoutBinding;

public final class LanguageBinding extends LanguageBaseBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.layoutLangFirstOpenToolbar, 2);
    viewIdMap.put(R.id.viewLoading, 3);
    viewIdMap.put(R.id.viewLoadingSmall, 4);
    viewIdMap.put(R.id.rv_language, 5);
  }

  public long dirtyFlags = -1;

  public LanguageBinding(View root) {
    this(root, DataBindingBase.mapBindings(root, 6, viewIdMap));
  }

  private LanguageBinding(View root, Object[] bindings) {
    // Argument sources: slot 2 is the toolbar include, slot 5 is rv_language, slot 3 (viewLoading)
    // is checked as a native-ad layout and slot 4 (viewLoadingSmall) as the included loading
    // layout. Null slots become null nested bindings.
    super(root, (FrameLayout) bindings[1], bindToolbar(bindings[2]), (RecyclerView) bindings[5], bindings[3] != null ? NativeAdBinding.bindNativeAd((View) bindings[3]) : null, bindings[4] != null ? IncludedLayoutBinding.bindIncludedLayout((View) bindings[4]) : null);
    flNativeAds.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // The nonzero value makes hasPendingBindings true until the rebind reaches executeBindings.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  // Binds the included toolbar layout, or returns null when it is absent.
  @Nullable
  private static LanguageToolbarBinding bindToolbar(@Nullable Object root) {
    if (root == null) return null;
    View rootView = (View) root;
    // id always holds the view currently being looked up, so the exception names the first one
    // that is missing. For example, if imgChoose exists but tvTitle does not, id is R.id.tvTitle
    // when the throw is reached.
    int id;
    id = R.id.imgChoose;
    AppCompatImageView imgChoose = rootView.findViewById(R.id.imgChoose);
    if (imgChoose != null) {
      // The toolbar root must be a LinearLayout.
      LinearLayout toolbarRoot = (LinearLayout) rootView;
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle != null) {
        return new LanguageToolbarBinding(toolbarRoot, imgChoose, tvTitle);
      }
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
