/*
 * Turns an inflated root view and its layout resource id into the matching generated binding for
 * this app's fifteen data binding layouts. A static table maps each layout resource id to an
 * internal id from 1 to 15. getDataBinder first checks that the root's tag reads "layout/<layout
 * name>_0", then switches on that internal id. Most layouts go straight to their binding class's
 * constructor. The splash, onboarding content and onboarding fullscreen bindings are built here
 * from the array that DataBindingBase.mapBindings returns, then tagged, marked dirty and asked to
 * rebind; collectDependencies names four other modules' mappers.
 */
package com.elrino.findphone;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.gms.ads.nativead.MediaView;

import java.util.ArrayList;
import java.util.List;

import databinding.ChargerDisconnectBinding;
import databinding.ClappyBinding;
import app.databinding.ConfirmDialogBinding;
import databinding.FeatureBinding;
import app.databinding.FeatureListBinding;
import app.databinding.HomeBinding;
import app.databinding.LanguageBinding;
import app.databinding.ItemLanguageBinding;
import app.databinding.NativeAdBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingPageBinding;
import app.databinding.ShimmerOnlyBinding;
import app.databinding.SplashBinding;
import app.databinding.TitleImageBinding;
import databinding.ToolComingSoonBinding;
import app.databinding.ToolSettingsBinding;

import shimmer.ShimmerLayoutBinding;

import binding.DataBinderMapper;
import binding.DataBindingBase;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and both
   * getDataBinder methods treat 0 as "not this module's layout". A new layout needs a fresh
   * positive id and a matching put in the static block.
   */
  private static final int LAYOUT_ACTIVITYCHARGERDISCONNECTCONFIGURATION = 1;

  private static final int LAYOUT_ACTIVITYCLAPPY = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN = 5;

  private static final int LAYOUT_ACTIVITYONBOARDING = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_DIALOGPERMISSION = 9;

  private static final int LAYOUT_FRAGMENTLISTFEATURE = 10;

  private static final int LAYOUT_FRAGMENTONBOARDINGCONTENT = 11;

  private static final int LAYOUT_FRAGMENTONBOARDINGFULLSCREEN = 12;

  private static final int LAYOUT_ITEMFEATURE = 13;

  private static final int LAYOUT_ITEMLANGUAGE = 14;

  private static final int LAYOUT_ITEMTOOLCOMINGSOON = 15;

  /**
   * Keyed by app layout resource id and valued by the internal ids above; the initial capacity of
   * 15 equals the number of puts in the static block, and any layout absent from it falls through
   * to the null return in both getDataBinder methods.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs one layout resource with its internal id; a mapped id that has no switch case
    // passes the tag-null check and then returns null, so a new entry also needs a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.activity_charger_disconnect_configuration, LAYOUT_ACTIVITYCHARGERDISCONNECTCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.activity_clappy, LAYOUT_ACTIVITYCLAPPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.activity_language_first_open, LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.fragment_list_feature, LAYOUT_FRAGMENTLISTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.fragment_onboarding_content, LAYOUT_FRAGMENTONBOARDINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.fragment_onboarding_fullscreen, LAYOUT_FRAGMENTONBOARDINGFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.item_feature, LAYOUT_ITEMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.findmyphone.claptohand.phonefinder.phonelocation.R.layout.item_tool_coming_soon, LAYOUT_ITEMTOOLCOMINGSOON);
  }

  /**
   * Builds a new list on each call holding the base adapters mapper followed by three library
   * module mappers; the initial capacity of 4 equals the number of adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ads.control.DataBinderMapperImpl());
    result.add(new com.elrino.common.DataBinderMapperImpl());
    result.add(new com.rate.control.DataBinderMapperImpl());
    return result;
  }

  /**
   * A known layout must have a tagged root whose tag equals the expected "layout/<name>_0" string,
   * otherwise IllegalArgumentException reports the received tag; an unknown layout returns null
   * without touching the tag.
   */
  @Override
  public final DataBindingBase getDataBinder(View view, int layoutId) {
    // For example, R.layout.activity_home maps to 3 and selects the activity_home case, while an
    // unmapped layout id comes back as 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged root throws RuntimeException for every mapped layout before any case is
      // chosen, so the tag comparison inside each case never sees null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHARGERDISCONNECTCONFIGURATION: {
          if ("layout/activity_charger_disconnect_configuration_0".equals(tag)) {
            return new ChargerDisconnectBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_charger_disconnect_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAPPY: {
          if ("layout/activity_clappy_0".equals(tag)) {
            return new ClappyBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_clappy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names here: activity_information yields
        // TitleImageBinding, and likewise activity_settings yields ToolSettingsBinding and
        // dialog_permission yields ConfirmDialogBinding.
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new TitleImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN: {
          if ("layout/activity_language_first_open_0".equals(tag)) {
            return new LanguageBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_language_first_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new OnboardingBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ToolSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if (!"layout/activity_splash_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          // The array has 6 slots filled according to SplashBinding.viewIdMap; slot 0 is the root
          // ConstraintLayout, slot 1 the banner FrameLayout and slot 3 the ImageView, and a slot
          // holding another view type throws ClassCastException at its cast.
          Object[] bindings = DataBindingBase.mapBindings(view, 6, SplashBinding.viewIdMap);
          FrameLayout frameLayout = (FrameLayout) bindings[1];
          ImageView imageView = (ImageView) bindings[3];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          SplashBinding splashBinding = new SplashBinding(view, frameLayout, imageView, constraintLayout);
          // Dirty flags are -1 while the views are wired. They are set to 1 under the binding's
          // lock just before requestRebind is called.
          splashBinding.dirtyFlags = -1L;
          // Only the banner container and the root have their tags cleared, after the binding
          // holds them and before the root is tagged with the binding itself.
          splashBinding.flBannerAds.setTag(null);
          splashBinding.rootLayout.setTag(null);
          // The root is tagged with its binding under R.id.dataBinding before the dirty flags are
          // set and the rebind is requested.
          view.setTag(R.id.dataBinding, splashBinding);
          synchronized (splashBinding) {
            splashBinding.dirtyFlags = 1L;
          }
          splashBinding.requestRebind();
          return splashBinding;
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new ConfirmDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTFEATURE: {
          if ("layout/fragment_list_feature_0".equals(tag)) {
            return new FeatureListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGCONTENT: {
          if (!"layout/fragment_onboarding_content_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_onboarding_content is invalid. Received: " + tag);
          }
          // The 8 slots follow OnboardingPageBinding.viewIdMap: slot 0 is the root, slot 1 the
          // native ad frame, slot 2 an included ad layout, slot 3 the image, and slots 4, 6 and 7
          // text views.
          Object[] bindings = DataBindingBase.mapBindings(view, 8, OnboardingPageBinding.viewIdMap);
          TextView textView7 = (TextView) bindings[7];
          TextView textView6 = (TextView) bindings[6];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
          FrameLayout frameLayout = (FrameLayout) bindings[1];
          Object includedView = bindings[2];
          // The included ad layout is optional; when its slot is null the page binding receives a
          // null ad binding instead of failing.
          NativeAdBinding nativeAdBinding = includedView != null ? NativeAdBinding.bindNativeAd((View) includedView) : null;
          AppCompatImageView imageView = (AppCompatImageView) bindings[3];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          // Arguments follow the constructor order rather than slot order: slots 7, 6, 0 and 1,
          // then the ad binding, slot 3 and slot 4.
          OnboardingPageBinding pageBinding = new OnboardingPageBinding(view, textView7, textView6, constraintLayout, frameLayout, nativeAdBinding, imageView, textView4);
          pageBinding.dirtyFlags = -1L;
          pageBinding.constraintLayout.setTag(null);
          pageBinding.flNativeAds.setTag(null);
          view.setTag(R.id.dataBinding, pageBinding);
          synchronized (pageBinding) {
            pageBinding.dirtyFlags = 1L;
          }
          pageBinding.requestRebind();
          return pageBinding;
        }
        case  LAYOUT_FRAGMENTONBOARDINGFULLSCREEN: {
          if (!"layout/fragment_onboarding_fullscreen_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_onboarding_fullscreen is invalid. Received: " + tag);
          }
          // Two slots: slot 0 is the root FrameLayout and slot 1 the optional included ad layout.
          Object[] bindings = DataBindingBase.mapBindings(view, 2, ShimmerOnlyBinding.viewIdMap);
          FrameLayout frameLayout = (FrameLayout) bindings[0];
          Object includedView = bindings[1];
          ShimmerLayoutBinding adBinding;
          // The labeled block assigns adBinding exactly once: break bindAd leaves with a built
          // binding, a null include falls through to the null assignment, and an include lacking
          // any required child throws.
          bindAd: {
            if (includedView != null) {
              View adRoot = (View) includedView;
              // tracks the id of the first required view that is missing
              int missingId = R.id.ad_body;
              TextView adBody = (TextView) adRoot.findViewById(R.id.ad_body);
              if (adBody != null) {
                missingId = R.id.ad_call_to_action;
                AppCompatButton adCallToAction = (AppCompatButton) adRoot.findViewById(R.id.ad_call_to_action);
                if (adCallToAction != null) {
                  missingId = R.id.ad_headline;
                  TextView adHeadline = (TextView) adRoot.findViewById(R.id.ad_headline);
                  if (adHeadline != null) {
                    missingId = R.id.ad_media;
                    MediaView adMedia = (MediaView) adRoot.findViewById(R.id.ad_media);
                    if (adMedia != null) {
                      // The included root is cast to ShimmerFrameLayout and passed twice, once as
                      // the binding's root and once as its shimmer layout.
                      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) adRoot;
                      adBinding = new ShimmerLayoutBinding(shimmerLayout, adBody, adCallToAction, adHeadline, adMedia, shimmerLayout);
                      break bindAd;
                    }
                  }
                }
              }
              // The required children are checked in the order body, call to action, headline,
              // media, and the first one missing is reported; for example, with body and call to
              // action found but no headline, missingId is R.id.ad_headline and the message
              // carries its resource name.
              throw new NullPointerException("Missing required view with ID: ".concat(adRoot.getResources().getResourceName(missingId)));
            }
            adBinding = null;
          }
          ShimmerOnlyBinding fullscreenBinding = new ShimmerOnlyBinding(view, frameLayout, adBinding);
          fullscreenBinding.dirtyFlags = -1L;
          // Only the container's tag is cleared here; the included ad views keep theirs.
          fullscreenBinding.container.setTag(null);
          view.setTag(R.id.dataBinding, fullscreenBinding);
          synchronized (fullscreenBinding) {
            fullscreenBinding.dirtyFlags = 1L;
          }
          fullscreenBinding.requestRebind();
          return fullscreenBinding;
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            return new FeatureBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLCOMINGSOON: {
          if ("layout/item_tool_coming_soon_0".equals(tag)) {
            return new ToolComingSoonBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_tool_coming_soon is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout id absent from the lookup or for a mapped id with no matching case.
    return null;
  }

  /**
   * Handles layouts that inflate to several roots by reading the first root's tag: an empty array
   * returns null before the lookup, a mapped layout with an untagged first root throws
   * RuntimeException, and every other path returns null because no case builds a binding here.
   */
  @Override
  public final DataBindingBase getDataBinder(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
