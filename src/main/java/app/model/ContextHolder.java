/*
 * Plain mutable holder that pairs an AdmobManager with a Context, an enabled flag and a label.
 */
package app.model;

import android.content.Context;

import app.ads.AdmobManager;

public final class ContextHolder {
  public AdmobManager settings;

  public Context context;

  public boolean enabled;

  public String label;
}
