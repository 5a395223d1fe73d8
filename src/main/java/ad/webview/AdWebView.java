/*
 * Sets up a transparent, JavaScript-enabled WebView for ad content with scrolling switched off,
 * then for each ad clears the page and applies optional WebSettings read from the ad's JSON.
 * buildHtml prepares markup through AdUtils.processHtml and fills in the source. forwardToTemplate
 * loads a URL and runs a fallback only if loading throws. Each constructor call stores the new
 * instance in the static sharedWebView, and PostbackRunnable runs its script through that
 * reference.
 */
package ad.webview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

import ad.loader.Logger;
import ad.loader.SdkContext;
import ads.reporting.Ad;
import app.common.AdUtils;
import app.common.JsonUtils;
import app.common.StringUtils;
import stats.StatsManagerHelper;

public final class AdWebView
    extends BaseWebView
{

    public static AdWebView instance;
    /**
     * Set to each new instance in the constructor; PostbackRunnable evaluates script on whichever
     * view this holds when it runs.
     */
    public static WebView sharedWebView;
    public StatsManagerHelper statsManagerHelper;
    public Ad currentAd;
    /**
     * Becomes true in destroy before the superclass teardown runs.
     */
    public boolean destroyed;
    /**
     * Read by buildHtml and passed to AdUtils.processHtml, so set it through
     * setIsShownOutOfContext before building HTML for the value to apply.
     */
    public boolean isShownOutOfContext;
    public final SdkContext adConfig;
    public final Logger logger;
    public final boolean isInlineMode;

    public AdWebView(AdWebViewClient client, SdkContext sdk, Context context, boolean isInlineMode)
    {
        super(context);
        destroyed = false;
        adConfig = sdk;
        sharedWebView = this;
        logger = sdk.logger;
        this.isInlineMode = isInlineMode;
        // A transparent background lets the host layout show through until the ad content paints.
        setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = getSettings();
        // With multiple windows off, links that target a new window load in this same view.
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptEnabled(true);
        setWebViewClient(client);
        setWebChromeClient(new ChromeClient(sdk));
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The render-process client API exists only from API 29 (Q), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            setWebViewRenderProcessClient((new RenderProcessClient(sdk)).client);
        }
        // Touches request focus so inputs in the ad can take the keyboard; the listener returns
        // false, so the WebView still handles the touch itself.
        setOnTouchListener(new FocusOnTouchListener());
        // Long presses are consumed, so the WebView's default long-press handling never runs.
        setOnLongClickListener(new LongClickHandler());
    }

    /**
     * Loads about:blank first to clear the previous ad's page, then applies this ad's options.
     * Every key is optional: a missing or unrecognised value leaves that WebSettings property
     * unchanged, so a value set for an earlier ad stays on this view.
     */
    public final void applyAdSettings(Ad ad)
    {
        loadUrl("about:blank");
        // Playback requires a user gesture unless the ad explicitly says otherwise.
        getSettings().setMediaPlaybackRequiresUserGesture(ad.getBooleanFromAdObject("playback_requires_user_action", Boolean.TRUE));
        // This only switches debugging on; a false or missing flag never turns it off. The setting
        // is static and affects every WebView in the process.
        if (ad.getBooleanFromAdObject("web_contents_debugging_enabled", Boolean.FALSE))
        {
            setWebContentsDebuggingEnabled(true);
        }
        // Stays null when the ad has no web_view_settings object, and then the whole block below
        // is skipped.
        WebViewSettings webViewSettings = null;
        JSONObject jsonobject = ad.getJsonObjectFromAdObject("web_view_settings", null);
        if (jsonobject != null)
        {
            webViewSettings = new WebViewSettings(jsonobject, ad.sdk);
        }
        // Optional WebView settings supplied with the ad
        if (webViewSettings != null)
        {
            WebSettings settings = getSettings();
            String pluginState = JsonUtils.getString(webViewSettings.jsonObject, "plugin_state", null, webViewSettings.sdk);
            WebSettings.PluginState state = null;
            // Matching ignores case, so "ON" maps to PluginState.ON. A value such as "enabled"
            // matches none of the three and leaves the plugin state alone.
            if (StringUtils.isValidString(pluginState))
            {
                if ("on".equalsIgnoreCase(pluginState))
                {
                    state = WebSettings.PluginState.ON;
                } else
                if ("on_demand".equalsIgnoreCase(pluginState))
                {
                    state = WebSettings.PluginState.ON_DEMAND;
                } else
                if ("off".equalsIgnoreCase(pluginState))
                {
                    state = WebSettings.PluginState.OFF;
                }
            }
            if (state != null)
            {
                settings.setPluginState(state);
            }
            // Each boolean is read with a null default, so an absent key yields null and skips its
            // setter instead of forcing false.
            Boolean value = JsonUtils.getBoolean(webViewSettings.jsonObject, "allow_file_access", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setAllowFileAccess(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "load_with_overview_mode", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setLoadWithOverviewMode(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "use_wide_view_port", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setUseWideViewPort(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "allow_content_access", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setAllowContentAccess(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "use_built_in_zoom_controls", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setBuiltInZoomControls(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "display_zoom_controls", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setDisplayZoomControls(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "save_form_data", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setSaveFormData(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "geolocation_enabled", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setGeolocationEnabled(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "need_initial_focus", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setNeedInitialFocus(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "allow_file_access_from_file_urls", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setAllowFileAccessFromFileURLs(value.booleanValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "allow_universal_access_from_file_urls", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setAllowUniversalAccessFromFileURLs(value.booleanValue());
            }
            // Mapped like plugin state: "Never_Allow" becomes MIXED_CONTENT_NEVER_ALLOW, and
            // unknown strings change nothing.
            Integer mixedContentMode = null;
            String mode = JsonUtils.getString(webViewSettings.jsonObject, "mixed_content_mode", null, webViewSettings.sdk);
            if (StringUtils.isValidString(mode))
            {
                if ("always_allow".equalsIgnoreCase(mode))
                {
                    mixedContentMode = Integer.valueOf(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                } else
                if ("never_allow".equalsIgnoreCase(mode))
                {
                    mixedContentMode = Integer.valueOf(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                } else
                if ("compatibility_mode".equalsIgnoreCase(mode))
                {
                    mixedContentMode = Integer.valueOf(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }
            if (mixedContentMode != null)
            {
                settings.setMixedContentMode(mixedContentMode.intValue());
            }
            value = JsonUtils.getBoolean(webViewSettings.jsonObject, "offscreen_pre_raster", null, webViewSettings.sdk);
            if (value != null)
            {
                settings.setOffscreenPreRaster(value.booleanValue());
            }
        }
    }

    /**
     * Returns null, not an empty page, when html is missing or invalid. Otherwise every {SOURCE}
     * in the processed HTML is replaced with source. For example, "<p>{SOURCE}</p>" with source
     * "x" gives "<p>x</p>" if processHtml keeps the placeholder. A null source makes
     * String.replace throw NullPointerException.
     */
    public final String buildHtml(String html, String source)
    {
        String result = null;
        if (StringUtils.isValidString(html))
        {
            result = AdUtils.processHtml(html, isShownOutOfContext);
            result = result.replace("{SOURCE}", source);
        }
        return result;
    }

    /**
     * The early return skips the fallback after a successful loadUrl, so the runnable runs only
     * when loadUrl throws. A null runnable means there is no fallback.
     */
    public final void forwardToTemplate(String url, Runnable runnable)
    {
        try
        {
            logger.d("AdWebView", "Forwarding \"" + url + "\" to ad template");
            loadUrl(url);
            return;
        }
        catch (Throwable throwable)
        {
            logger.e("AdWebView", "Unable to forward to template", throwable);
        }
        if (runnable != null)
        {
            runnable.run();
        }
    }

    /**
     * Left empty, like onScrollChanged and scrollTo below, so neither scroll animation nor
     * programmatic scrolling moves the ad content.
     */
    @Override
    public final void computeScroll()
    {
    }

    /**
     * The flag is set before the superclass call, so it already reads true while WebView teardown
     * runs.
     */
    @Override
    public final void destroy()
    {
        destroyed = true;
        super.destroy();
    }

    public Ad getCurrentAd()
    {
        return currentAd;
    }

    public StatsManagerHelper getStatsManagerHelper()
    {
        return statsManagerHelper;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt)
    {
    }

    @Override
    public final void scrollTo(int x, int y)
    {
    }

    public void setIsShownOutOfContext(boolean isShownOutOfContext)
    {
        this.isShownOutOfContext = isShownOutOfContext;
    }

    public void setStatsManagerHelper(StatsManagerHelper statsManagerHelper)
    {
        this.statsManagerHelper = statsManagerHelper;
    }

    /**
     * Inner class so it can log through the enclosing view's logger; returning true marks the long
     * click as consumed.
     */
    private class LongClickHandler
        implements android.view.View.OnLongClickListener
    {

        @Override
        public final boolean onLongClick(View view)
        {
            logger.d("AdWebView", "Received a LongClick event.");
            return true;
        }
    }

}
