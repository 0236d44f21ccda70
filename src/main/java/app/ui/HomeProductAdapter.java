/*
 * Backs the home screen's two-group expandable list. Group 0 shows one of three product lists, and
 * group 1 shows up to five held products. Group 0 picks its list in a fixed order: special
 * products if any exist, else new products while showNewProducts is true, else cash products.
 * getChildrenCount and getChildView apply the same choice, so counts and rows agree. Rows reuse
 * views through holder objects stored as view tags, and each bind attaches click listeners
 * carrying that row's fund code. openProductDetail and reportEvent send analytics events through
 * MobclickAgent, and openProductDetail also starts WebPageActivity on the product page.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class HomeProductAdapter extends BaseExpandableListAdapter
{
    /**
     * Decides between new and cash products for group 0, but only while specialProducts is empty;
     * setProducts sets it back to true.
     */
    public boolean showNewProducts = true;

    Context context;

    private LayoutInflater inflater;

    /**
     * Public and filled from outside this class, but only the first five entries are ever shown.
     * Callers who change any of these public lists directly must call notifyDataSetChanged for the
     * list to redraw.
     */
    public ArrayList<ProductInfo> holdProducts;

    private ArrayList<ProductInfo> newProducts;

    public ArrayList<ProductInfo> cashProducts;

    /**
     * When non-empty, this list takes over group 0 whatever showNewProducts says.
     */
    public ArrayList<ProductInfo> specialProducts;

    // Opens the fixed-yield product detail page for the given fund code.
    static void openProductDetail(HomeProductAdapter adapter, String fundCode)
    {
        // Logs the page-view event first and then the fund code under the home event through
        // reportEvent, which drops an empty code; the activity starts last.
        MobclickAgent.onEvent(adapter.context, "total_pv");
        Intent intent = new Intent(adapter.context, WebPageActivity.class);
        // The title goes in as a string resource id, so the extra is an int rather than text; the
        // fund code is appended as the _id query value without escaping.
        intent.putExtra("title", R.string.fix_yield_finicial_product);
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/p_fixed_product_details.html?_id=" + fundCode);
        adapter.reportEvent("fundCode", fundCode);
        adapter.context.startActivity(intent);
    }

    public HomeProductAdapter(Context context)
    {
        this.context = context;
        // layout_inflater is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
        // All four lists start empty and are never reassigned, so the size checks below need no
        // null guard.
        holdProducts = new ArrayList();
        newProducts = new ArrayList();
        cashProducts = new ArrayList();
        specialProducts = new ArrayList();
    }

    /**
     * Replaces only the new-product list. Special products are cleared so group 0 falls through to
     * new products, showNewProducts is forced on, and the cash and held lists are left alone. A
     * null argument leaves group 0 with no rows.
     */
    public final void setProducts(ArrayList<ProductInfo> products)
    {
        showNewProducts = true;
        newProducts.clear();
        specialProducts.clear();
        if (products != null) newProducts.addAll(products);
        notifyDataSetChanged();
    }

    public final int getChildrenCount(int groupPosition)
    {
        // Must follow the same list choice as getChildView, or a row would index a different list
        // than the one its count came from.
        if (groupPosition == 0)
            if (specialProducts.size() > 0)
                return specialProducts.size();
            else if (showNewProducts)
                return newProducts.size();
            else
                return cashProducts.size();

        // The holdings group shows at most five items
        if (groupPosition == 1)
        {
            // For example, 8 holdings give 5 rows, and getChildView then reads indices 0 to 4
            // only.
            if (holdProducts.size() > 5)
                return 5;
            return holdProducts.size();
        }

        // Only groups 0 and 1 exist, matching getGroupCount.
        return 0;
    }

    public final Object getGroup(int groupPosition)
    {
        // Group and child objects are just their positions and every id is 0; because hasStableIds
        // returns false, the list does not rely on these ids.
        return groupPosition;
    }

    public final int getGroupCount()
    {
        return 2;
    }

    public final long getGroupId(int groupPosition)
    {
        return 0L;
    }

    public final Object getChild(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    public final long getChildId(int groupPosition, int childPosition)
    {
        return 0L;
    }

    public final boolean hasStableIds()
    {
        return false;
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        if (groupPosition == 0)
        {
            ProductItemHolder holder;
            // Group 0 stores its holder under the plain tag, while group 1 uses the keyed
            // product_hold_tag. A recycled view from the other group therefore fails this check,
            // and a fresh layout is inflated instead of casting the wrong holder type.
            if ((convertView == null) || (convertView.getTag() == null))
            {
                convertView = inflater.inflate(R.layout.home_new_product_item, null);
                holder = new ProductItemHolder(convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ProductItemHolder)convertView.getTag();
            }

            if (specialProducts.size() > 0)
            {
                // The three branches share one layout and differ in the source list, the mark
                // image, the tip format and the listener classes.
                ProductInfo productInfo = specialProducts.get(childPosition);
                String annualRate = productInfo.annualRate;
                if (!TextUtils.isEmpty(annualRate))
                {
                    // The pattern gives at least one integer digit and exactly two decimals, so a
                    // rate string of 5.5 shows as 5.50.
                    String str = new DecimalFormat("##0.00").format(Float.parseFloat(annualRate));
                    holder.yieldRate.setText(str);
                }
                else
                {
                    holder.yieldRate.setText("0.00");
                }
                String deadline = productInfo.deadline;
                String deadlineUnitName = productInfo.deadlineUnitName;
                String str1 = productInfo.minTenderedSum;
                String productSubTitle = productInfo.productSubTitle;
                // The subtitle wins. Otherwise the tip is built from the deadline, unit name and
                // minimum sum, but only when the deadline and minimum sum are both non-empty.
                if (!TextUtils.isEmpty(productSubTitle))
                {
                    holder.productTip.setText(productSubTitle);
                }
                else if ((!TextUtils.isEmpty(deadline)) && (!TextUtils.isEmpty(str1)))
                {
                    if (deadlineUnitName.equals(""))
                        deadlineUnitName = "" + deadlineUnitName;
                    holder.productTip.setText(context.getString(R.string.home_new_product_tip, new Object[] { deadline, deadlineUnitName, str1 }));
                }

                int fundStatus = productInfo.fundStatus;
                // Status 0 or 2 gets the red buy button; any other value gets the finished
                // background and the already-honored text.
                if ((fundStatus == 0) || (fundStatus == 2))
                {
                    holder.buyButton.setText(R.string.immediate_buy);
                    holder.buyButton.setBackgroundResource(R.drawable.red_bg);
                }
                else
                {
                    holder.buyButton.setText(R.string.already_honor);
                    holder.buyButton.setBackgroundResource(R.drawable.finish_bg);
                }
                holder.productMark.setImageResource(R.drawable.specify_product);
                String fundCode = productInfo.fundCode;
                // New listener objects are made on every bind, so a recycled row's earlier
                // listeners are replaced and clicks carry this row's fund code.
                holder.buyButton.setOnClickListener(new SpecialBuyListener(this, fundCode));
                holder.itemView.setOnClickListener(new SpecialDetailListener(this, fundCode));
            }
            else if (showNewProducts)
            {
                // Same steps as the special branch, but with the new-product mark and the
                // new-product listener classes.
                ProductInfo productInfo = newProducts.get(childPosition);
                String annualRate = productInfo.annualRate;
                if (!TextUtils.isEmpty(annualRate))
                {
                    String str = new DecimalFormat("##0.00").format(Float.parseFloat(annualRate));
                    holder.yieldRate.setText(str);
                }
                else
                {
                    holder.yieldRate.setText("0.00");
                }
                String deadline = productInfo.deadline;
                String deadlineUnitName = productInfo.deadlineUnitName;
                String str1 = productInfo.minTenderedSum;
                String productSubTitle = productInfo.productSubTitle;

                if (!TextUtils.isEmpty(productSubTitle))
                {
                    holder.productTip.setText(productSubTitle);
                }
                else if ((!TextUtils.isEmpty(deadline)) && (!TextUtils.isEmpty(str1)))
                {
                    if (deadlineUnitName.equals(""))
                        deadlineUnitName = "" + deadlineUnitName;
                    holder.productTip.setText(context.getString(R.string.home_new_product_tip, new Object[] { deadline, deadlineUnitName, str1 }));
                }
                int fundStatus = productInfo.fundStatus;
                if ((fundStatus == 0) || (fundStatus == 2))
                {
                    holder.buyButton.setText(R.string.immediate_buy);
                    holder.buyButton.setBackgroundResource(R.drawable.red_bg);
                }
                else
                {
                    holder.buyButton.setText(R.string.already_honor);
                    holder.buyButton.setBackgroundResource(R.drawable.finish_bg);
                }
                holder.productMark.setImageResource(R.drawable.new_product);
                String fundCode = productInfo.fundCode;
                holder.buyButton.setOnClickListener(new NewBuyListener(this, fundCode));
                holder.itemView.setOnClickListener(new NewDetailListener(this, fundCode));

            }
            else
            {
                // Cash rows build their tip from the minimum sum alone and always show the buy
                // state, since no fund status is read here.
                ProductInfo productInfo = cashProducts.get(childPosition);
                String annualRate = productInfo.annualRate;
                if (!TextUtils.isEmpty(annualRate))
                {
                    String str = new DecimalFormat("##0.00").format(Float.parseFloat(annualRate));
                    holder.yieldRate.setText(str);
                }
                else
                {
                    holder.yieldRate.setText("0.00");
                }
                String minAmount = productInfo.minTenderedSum;
                String productSubTitle = productInfo.productSubTitle;
                if (!TextUtils.isEmpty(productSubTitle))
                {
                    holder.productTip.setText(productSubTitle);
                }
                else if (!TextUtils.isEmpty(minAmount))
                {
                    holder.productTip.setText(context.getString(R.string.home_cash_product_tip, new Object[] { minAmount }));
                }
                holder.buyButton.setText(R.string.immediate_buy);
                holder.buyButton.setBackgroundResource(R.drawable.red_bg);
                holder.productMark.setImageResource(R.drawable.cash_product);
                String fundCode = productInfo.fundCode;
                holder.buyButton.setOnClickListener(new CashBuyListener(this, fundCode));
                holder.itemView.setOnClickListener(new CashDetailListener(this, fundCode));
            }
        }

        else if (groupPosition == 1)
        {
            HoldItemHolder holder;
            // The keyed tag keeps this holder apart from group 0's plain-tag holder on recycled
            // views.
            if ((convertView == null) || (convertView.getTag(R.id.product_hold_tag) == null))
            {
                convertView = inflater.inflate(R.layout.home_product_item, null);
                holder = new HoldItemHolder(convertView);
                convertView.setTag(R.id.product_hold_tag, holder);
            }
            else
            {
                holder = (HoldItemHolder)convertView.getTag(R.id.product_hold_tag);
            }
            // childPosition stays below 5 because getChildrenCount caps this group.
            ProductInfo productInfo = holdProducts.get(childPosition);
            String fundName = productInfo.fundName;
            String productTitle = productInfo.productTitle;

            // The shown name falls back from the product title to the fund name, then to blank.
            if (!TextUtils.isEmpty(productTitle))
            {
                holder.productName.setContentText(productTitle);
            }
            else if (!TextUtils.isEmpty(fundName))
            {
                holder.productName.setContentText(fundName);
            }
            else
            {
                holder.productName.setContentText("");
            }
            String deadline = productInfo.deadline;
            String deadlineUnitName = productInfo.deadlineUnitName;
            String str1 = productInfo.minTenderedSum;
            String productSubTitle = productInfo.productSubTitle;
            // Same tip rule as group 0 but with the home_invest_tip format.
            if (!TextUtils.isEmpty(productSubTitle))
            {
                holder.investTip.setText(productSubTitle);
            }
            else if ((!TextUtils.isEmpty(deadline)) && (!TextUtils.isEmpty(str1)))
            {
                if (deadlineUnitName.equals(""))
                    deadlineUnitName = "" + deadlineUnitName;
                holder.investTip.setText(context.getString(R.string.home_invest_tip, new Object[] { deadline, deadlineUnitName, str1 }));
            }

            String annualRate = productInfo.annualRate;
            if (!TextUtils.isEmpty(annualRate))
            {
                String str = new DecimalFormat("##0.00").format(Float.parseFloat(annualRate));
                holder.yieldRate.setText(str);
            }
            String fundCode = productInfo.fundCode;
            // Held rows have no buy button, so only the whole row responds to clicks.
            holder.itemView.setOnClickListener(new HoldDetailListener(this, fundCode));
        }

        return convertView;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Rows handle clicks through their own listeners, so child selection by the list is turned
        // off.
        return false;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        View localView;
        if (convertView == null)
            localView = inflater.inflate(R.layout.home_group_title, null);
        else
            localView = convertView;
        TextView tvGroupTitle = (TextView)localView.findViewById(R.id.group_title);
        View lineView = localView.findViewById(R.id.line);
        View topPaddingView = localView.findViewById(R.id.group_toppadding);
        ImageView markView = (ImageView)localView.findViewById(R.id.group_mark);

        // The header view is always hidden for group 0, and hidden for group 1 when there are no
        // holdings, so only a holdings group with items shows a title bar.
        if ((groupPosition == 0) || (holdProducts.size() <= 0))
        {
            localView.setVisibility(View.GONE);
            tvGroupTitle.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            markView.setVisibility(View.GONE);
        } else {
            localView.setVisibility(View.VISIBLE);
            tvGroupTitle.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            markView.setVisibility(View.VISIBLE);
        }

        // Top padding follows the group's child count, which for group 1 is the capped value.
        int childrenCount = getChildrenCount(groupPosition);
        if (childrenCount <= 0)
        {
            topPaddingView.setVisibility(View.GONE);
        } else {
            topPaddingView.setVisibility(View.VISIBLE);
        }
        tvGroupTitle.setText("");
        return localView;
    }

    final void reportEvent(String key, String value)
    {
        // Null or empty values send no event.
        if (TextUtils.isEmpty(value))
            return;

        // A one-entry map, sent under the home event id.
        HashMap localHashMap = new HashMap();
        localHashMap.put(key, value);
        MobclickAgent.onEvent(context, "home", localHashMap);
    }

    final class ProductItemHolder
    {
        /**
         * The row root, kept so getChildView can attach the row-wide click listener.
         */
        public View itemView;

        public TextView yieldRate;

        public TextView productTip;

        public Button buyButton;

        public ImageView productMark;

        public ProductItemHolder(View view)
        {
            itemView = view;
            yieldRate = (TextView)view.findViewById(R.id.yield_rate);
            Typeface typeface = Typeface.DEFAULT; // the font asset's name is hidden and no such asset ships
            yieldRate.setTypeface(typeface);
            productTip = (TextView)view.findViewById(R.id.product_tip);
            buyButton = (Button)view.findViewById(R.id.buy);
            productMark = (ImageView)view.findViewById(R.id.product_mark);
        }
    }

    final class HoldItemHolder
    {
        public View itemView;

        public TextView yieldRate;

        public TextView investTip;

        public AutoFitTextView productName;

        private TextView rateTip;

        public HoldItemHolder(View view)
        {
            itemView = view;
            yieldRate = (TextView)view.findViewById(R.id.yield_rate);
            Typeface typeface = Typeface.DEFAULT; // the font asset's name is hidden and no such asset ships
            yieldRate.setTypeface(typeface);
            investTip = (TextView)view.findViewById(R.id.invest_tip);
            productName = (AutoFitTextView)view.findViewById(R.id.product_name);
            rateTip = (TextView)view.findViewById(R.id.rate_tip);
        }
    }
}
