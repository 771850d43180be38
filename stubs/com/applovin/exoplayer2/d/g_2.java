package com.applovin.exoplayer2.d;

/**
 * Stand-in for an AppLovin SDK internal (R8 renamed it): a listener of its bundled player's DRM
 * sessions, told the state of a session in a player window.
 */
public interface g_2 {
    void a(int windowIndex, int state);

    /** Dispatches session events of one player window to a listener. */
    final class a_2 {
        public final int windowIndex;

        public a_2(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        public static void b(a_2 dispatcher, g_2 listener, int state) {
            listener.a(dispatcher.windowIndex, state);
        }
    }
}
