package ad.webview;

import android.content.Context;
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
    public static WebView sharedWebView;
    public StatsManagerHelper statsManagerHelper;
    public Ad currentAd;
    public boolean destroyed;
    public boolean isShownOutOfContext;
    public final SdkContext adConfig;
    public final Logger logger;
    public final boolean isInlineMode;

    public AdWebView(AdWebViewClient adwebviewclient, SdkContext sdkcontext, Context context, boolean flag)
    {
        super(context);
        destroyed = false;
        adConfig = sdkcontext;
        sharedWebView = this;
        logger = sdkcontext.logger;
        isInlineMode = flag;
        setBackgroundColor(0);
        WebSettings settings = getSettings();
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptEnabled(true);
        setWebViewClient(adwebviewclient);
        setWebChromeClient(new ChromeClient(sdkcontext));
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollBarStyle(0x2000000);
        boolean flag1;
        if (Build.VERSION.SDK_INT >= 29)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        if (flag1)
        {
            setWebViewRenderProcessClient((new RenderProcessClient(sdkcontext)).client);
        }
        setOnTouchListener(new FocusOnTouchListener());
        setOnLongClickListener(new LongClickHandler());
    }

    public final void applyAdSettings(Ad ad)
    {
        loadUrl("about:blank");
        boolean flag;
        if (ad.getBooleanFromAdObject("playback_requires_user_action", Boolean.TRUE))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        getSettings().setMediaPlaybackRequiresUserGesture(flag);
        if (ad.getBooleanFromAdObject("web_contents_debugging_enabled", Boolean.FALSE))
        {
            setWebContentsDebuggingEnabled(true);
        }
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
            Integer mixedContentMode = null;
            String mode = JsonUtils.getString(webViewSettings.jsonObject, "mixed_content_mode", null, webViewSettings.sdk);
            if (StringUtils.isValidString(mode))
            {
                if ("always_allow".equalsIgnoreCase(mode))
                {
                    mixedContentMode = Integer.valueOf(0);
                } else
                if ("never_allow".equalsIgnoreCase(mode))
                {
                    mixedContentMode = Integer.valueOf(1);
                } else
                if ("compatibility_mode".equalsIgnoreCase(mode))
                {
                    mixedContentMode = Integer.valueOf(2);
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

    public final String buildHtml(String s, String s1)
    {
        String s3 = null;
        if (StringUtils.isValidString(s))
        {
            s3 = AdUtils.processHtml(s, isShownOutOfContext);
            s3 = s3.replace("{SOURCE}", s1);
        }
        return s3;
    }

    public final void forwardToTemplate(String s, Runnable runnable)
    {
        try
        {
            logger.d("AdWebView", (new StringBuilder()).append("Forwarding \"").append(s).append("\" to ad template").toString());
            loadUrl(s);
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

    @Override
    public final void computeScroll()
    {
    }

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
    public final void onScrollChanged(int i, int j, int k, int l)
    {
    }

    @Override
    public final void scrollTo(int i, int j)
    {
    }

    public void setIsShownOutOfContext(boolean flag)
    {
        isShownOutOfContext = flag;
    }

    public void setStatsManagerHelper(StatsManagerHelper statsmanagerhelper)
    {
        statsManagerHelper = statsmanagerhelper;
    }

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
