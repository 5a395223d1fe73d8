/*
 * Shares a fixed piece of text through a system chooser when a dialog button is pressed; the
 * dialog and button arguments are ignored.
 */
package ad.loader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class ShareClickListener implements DialogInterface.OnClickListener {
   public final String text;
   public final Context context;

   public ShareClickListener(String text, Activity activity) {
      this.text = text;
      this.context = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_TEXT, this.text);
      intent.setType("text/plain");
      // Wrapping in a chooser makes the user pick a target app each time instead of using a
      // default.
      this.context.startActivity(Intent.createChooser(intent, "Share Ad Info"));
   }
}
