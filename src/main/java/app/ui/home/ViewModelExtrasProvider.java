/*
 * Supplies, on demand, the default view-model creation extras of its owner. The type field picks a
 * branch, but every branch of getExtras and invoke makes the same call on the owner.
 */
package app.ui.home;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {

    public final int type;
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelExtrasProvider(HasDefaultViewModelProviderFactory owner, int type) {
        // Arity 0 means the function is called with no arguments.
        super(0);
        this.type = type;
        this.owner = owner;
    }

    public final CreationExtras getExtras() {
        switch (this.type) {
            case 0:
                // The extras are read from the owner on each call and are not cached here.
                return this.owner.getDefaultViewModelCreationExtras();
            case 1:
                return this.owner.getDefaultViewModelCreationExtras();
            case 2:
                return this.owner.getDefaultViewModelCreationExtras();
            default:
                return this.owner.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.getExtras();
            case 1:
                return this.getExtras();
            case 2:
                return this.getExtras();
            default:
                return this.getExtras();
        }
    }
}
