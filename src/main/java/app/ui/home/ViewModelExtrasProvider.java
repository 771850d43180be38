package app.ui.home;

import dispatch.t_2;

/**
 * Returns the owner's default view-model creation extras when invoked.
 */
public final class ViewModelExtrasProvider extends if_.j_2 implements hf.a_2 {

    public final int type;
    public final t_2 owner;

    public ViewModelExtrasProvider(t_2 owner, int i) {
        super(0);
        this.type = i;
        this.owner = owner;
    }

    /**
     * Every type returns the same owner extras, so the type value never changes the result.
     */
    public final f1.b_2 getExtras() {
        switch (this.type) {
            case 0:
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
