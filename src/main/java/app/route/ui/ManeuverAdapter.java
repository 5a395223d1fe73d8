/*
 * Fills a list with one row per route maneuver. getView inflates a row the first time and keeps a
 * ViewHolder in the view's tag for reuse. It then picks an icon by comparing the maneuver's action
 * against a fixed chain, and writes the action name and a formatted length. The row count follows
 * the size of the maneuver list passed in, which the adapter keeps by reference; getItem and
 * getItemId return null and 0 for every position.
 */
package app.route.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.here.sdk.routing.Maneuver;
import com.here.sdk.routing.ManeuverAction;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows one row per maneuver with an icon, the action name and its length. Ten turn actions have
 * their own icon; any other action (depart, arrive, ...) shows the plain one.
 */
public final class ManeuverAdapter extends BaseAdapter {
    /**
     * Held as given, not copied; getCount and getView index into it directly, so it must not be
     * null.
     */
    public List<Maneuver> maneuvers;
    /**
     * Created from the constructor's context and used for every row inflation.
     */
    public LayoutInflater inflater;

    public ManeuverAdapter(Context context, List<Maneuver> maneuvers) {
        inflater = LayoutInflater.from(context);
        this.maneuvers = maneuvers;
    }

    @Override
    public final int getCount() {
        // The row count is the current list size, read on every call.
        return maneuvers.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        // A new formatter is made on each call, and "0.00" always prints two decimals: for
        // example, 2500 m gives 2500 / 1000.0 = 2.5, printed "2.50", with the default locale's
        // decimal separator.
        DecimalFormat df2 = new DecimalFormat("0.00");

        ViewHolder holder;
        try {
            if (view == null) {
                // Inflated with no parent, so the row is not attached here; the list attaches the
                // returned view.
                view = inflater.inflate(R.layout.direction_list_item, null);

                holder = new ViewHolder();
                // The holder is stored as the tag so a recycled row can hand it back without
                // creating a new one.
                view.setTag(holder);
            } else {
                // Assumes every recycled view was made by this method and carries a ViewHolder
                // tag.
                holder = (ViewHolder) view.getTag();
            }

            // The child views are looked up again on each call, even for recycled rows, so the
            // holder always refers to the current row's children.
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.addressText = (TextView) view.findViewById(R.id.address);
            holder.icon = (ImageView) view.findViewById(R.id.plc_icon);

            // The action is compared branch by branch. Each branch sets the icon, uses the
            // action's enum text as the title and formats the length by the same 1000-metre
            // threshold.
            if (maneuvers.get(position).getAction() == ManeuverAction.LEFT_TURN) {
                holder.icon.setImageResource(R.drawable.keep_left);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                // Up to and including 1000 metres the length is shown in metres, e.g. "1000m";
                // above that in km with two decimals, e.g. "1.99Km".
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.CONTINUE_ON) {
                // Continuing straight shares the plain icon used by the final fallback branch.
                holder.icon.setImageResource(R.drawable.middle);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.RIGHT_TURN) {
                holder.icon.setImageResource(R.drawable.keep_right);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.SLIGHT_RIGHT_TURN) {
                holder.icon.setImageResource(R.drawable.light_right);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.RIGHT_RAMP) {
                // Ramp actions get their own icons, separate from the slight and sharp turns.
                holder.icon.setImageResource(R.drawable.quite_right);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.SHARP_RIGHT_TURN) {
                holder.icon.setImageResource(R.drawable.heavy_right);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.SLIGHT_LEFT_TURN) {
                holder.icon.setImageResource(R.drawable.light_left);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.LEFT_RAMP) {
                holder.icon.setImageResource(R.drawable.quite_left);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.SHARP_LEFT_TURN) {
                holder.icon.setImageResource(R.drawable.heavy_left);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else if (maneuvers.get(position).getAction() == ManeuverAction.RIGHT_U_TURN) {
                // Only RIGHT_U_TURN gets this icon; any action not matched so far falls to the
                // final branch.
                holder.icon.setImageResource(R.drawable.uturn);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                if (maneuvers.get(position).getLengthInMeters() <= 1000) {
                    holder.addressText.setText(maneuvers.get(position).getLengthInMeters() + "m");
                } else {
                    holder.addressText.setText(df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
                }
            } else {
                // Depart, arrive and any other action: the plain icon, the same texts.
                holder.icon.setImageResource(R.drawable.middle);
                holder.nameText.setText(maneuvers.get(position).getAction().toString());
                // Same threshold and formats as the branches above, written as one conditional
                // expression.
                holder.addressText.setText(maneuvers.get(position).getLengthInMeters() <= 1000 ? maneuvers.get(position).getLengthInMeters() + "m" : df2.format(maneuvers.get(position).getLengthInMeters() / 1000.0) + "Km");
            }
        } catch (Exception e) {
        }
        // Any exception inside the block above is caught and the view is returned regardless. If
        // the exception came after inflation, the row keeps whatever icon and texts were set
        // before it, which on a recycled view may be those of an earlier position.
        return view;
    }


    /**
     * Inner holder, one per inflated row and kept as that row's tag; its three fields are
     * reassigned on every getView call.
     */
    public final class ViewHolder {
        public TextView nameText;
        public TextView addressText;
        public ImageView icon;


    }

}
