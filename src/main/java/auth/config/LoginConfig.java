/*
 * Mutable holder for login settings, such as the token, request code, browser and WebView
 * switches, redirect URI, scopes, application and token endpoints.
 */
package auth.config;

import android.app.Application;

import java.util.ArrayList;

public final class LoginConfig {
    public String token;
    public int requestCode;
    public boolean loginWithBrowser;
    public boolean useWebView;
    public boolean debug;
    public String redirectUri;
    public ArrayList scopes;
    public Application application;
    public TokenEndpoints endpoints;
}
