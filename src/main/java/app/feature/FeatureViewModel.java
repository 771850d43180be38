package app.feature;

import androidx.lifecycle.ViewModel;

import eventbus.EventChannel;
import uf.l0_2;
import uf.p0_2;
import uf.q0_2;

import xe.p_2;

public final class FeatureViewModel extends ViewModel {

    public final p0_2 uiState;

    public final l0_2 uiStateFlow;

    public final EventChannel events;

    /**
     * uiStateFlow is built over the same uiState object; events go through a separate channel.
     */
    public FeatureViewModel() {
        EventChannel channel = new EventChannel();
        this.events = channel;
        p0_2 state = q0_2.a(p_2.a);
        this.uiState = state;
        this.uiStateFlow = new l0_2(state);
    }

}
