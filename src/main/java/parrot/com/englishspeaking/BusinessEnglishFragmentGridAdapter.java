/*
 * Turns the strings of one shared list into grid cells, each with a name and an icon. The adapter
 * keeps the list by reference, so callers change the grid by editing that list and then calling
 * notifyDataSetChanged. The icon is not stored with the data. getView picks it from static
 * navigation fields in MainActivity: levelBusiness or levelEvery, plus the cell position on level
 * 1 or the saved folder index positionLevel2 on level 2. An empty list still yields one cell,
 * which is drawn invisible.
 */
package parrot.com.englishspeaking;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class BusinessEnglishFragmentGridAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * The caller's own list, not a copy, so edits made through MainActivity.listToShow appear here
     * once the grid is notified.
     */
    private List<String> data;
    /**
     * Static, so each new adapter replaces the inflater stored by earlier ones.
     */
    private static LayoutInflater inflater = null;
    public Resources res;

    int i = 0;

    /**
     * The activity is used only to get the layout inflater, and the resources supply the icon
     * drawables.
     */
    BusinessEnglishFragmentGridAdapter(Activity a, List<String> d, Resources resLocal) {
        activity = a;
        data = d;
        res = resLocal;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty list reports one item so the grid still lays out a cell, which getView then
        // hides. For example, size 0 gives count 1, and getView(0) takes the invisible branch
        // without calling data.get, so nothing is read past the end.
        if (data.size() <= 0)
            return 1;
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the string, so callers get an index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the views found in one inflated cell and is stored as that cell's tag, so a recycled
     * cell skips the findViewById lookups.
     */
    private static class ViewHolder {
        TextView name;
        RelativeLayout rlMain;
        ImageView imageEdit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        ViewHolder holder;

        // convertView is null only for a cell the grid has not built yet; a recycled cell brings
        // back the holder set when it was first inflated.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.businnes_english_list, null);
            holder = new ViewHolder();
            holder.name = vi.findViewById(R.id.Name);
            holder.rlMain = vi.findViewById(R.id.rlMain);
            holder.imageEdit = vi.findViewById(R.id.imageEdit);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        if (data.size() <= 0) {
            // INVISIBLE hides the placeholder's content but keeps its space in the grid.
            holder.rlMain.setVisibility(View.INVISIBLE);
        } else {
            holder.rlMain.setVisibility(View.VISIBLE);
            // Safe to index here because, for a non-empty list, getCount equals data.size(), so
            // position stays below it.
            holder.name.setText(data.get(position));
            // The first true condition wins, so the order of the branches matters: the levelEvery
            // branches run only when no levelBusiness branch matched. On business level 1, each of
            // positions 0 to 9 gets its own icon.
            if (MainActivity.levelBusiness == 1 && position == 0) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_letters));

            } else if (MainActivity.levelBusiness == 1 && position == 1) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_visitors));

            } else if (MainActivity.levelBusiness == 1 && position == 2) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_visitors));

            } else if (MainActivity.levelBusiness == 1 && position == 3) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_email));

            } else if (MainActivity.levelBusiness == 1 && position == 4) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_intercultural_communication));

            } else if (MainActivity.levelBusiness == 1 && position == 5) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_meetings));

            } else if (MainActivity.levelBusiness == 1 && position == 6) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_negotiation));

            } else if (MainActivity.levelBusiness == 1 && position == 7) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_presentations));

            } else if (MainActivity.levelBusiness == 1 && position == 8) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_small_talk));

            } else if (MainActivity.levelBusiness == 1 && position == 9) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_telephoning));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 0) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_letters));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 1) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_visitors));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 2) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_visitors));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 3) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_email));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 4) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_intercultural_communication));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 5) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_meetings));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 6) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_negotiation));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 7) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_presentations));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 8) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_small_talk));

            } else if (MainActivity.levelBusiness == 2 && MainActivity.positionLevel2 == 9) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_telephoning));

            } else if (MainActivity.levelEvery == 1 && position == 0) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_airport));

            } else if (MainActivity.levelEvery == 1 && position == 1) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_bank));

            } else if (MainActivity.levelEvery == 1 && position == 2) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_bad_news));

            } else if (MainActivity.levelEvery == 1 && position == 3) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_car_rental));

            } else if (MainActivity.levelEvery == 1 && position == 4) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_car_rental));

            } else if (MainActivity.levelEvery == 1 && position == 5) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_disagreeing));

            } else if (MainActivity.levelEvery == 1 && position == 6) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_regret));

            } else if (MainActivity.levelEvery == 1 && position == 7) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_hairdresser));

            } else if (MainActivity.levelEvery == 1 && position == 8) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_offerhelp));

            } else if (MainActivity.levelEvery == 1 && position == 9) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_interrupting));

            } else if (MainActivity.levelEvery == 1 && position == 10) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_introducing));

            } else if (MainActivity.levelEvery == 1 && position == 11) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_options));

            } else if (MainActivity.levelEvery == 1 && position == 12) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_suggestions));

            } else if (MainActivity.levelEvery == 1 && position == 13) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_telephoning));

            } else if (MainActivity.levelEvery == 1 && position == 14) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_train_station));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 0) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_airport));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 1) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_bank));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 2) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_bad_news));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 3) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_car_rental));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 4) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_car_rental));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 5) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_disagreeing));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 6) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_regret));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 7) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_hairdresser));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 8) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_offerhelp));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 9) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_interrupting));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 10) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_introducing));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 11) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_options));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 12) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_suggestions));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 13) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_telephoning));

            } else if (MainActivity.levelEvery == 2 && MainActivity.positionLevel2 == 14) {
                holder.imageEdit.setImageDrawable(res.getDrawable(R.drawable.ic_train_station));

            }

        }
        // If no branch matched, the icon view keeps whatever drawable it already had: the layout's
        // for a newly inflated cell, or the last one set for a recycled cell.
        return vi;
    }
}
