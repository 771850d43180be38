package q1;

/**
 * Stand-in for an unidentified library's internal callback (R8 renamed it; it looks like a
 * profile installer's diagnostics callback): it receives a result code and its data.
 */
public interface d_2 {
    void e(int code, Object data);
}
