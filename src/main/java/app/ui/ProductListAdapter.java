/*
 * Backs a list of financial items in one of three modes chosen at construction: 400 shows
 * FileUtils entries, 401 shows NetworkLess entries, and any other value shows CommodityItem
 * entries. Only the list for the chosen mode is allocated, and getCount and getView read just that
 * list, so callers must fill the public list matching the mode. getView binds every mode into the
 * same row layout through a ViewHolder and attaches a per-item click listener. openProductDetail
 * opens a product page in WebPageActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrania.zhaozhaolicai.CommodityItem;
import util.DateParser;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.configview.utils.FileUtils;
import com.selrania.zhaozhaolicai.lesscode.NetworkLess;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class ProductListAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; it selects both the backing list and the binding branch in getView.
     */
    private int mode;
    public ArrayList<FileUtils> fileItems;
    public ArrayList<NetworkLess> networkItems;
    public ArrayList<CommodityItem> productItems;

    /**
     * Builds the page URL from WebPageActivity.baseUrl plus a fixed path. For example, id "42"
     * yields baseUrl + "/pages/p_fixed_product_details.html?_id=42". The id is appended as given,
     * and the title extra is empty.
     */
    static void openProductDetail(ProductListAdapter adapter, String id) {
        Intent intent = new Intent(adapter.context, WebPageActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/p_fixed_product_details.html?_id=" + id);
        adapter.context.startActivity(intent);
    }

    /**
     * The two unselected lists stay null, so getCount or getView would throw NullPointerException
     * if they reached a list from another mode.
     */
    public ProductListAdapter(Context context, int i) {
        this.context = context;
        mode = i;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        if (400 == mode) {
            fileItems = new ArrayList<>();
            return;
        }
        if (401 == mode) {
            networkItems = new ArrayList<>();
            return;
        }
        productItems = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        if (400 == mode) {
            return fileItems.size();
        }
        if (401 == mode) {
            return networkItems.size();
        }
        return productItems.size();
    }

    @Override
    public final Object getItem(int i) {
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        View view1;
        ViewHolder holder;
        // A null convertView means a new row: it is inflated and its ViewHolder is stored in the
        // tag. Otherwise the holder from an earlier inflate is reused, so findViewById runs once
        // per row.
        if (view == null) {
            view1 = inflater.inflate(com.selrania.zhaozhaolicai.R.layout.fix_financial_manager_item, null);
            holder = new ViewHolder(view1);
            view1.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            view1 = view;
        }
        // Every field is written on each bind, with "" for missing values, because a recycled row
        // would otherwise keep the previous position's text.
        if (400 == mode) {
            FileUtils fileUtils = fileItems.get(i);
            // File and network rows hide the middle column, and product rows set it visible again,
            // so the visibility never depends on what the recycled row showed before.
            holder.middleHoldTitle.setVisibility(View.GONE);
            holder.middleHoldValue.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(fileUtils.fundName)) {
                holder.title.setContentText(fileUtils.fundName);
            } else {
                holder.title.setContentText("");
            }
            if (!TextUtils.isEmpty(fileUtils.expireDate)) {
                // The raw expireDate goes through DateParser.parse and is shown as yyyy-MM-dd
                // inside the expire_date string resource.
                holder.progressText.setText(context.getString(com.selrania.zhaozhaolicai.R.string.expire_date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(DateParser.parse(fileUtils.expireDate))));
            } else {
                holder.progressText.setText("");
            }
            if (!TextUtils.isEmpty(fileUtils.lastDateInterest)) {
                holder.leftHoldValue.setText(fileUtils.lastDateInterest);
            } else {
                holder.leftHoldValue.setText("");
            }
            if (!TextUtils.isEmpty(fileUtils.investAmount)) {
                holder.rightHoldValue.setText(fileUtils.investAmount);
            } else {
                holder.rightHoldValue.setText("");
            }
            holder.leftHoldTitle.setText("");
            holder.rightHoldTitle.setText("");
            // A new listener is built on every bind, so a click refers to the item now at this
            // position, not the item the recycled row held before.
            holder.rootView.setOnClickListener(new FileItemClickListener(this, fileUtils));
        } else if (401 == mode) {
            NetworkLess less = networkItems.get(i);
            holder.middleHoldTitle.setVisibility(View.GONE);
            holder.middleHoldValue.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(less.name)) {
                holder.title.setContentText(less.name);
            } else {
                holder.title.setContentText("");
            }
            // In this mode the status text fills the progress slot.
            String valueOf = less.status;
            if (!TextUtils.isEmpty(valueOf)) {
                if (valueOf.equals("")) {
                    holder.progressText.setText("募集失败，退款中");
                } else {
                    holder.progressText.setText(valueOf);
                }
            } else {
                holder.progressText.setText("");
            }
            if (!TextUtils.isEmpty(less.leftValue)) {
                holder.leftHoldValue.setText(less.leftValue);
            } else {
                holder.leftHoldValue.setText("");
            }
            if (!TextUtils.isEmpty(less.rightValue)) {
                holder.rightHoldValue.setText(less.rightValue);
            } else {
                holder.rightHoldValue.setText("");
            }
            holder.rightHoldTitle.setText("");
            holder.leftHoldTitle.setText("");
            holder.rootView.setOnClickListener(new NetworkClickListener(this, less));
        } else {
            // Default mode: the only branch that fills the middle value.
            CommodityItem r = productItems.get(i);
            holder.middleHoldTitle.setVisibility(View.VISIBLE);
            holder.middleHoldValue.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(r.name)) {
                holder.title.setContentText(r.name);
            } else {
                holder.title.setContentText("");
            }
            if (!TextUtils.isEmpty(r.progress)) {
                holder.progressText.setText(r.progress);
            } else {
                holder.progressText.setText("");
            }
            if (!TextUtils.isEmpty(r.leftValue)) {
                holder.leftHoldValue.setText(r.leftValue);
            } else {
                holder.leftHoldValue.setText("");
            }
            if (!TextUtils.isEmpty(r.middleValue)) {
                holder.middleHoldValue.setText(r.middleValue);
            } else {
                holder.middleHoldValue.setText("");
            }
            if (!TextUtils.isEmpty(r.rightValue)) {
                holder.rightHoldValue.setText(r.rightValue);
            } else {
                holder.rightHoldValue.setText("");
            }
            holder.rightHoldTitle.setText("");
            holder.middleHoldTitle.setText("");
            holder.leftHoldTitle.setText("");
            holder.rootView.setOnClickListener(new ProductClickListener(this, r));
        }
        return view1;
    }

    /**
     * Caches a row's child views, one field per id in fix_financial_manager_item. The title is an
     * AutoFitTextView and is written through setContentText.
     */
    final class ViewHolder {
        public View rootView;
        public AutoFitTextView title;
        public TextView progressText;
        public TextView leftHoldValue;
        public TextView leftHoldTitle;
        public TextView rightHoldValue;
        public TextView rightHoldTitle;
        public TextView middleHoldValue;
        public TextView middleHoldTitle;

        public ViewHolder(View view) {
            rootView = view;
            // The title id comes from the design support library's R class, not the app's.
            title = (AutoFitTextView) view.findViewById(android.support.design.R.id.title);
            progressText = (TextView) view.findViewById(com.selrania.zhaozhaolicai.R.id.progress);
            leftHoldValue = (TextView) view.findViewById(com.selrania.zhaozhaolicai.R.id.left_hold_value);
            leftHoldTitle = (TextView) view.findViewById(com.selrania.zhaozhaolicai.R.id.left_hold_title);
            rightHoldValue = (TextView) view.findViewById(com.selrania.zhaozhaolicai.R.id.right_hold_value);
            rightHoldTitle = (TextView) view.findViewById(com.selrania.zhaozhaolicai.R.id.right_hold_title);
            middleHoldValue = (TextView) view.findViewById(com.selrania.zhaozhaolicai.R.id.middle_hold_value);
            middleHoldTitle = (TextView) view.findViewById(com.selrania.zhaozhaolicai.R.id.middle_hold_title);
        }
    }
}
