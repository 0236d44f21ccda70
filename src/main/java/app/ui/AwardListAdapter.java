/*
 * Binds a list of AwardTypeBean prizes to rows of the my_prize_item layout. Callers fill the
 * public prizes list and may set awardStates, and getView reads both each time a row is drawn.
 * Rows are reused through a PrizeHolder kept in the view's tag. Each row shows the name, the count
 * with its unit, a badge keyed by type, and either a loaded or a bundled icon.
 */
package app.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.AwardTypeBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class AwardListAdapter extends BaseAdapter {

    private AwardFragment context;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    /**
     * Looked up with keys of the form "award_" plus a prize type; only whether a key is present
     * matters, and the values are never read here. It stays null until a caller assigns it.
     */
    public HashMap<String, String> awardStates;

    /**
     * Backing data that getCount and getView read directly; it starts empty and is changed in
     * place by callers.
     */
    public ArrayList<AwardTypeBean> prizes;

    public AwardListAdapter(AwardFragment context) {

        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        prizes = new ArrayList<AwardTypeBean>();

        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {

        return prizes.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself, not the AwardTypeBean element at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PrizeHolder holder;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are looked up once. A recycled row returns the PrizeHolder stored in its
        // tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.my_prize_item, null);

            holder = new PrizeHolder(convertView);

            convertView.setTag(holder);

        } else {

            holder = (PrizeHolder) convertView.getTag();
        }

        AwardTypeBean ci = prizes.get(position);

        holder.title.setText(ci.name);

        // Count and unit are joined with no separator: count "5" with unit "pcs" gives "5pcs". An
        // empty or null count skips the text.
        if (!TextUtils.isEmpty(ci.count)) {

            holder.number.setText(ci.count + ci.unit);

        }

        String key = "award_" + ci.type;

        // The badge shows only when awardStates is non-null and holds "award_" + ci.type. For ci.type =
        // "1", the key is "award_1". A null or empty map hides it.
        if (awardStates != null && awardStates.size() > 0 && awardStates.keySet().contains(key)) {

            holder.badge.setVisibility(View.VISIBLE);

        } else {

            holder.badge.setVisibility(View.GONE);
        }

        // A non-empty ci.icon goes to the image loader as a circle. Otherwise ci.type picks a local
        // drawable, and only "0" and "1" set one.
        if (!TextUtils.isEmpty(ci.icon)) {

            imageLoader.displayImage(ci.icon, new ImageViewAware(holder.icon), null, null);

        } else {

            if ("0".equals(ci.type)) {

                holder.icon.setImageResource(R.drawable.ic_prize_rebate);

            } else if ("1".equals(ci.type)) {

                holder.icon.setImageResource(R.drawable.ic_prize_red);
            }
        }

        return convertView;
    }

    final class PrizeHolder {

        private AwardListAdapter adapter = AwardListAdapter.this;

        private View itemView;

        public ImageView icon;

        public TextView title;

        public TextView number;

        public TextView badge;

        public PrizeHolder(View itemView) {

            this.itemView = itemView;

            // Icon and title ids come from the support design library's R class, while num and
            // mark come from the app's own R, so the layout has to use both sets of ids.
            icon = (ImageView) itemView.findViewById(android.support.design.R.id.icon);

            title = (TextView) itemView.findViewById(android.support.design.R.id.title);

            number = (TextView) itemView.findViewById(R.id.num);

            badge = (TextView) itemView.findViewById(R.id.mark);
        }

    }

}
