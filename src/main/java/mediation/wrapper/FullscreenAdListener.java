/*
 * Combines the ad, ad-view and rewarded MAX listener callbacks into one type that adds no methods.
 */
package mediation.wrapper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxRewardedAdListener;

public interface FullscreenAdListener extends MaxAdListener, MaxAdViewAdListener, MaxRewardedAdListener {}
