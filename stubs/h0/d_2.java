package h0;

/**
 * Stand-in for an unidentified library's internal value (R8 renamed it): DispatchLambda kind 3
 * hands it to a w2.h_2.
 */
public class d_2 {
}
