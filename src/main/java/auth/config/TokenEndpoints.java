/*
 * Pairs a token endpoint path with the grant type sent to it. The path can be set directly, chosen
 * by a mode number, or left unset.
 */
package auth.config;

public final class TokenEndpoints {
    public String endpoint;
    public String grantType;

    public TokenEndpoints(String endpoint, String grantType) {
        this.endpoint = endpoint;
        this.grantType = grantType;
    }

    // Mode 1 selects the refresh endpoint, any other value the extend endpoint
    public TokenEndpoints(int mode) {
        if (mode != 1) {
            this.endpoint = "oauth/access_token";
            this.grantType = "fb_extend_sso_token";
            return;
        }
        this.endpoint = "refresh_access_token";
        this.grantType = "ig_refresh_token";
    }

    /**
     * Leaves both `endpoint` and `grantType` null.
     */
    public TokenEndpoints() {
    }
}
