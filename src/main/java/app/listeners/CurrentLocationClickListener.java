/*
 * Each instance is bound to one owner and one action, both fixed at construction, so onClick keeps
 * no state of its own and reads currentAddress from the owner only when the click happens.
 */
package app.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.CurrentLocationKotlin;
import com.mapbox.maps.plugin.compass.CompassViewImpl;

public final class CurrentLocationClickListener implements View.OnClickListener {
	public final KeyEvent.Callback owner;

	public final int action;

	/**
	 * action 0 and 2 copy currentAddress, 1 and 3 share it, and anything else forwards to
	 * CompassViewImpl. The owner must match the type that branch casts to.
	 */
	public CurrentLocationClickListener(KeyEvent.Callback owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
			{
				CurrentLocationKotlin currentLocationKotlin = (CurrentLocationKotlin)this.owner;
				// The address is read at click time, so the latest currentAddress is copied; the
				// clipboard and the toast both use the application context.
				AppUtils.copyToClipboard(currentLocationKotlin.getApplicationContext(), currentLocationKotlin.currentAddress);
				Toast.makeText(currentLocationKotlin.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
				return;
			}
			case 1:
			{
				CurrentLocationKotlin currentLocationKotlin = (CurrentLocationKotlin)this.owner;
				try {
					// The intent is started directly, without a chooser; any exception, such as
					// ActivityNotFoundException when no app accepts text/plain sends, is caught
					// and ignored, so the click then shows nothing.
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_TEXT, currentLocationKotlin.currentAddress);
					intent.setType("text/plain");
					currentLocationKotlin.startActivity(intent);
				} catch (Exception ignored) {
				}
				return;
			}
			case 2:
			{
				// Same steps as case 0.
				CurrentLocationKotlin currentLocationKotlin = (CurrentLocationKotlin)this.owner;
				AppUtils.copyToClipboard(currentLocationKotlin.getApplicationContext(), currentLocationKotlin.currentAddress);
				Toast.makeText(currentLocationKotlin.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
				return;
			}
			case 3:
			{
				// Same steps as case 1.
				CurrentLocationKotlin currentLocationKotlin = (CurrentLocationKotlin)this.owner;
				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_TEXT, currentLocationKotlin.currentAddress);
					intent.setType("text/plain");
					currentLocationKotlin.startActivity(intent);
				} catch (Exception ignored) {
				}
				return;
			}
			default:
				// Any action outside 0 to 3 ends here, and the clicked view is passed on to
				// CompassViewImpl.a along with the owner.
				CompassViewImpl.a((CompassViewImpl)this.owner, view);
				return;
		}
	}
}
