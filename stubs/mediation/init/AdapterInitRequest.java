// Stand-in for the AppLovin MAX adapter initialization request (not served): creates each adapter the
// SDK's required-adapters setting names and runs its AdapterInitTask.
package mediation.init;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.mediation.adapter.MaxAdapter;

import org.json.JSONObject;

import ad.loader.SdkContext;
import mediation.ad.AdapterSpec;
import mediation.wrapper.AdapterInitTask;
import mediation.wrapper.AdapterWrapper;
import settings.Keys;

/**
 * Builds each listed adapter by its no-argument constructor and runs its init task inline; any
 * exception is logged and the loop moves on.
 */
public final class AdapterInitRequest implements Runnable {
    private final Activity activity;
    private final SdkContext sdk;

    public AdapterInitRequest(Activity activity, SdkContext sdk) {
        this.activity = activity;
        this.sdk = sdk;
    }

    @Override
    public void run() {
        for (String className : sdk.getRequiredAdapters(Keys.REQUIRED_ADAPTERS)) {
            try {
                MaxAdapter adapter = (MaxAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
                AdapterSpec spec = new AdapterSpec(new JSONObject().put("class", className));
                MaxAdapterParametersImpl parameters = new MaxAdapterParametersImpl(new Bundle());
                new AdapterInitTask(new AdapterWrapper(spec, adapter, parameters, null, sdk), parameters, activity).run();
            } catch (Exception e) {
                sdk.logger.e("MediationAdapterInit", "Unable to create adapter " + className, e);
            }
        }
    }
}
