package app.feature;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FeatureViewModel extends ViewModel {

    public final MutableStateFlow uiState;

    public final StateFlow uiStateFlow;

    public final MutableStateFlow events;

    /**
     * uiStateFlow is a read-only view of uiState; events is another name for uiState, so a list
     * written to either reaches the page's collector.
     */
    public FeatureViewModel() {
        MutableStateFlow state = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.events = state;
        this.uiState = state;
        this.uiStateFlow = FlowKt.asStateFlow(state);
    }

}
