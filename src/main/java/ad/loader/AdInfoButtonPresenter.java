/*
 * Decides whether an ad info button should appear for a showing ad and, if so, adds a round button
 * to the current activity's content frame one second later. A forced setting decides first;
 * otherwise the settings flag and AdUtils.isEnabled must both hold. On the UI thread the button
 * gets a pressed-state background and a click listener holding this presenter, then fades in. A
 * layout listener re-adds it if it is detached.
 */
package ad.loader;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.applovin.mediation.R;
import com.applovin.sdk.AppLovinSdkUtils;

import app.common.AdUtils;
import settings.Keys;
import mediation.AdIdentifier;

public final class AdInfoButtonPresenter
{

    /**
     * Last ad passed to showAdInfoButton; it is set before the delayed work runs, so the click
     * listener can reach it through this presenter.
     */
    public Object currentAd;
    public final SdkContext sdk;

    public AdInfoButtonPresenter(final SdkContext sdk)
    {
        this.sdk = sdk;
    }

    public final void showAdInfoButton(final Object ad)
    {
        boolean showAdButton = sdk.get( Keys.FORCE_AD_INFO_BUTTON ).booleanValue();

        if ( !showAdButton )
        {
            showAdButton = sdk.settings.isAdInfoButtonEnabled() && AdUtils.isEnabled( SdkContext.context );
        }

        // Past this point the button is wanted. The network check next compares only the text
        // before the first underscore, so a name like APPLOVIN_BANNER is skipped.
        if ( !showAdButton ) return;

        // Do not add the ad information button if the showing ad is from AppLovin AdNetwork
        if ( ad instanceof AdIdentifier && "APPLOVIN".equals( ( (AdIdentifier) ad ).getNetworkName().split( "_" )[0] ) ) return;

        currentAd = ad;

        // The activity is looked up when the delayed task runs, not now, so the button goes onto
        // whichever activity is current after 1000 ms; if there is none, nothing is added.
        AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                final Activity activity = sdk.activityTracker.getCurrentActivity();
                if ( activity == null ) return;

                final View rootView = activity.findViewById(android.R.id.content);
                // Only a FrameLayout content view is handled, since the layout params and gravity
                // below are FrameLayout-specific.
                if ( rootView instanceof FrameLayout )
                {
                    sdk.logger.d( "AppLovinSdk", "Creating ad info button for ad: " + ad );
                    final FrameLayout rootLayout = (FrameLayout) rootView;

                    final int size = AppLovinSdkUtils.dpToPx( activity, 40 );
                    // Example: if dpToPx returns 80 pixels for 40 dp, padding is 8, used both as
                    // the margin and as the inner padding; the image button's bottom padding is
                    // then 16.
                    final int padding = size / 10;

                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( size, size, Gravity.END | Gravity.CENTER_VERTICAL );

                    layoutParams.setMargins( padding, padding, padding, padding );

                    View view;
                    // If the drawable resource is missing, getDrawable throws NotFoundException
                    // and a text button replaces the image button, so view is set on both paths.
                    try
                    {
                        ImageButton imageButton = new ImageButton( activity );
                        imageButton.setImageDrawable( activity.getResources().getDrawable( R.drawable.applovin_ic_white_small ) );
                        imageButton.setScaleType( ImageView.ScaleType.FIT_CENTER );
                        imageButton.setPadding( padding, padding, padding, padding * 2 );
                        view = imageButton;
                    }
                    catch ( Resources.NotFoundException e )
                    {
                        // Drawable not included with the application, use fail safe button
                        Button button = new Button( activity );
                        button.setText( "\u24d8" );
                        button.setTextColor( Color.WHITE );
                        button.setAllCaps( false );
                        button.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20.0f );
                        button.setPadding( 0, 0, 0, 0 );
                        view = button;
                    }

                    view.setLayoutParams( layoutParams );

                    final GradientDrawable normal = new GradientDrawable();
                    normal.setShape( GradientDrawable.OVAL );
                    normal.setColor( Color.rgb(5, 131, 170) );

                    final GradientDrawable pressed = new GradientDrawable();
                    pressed.setShape( GradientDrawable.OVAL );
                    pressed.setColor( Color.rgb( 2, 98, 127 ) );

                    final StateListDrawable background = new StateListDrawable();
                    // Order matters: a StateListDrawable uses the first matching entry and the
                    // empty state array matches anything, so the pressed entry must come first.
                    background.addState( new int[]{android.R.attr.state_pressed}, pressed );
                    background.addState( new int[0], normal );

                    view.setBackground( background );

                    view.setOnClickListener( new AdInfoClickListener( AdInfoButtonPresenter.this, activity ) );

                    view.setElevation( AppLovinSdkUtils.dpToPx( activity, 5 ) );

                    rootLayout.addView( view );

                    final AlphaAnimation animation = new AlphaAnimation( 0, 1 );
                    animation.setDuration( 150 );

                    view.startAnimation( animation );

                    rootLayout.getViewTreeObserver().addOnGlobalLayoutListener( new AdInfoButtonLayoutListener(view, rootLayout) );
                }
            }
        }, 1000);

    }

}
