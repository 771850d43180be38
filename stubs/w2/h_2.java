package w2;

/**
 * Stand-in for an unidentified library's internal receiver (R8 renamed it): DispatchLambda kind 3
 * passes it an h0.d_2 through h.
 */
public interface h_2 {
    void h(h0.d_2 value);
}
