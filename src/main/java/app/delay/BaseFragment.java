/*
 * Base fragment that inflates getLayoutId() into a data-binding object of type T and then runs
 * three setup hooks. onCreateView creates and stores the binding; onViewCreated then calls
 * onInitViews, onInitData and onBindListeners in that order, so every hook can use getBinding.
 */
package app.delay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import binding.DataBindingBase;

import databind.BindingUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<T extends DataBindingBase> extends Fragment {

    public T binding;

    public BaseFragment() {
        super();
    }

    public abstract int getLayoutId();

    /**
     * Throws UninitializedPropertyAccessException if used before onCreateView has run.
     */
    public final T getBinding() {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void onInitData() {
    }

    public void onBindListeners() {
    }

    public void onInitViews() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layoutId = this.getLayoutId();
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // manager attaches the returned view itself.
        View rootView = inflater.inflate(layoutId, container, false);
        DataBindingBase rootBinding = BindingUtil.mapper.getDataBinder(rootView, layoutId);
        Intrinsics.checkNotNullExpressionValue(rootBinding, "inflate(...)");
        // Unchecked cast; T must match the binding class for this layout.
        this.binding = (T) rootBinding;
        T binding = this.getBinding();
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.onInitViews();
        this.onInitData();
        this.onBindListeners();
    }

}
