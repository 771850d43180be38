package q1;

/**
 * Stand-in for an unidentified library's internal writer (R8 renamed it) that reports its results
 * to the callback b.
 */
public class a_2 {
    public final d_2 b;

    public a_2(d_2 callback) {
        this.b = callback;
    }
}
