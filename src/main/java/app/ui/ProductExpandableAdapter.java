/*
 * Feeds an ExpandableListView with three fixed groups of investment products: group 0 reads
 * newProducts, group 1 demandProducts and group 2 fixedProducts. getGroupView draws each header
 * and hides it entirely when its list is empty. getChildView fills one of two row layouts and
 * attaches a click listener carrying that row's fund code. Both reach the data only through
 * getChildrenCount and the three public lists, which are read live on every call rather than
 * copied.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.umeng.analytics.MobclickAgent;

import util.DateParser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class ProductExpandableAdapter extends BaseExpandableListAdapter {
	Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * The constructor starts all three lists empty; callers fill them directly.
	 */
	public ArrayList<ProductInfo> fixedProducts;//定期
	public ArrayList<ProductInfo> newProducts;//新手
	public ArrayList<ProductInfo> demandProducts;//活期

	// Reports a "financial" analytics event with a single key/value pair; empty values are skipped.
	static void logFinancialEvent(ProductExpandableAdapter adapter, String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(key, value);
			MobclickAgent.onEvent(adapter.context, "financial", map);
		}
	}
	
	/**
	 * The group index selects the list: 0 new, 1 demand, 2 fixed. Any other index yields 0, which
	 * getGroupView treats as an empty group.
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		if (groupPosition == 0) {
			return newProducts.size();
		} else if(groupPosition == 1)
			return demandProducts.size();
		else if(groupPosition == 2)
			return fixedProducts.size();
		return 0;
	}
	@Override
	public final Object getGroup(int groupPosition) {
		// The group object is just its index. getChild also returns the group index, not a
		// ProductInfo.
		return groupPosition;
	}
	
	
	
	@Override public Object getChild(int groupPosition, int childPosition) {
		return groupPosition;
	}

	/**
	 * Ids are not tracked: group and child ids are always 0 and hasStableIds reports false, so the
	 * list cannot match rows by id across data changes.
	 */
	@Override public long getGroupId(int groupPosition) {
		return 0;
	}

	/**
	 * Always three groups, even when some lists are empty; empty groups are hidden by getGroupView
	 * rather than removed.
	 */
	@Override public int getGroupCount() {
		return 3;
	}

	@Override public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override public boolean hasStableIds() {
		return false;
	}

	public ProductExpandableAdapter(Context context) {
		this.context = context;
		this.inflater = 
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = ImageLoader.getInstance();
		this.fixedProducts = new ArrayList<ProductInfo>();
		this.newProducts = new ArrayList<ProductInfo>();
		this.demandProducts = new ArrayList<ProductInfo>();
		
	}
	
	//定期、活期、新手
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Groups 0 and 1 share new_product_fragment_item with its holder in the plain view tag,
		// while group 2 uses product_fragment_item with its holder under the product_hold_tag key.
		// Because the tags are kept apart, a recycled row from the other layout has no matching
		// tag and is inflated again instead of being cast to the wrong holder.
		if(groupPosition == 1 || groupPosition == 0){
			NewProductHolder newHolder = null;
			if(convertView == null  || convertView.getTag() == null){
				convertView = inflater.inflate(R.layout.new_product_fragment_item, null);
				newHolder = new NewProductHolder(convertView);
				convertView.setTag(newHolder);
			} else {
				newHolder = (NewProductHolder) convertView.getTag();
			}
			ProductInfo model = null;
			if(groupPosition == 0){
//新手专享
				model = newProducts.get(childPosition);
				// 产品标题
				String prodTitle = model.productTitle;
				if (!TextUtils.isEmpty(prodTitle)) {
					newHolder.title.setText(prodTitle);
				}else{
					newHolder.title.setText("新人专享 收益任性");
				}
				String fixedFundTitle = model.productSubTitle;
				// The subtitle takes priority; only without it is a tip built from deadline, unit
				// and minimum amount, and only when deadline is non-empty.
				if (!TextUtils.isEmpty(fixedFundTitle)) {
					newHolder.investTip.setText(fixedFundTitle);
				} else {
					String fixedFundTime = model.deadline;
					String duration = model.deadlineUnitName;
					String originalPrice = model.minTenderedSum;
					if (!TextUtils.isEmpty(fixedFundTime)) {
						// A unit of exactly 月 becomes 个月 before formatting; for example, deadline
						// "3", unit "月" and minimum "100" fill home_invest_tip with "3", "个月",
						// "100".
						if(TextUtils.equals("月", duration))
							duration = "个" + duration;
						newHolder.investTip.setText(context.getString(R.string.home_invest_tip, fixedFundTime, duration, originalPrice));
					}
				}
				
				String yieldRate = model.annualRate;
				if (!TextUtils.isEmpty(yieldRate)) {
					// The rate is reformatted to two decimals, so "8.5" becomes "8.50". annualRate
					// must be numeric text, because Float.parseFloat throws otherwise.
					DecimalFormat df = new DecimalFormat("##0.00");
					yieldRate = df.format(Float.parseFloat(yieldRate));
					newHolder.yieldRate.setText(yieldRate);
				}
				final String fundId = model.fundCode;
				// A new listener is attached on every bind, so the row carries its current fund
				// code and replaces whatever listener a previous binding set.
				newHolder.itemView.setOnClickListener(new FundDetailClickListener(this, fundId));
			} else {
				//活期
				model = demandProducts.get(childPosition);
				String prodTitle = model.productTitle;
				if (!TextUtils.isEmpty(prodTitle)) {
					newHolder.title.setText(prodTitle);
				}else{
					newHolder.title.setText("灵活稳健 转出实时到账");
				}

				String yieldRate = model.annualRate;
				if (!TextUtils.isEmpty(yieldRate)) {
					DecimalFormat df = new DecimalFormat("##0.00");
					yieldRate = df.format(Float.parseFloat(yieldRate));
					newHolder.yieldRate.setText(yieldRate);
				}else{
					// Unlike group 0, an empty demand rate is shown as 0.00.
					newHolder.yieldRate.setText("0.00");
				}

				String fixedFundTitle = model.productSubTitle;
				if (!TextUtils.isEmpty(fixedFundTitle)) {
					newHolder.investTip.setText(fixedFundTitle);
				} else {
					String originalPrice = model.minTenderedSum;
					if (!TextUtils.isEmpty(originalPrice)) {
						newHolder.investTip.setText(context.getString(R.string.fiance_cash_product_tip, originalPrice));
					}
				}
				// Demand rows always set the rate caption to 7日年化收益.
				newHolder.preYieldRate.setText("7日年化收益");
				final String fundId = model.fundCode;
				newHolder.itemView.setOnClickListener(new CurrentProductClickListener(this, fundId));
			}	
		} else if (groupPosition == 2) {
			ProductHolder holder = null;
			if (convertView == null || convertView.getTag(R.id.product_hold_tag) == null) {
				convertView = inflater.inflate(R.layout.product_fragment_item, null);
				holder = new ProductHolder(convertView);
				convertView.setTag(R.id.product_hold_tag, holder);
			} else
				holder = (ProductHolder) convertView.getTag(R.id.product_hold_tag);

			final ProductInfo model = fixedProducts.get(childPosition);
			// 产品标题
			String fundName = model.fundName;
			if (!TextUtils.isEmpty(fundName)) {
				// An empty fundName still sets empty text, so a recycled row does not keep another
				// product's name.
				holder.content.setContentText(fundName);
			}else
				holder.content.setContentText("");
			String fundStatusName = model.fundStatusName;
			int  fundStatus = model.fundStatus;;
			// Status selects the indicator. Statuses 0, 3 and 6 hide the progress wheel and show
			// the mark badge; every other status shows the wheel and hides the mark.
			if (fundStatus == 0) {//预售
				holder.progressMark.setTextColor(0xFFFF632C);
				// beginTransTime is parsed by DateParser and shown as zero-padded month, day, hour
				// and minute. Calendar.MONTH counts from 0, hence the +1: 5 March at 09:07 gives
				// "03月05日\n09:07\n开售".
				Date date = DateParser.parse(model.beginTransTime);
				StringBuilder sb = new StringBuilder();
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				int month = c.get(Calendar.MONTH);
				month += 1;
				sb.append(month < 10? "0" + month : String.valueOf(month)).append("月");
				c = Calendar.getInstance();
				c.setTime(date);
				int day = c.get(Calendar.DAY_OF_MONTH);
				sb.append(day < 10? "0" + day : String.valueOf(day)).append("日\n");
				c = Calendar.getInstance();
				c.setTime(date);
				int hour = c.get(Calendar.HOUR_OF_DAY);
				sb.append(hour < 10? "0" + hour : String.valueOf(hour)).append(":");
				c = Calendar.getInstance();
				c.setTime(date);
				int minute = c.get(Calendar.MINUTE);
				sb.append(minute < 10? "0" + minute : String.valueOf(minute)).append("\n开售");
				holder.progressMark.setText(sb.toString());
				holder.progressMark.setTextSize(9);
				holder.progressMark.setBackgroundResource(R.drawable.presell_bg);
				holder.progressWheel.setVisibility(View.GONE);
				holder.progressMark.setVisibility(View.VISIBLE);
			} else if(fundStatus == 3) {//额满
				// Text size is set in every branch because the presale branch shrinks it to 9 and
				// rows are recycled.
				holder.progressMark.setTextSize(14);
				holder.progressMark.setText(fundStatusName);
				holder.progressMark.setTextColor(0xFF9384FE);
				holder.progressMark.setBackgroundResource(R.drawable.full_scale_bg);
				holder.progressWheel.setVisibility(View.GONE);
				holder.progressMark.setVisibility(View.VISIBLE);
			}else if(6 == fundStatus) {//已兑付
				holder.progressMark.setTextSize(14);
				holder.progressMark.setText(fundStatusName);
				holder.progressMark.setBackgroundResource(R.drawable.exchange_finish_bg);
				holder.progressMark.setTextColor(0xFFEAEAEA);
				holder.progressWheel.setVisibility(View.GONE);
				holder.progressMark.setVisibility(View.VISIBLE);
			}else {
				holder.progressMark.setTextSize(14);
				String buyPercent = model.amountProp;
				int currentNum = model.hasInvestAmount;
				int totalNum = model.giveFundToVol;
				// amountProp is a fraction, scaled to a percent and truncated. The clamps avoid
				// showing 0 when something is invested and 100 before the target is met. "0.004"
				// with hasInvestAmount above 0 gives 0.4, shown as 1. "1" with hasInvestAmount
				// below giveFundToVol gives 100, shown as 99. amountProp must be numeric text.
				float percent = Float.parseFloat(buyPercent) * 100;
				int percentInt = (int) percent;
				if(percent <= 1 && currentNum > 0){
					percentInt = 1;
				}else if(percent >= 99 && currentNum < totalNum){
					percentInt = 99;
				}
				holder.progressWheel.setProgress(percentInt);
				holder.progressWheel.setVisibility(View.VISIBLE);
				holder.progressMark.setVisibility(View.GONE);
			}
			
			//产品标签	
			String fundTag = model.labelUrl;
			// Without a label URL the tag image is hidden, so a recycled row does not show another
			// product's label.
			if (!TextUtils.isEmpty(fundTag)) {
				imageLoader.displayImage(fundTag, new ImageViewAware(holder.productTag), null, null);
				holder.productTag.setVisibility(View.VISIBLE);
			}else{
				holder.productTag.setVisibility(View.GONE);
			}
			
			String fixedFundTime = model.deadline;
			String duration = model.deadlineUnitName;
			String originalPrice = model.minTenderedSum;
			if (!TextUtils.isEmpty(fixedFundTime)) {
				if(TextUtils.equals("月", duration))
					duration = "个" + duration;
				holder.investTip.setText(context.getString(R.string.home_invest_tip, fixedFundTime, duration, originalPrice));
			}
			
			String yieldRate = model.annualRate;
			if (!TextUtils.isEmpty(yieldRate)) {
				DecimalFormat df = new DecimalFormat("##0.00");
				yieldRate = df.format(Float.parseFloat(yieldRate));
				holder.yieldRate.setText(yieldRate);
			}
			
			// Colors are reset on every bind. Paid products (status 6) turn the rate and its
			// suffix gray; all others use 0xFFFF632C, the same color as the presale mark.
			holder.investTip.setTextColor(Color.GRAY);
			if(fundStatus == 6){
				holder.yieldRate.setTextColor(Color.GRAY);
				holder.yieldRateEnd.setTextColor(Color.GRAY);
			} else {
				holder.yieldRate.setTextColor(0xFFFF632C);
				holder.yieldRateEnd.setTextColor(0xFFFF632C);
			}
			final String fundId = model.fundCode;
			holder.itemView.setOnClickListener(new FixedProductClickListener(this, fundId));
		}
		return convertView;
	}
	
	@Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Only a null view is inflated; a recycled header is reused as is, and its root must be a
		// LinearLayout for the cast below.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.group_title_view, null);
		}
		View homeSpace = convertView.findViewById(R.id.group_toppadding);
		TextView groupTitle = (TextView) convertView.findViewById(R.id.group_title);
		// homeSpace adds top spacing only when an earlier group has rows: never for group 0, for
		// group 1 when group 0 is non-empty, and for group 2 when group 0 or 1 is non-empty.
		if(groupPosition ==0){
			groupTitle.setText("新手理财");
			homeSpace.setVisibility(View.GONE);
		}else if(groupPosition ==1){
			groupTitle.setText("活期理财");
			homeSpace.setVisibility(getChildrenCount(0) > 0? View.VISIBLE:View.GONE);
		}else{
			groupTitle.setText("定期理财");
			homeSpace.setVisibility(getChildrenCount(0) + getChildrenCount(1) > 0? View.VISIBLE:View.GONE);
		}
		
		LinearLayout layout = (LinearLayout) convertView;
		// An empty group hides every child of the header, title included, so it takes no visible
		// space although the adapter still reports three groups.
		int visibility = getChildrenCount(groupPosition) ==0 ? View.GONE : View.VISIBLE;
		for(int i=0;i<layout.getChildCount();i++){
			View targetView = layout.getChildAt(i);
			targetView = layout.getChildAt(i);
			targetView.setVisibility(visibility);
		}
		// The loop above also made homeSpace visible, so for a non-empty group its spacing rule is
		// applied again. For example, group 1 with group 0 empty ends with homeSpace gone.
		if(visibility == View.VISIBLE){
			if(groupPosition ==0){
				homeSpace.setVisibility(View.GONE);
			}else if(groupPosition ==1){
				homeSpace.setVisibility(getChildrenCount(0) > 0? View.VISIBLE:View.GONE);
			}else{
				homeSpace.setVisibility((getChildrenCount(0) + getChildrenCount(1) > 0)? View.VISIBLE:View.GONE);
			}
		}
        return convertView;
    }


	/**
	 * Children are not selectable; row taps go through the listeners set on each itemView in
	 * getChildView.
	 */
	@Override public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/**
	 * Caches the view lookups of a product_fragment_item row once per inflation; getChildView
	 * stores it under R.id.product_hold_tag.
	 */
	final class ProductHolder {
		private ProductExpandableAdapter adapter = ProductExpandableAdapter.this;
		public View itemView;
		public TextView yieldRate;
		public TextView investTip;
		public AutoFitTextView content;
		public ProgressWheel progressWheel;
		public SlopeTextView progressMark;
		public ImageView productTag;
		public TextView yieldRateEnd;

		public ProductHolder(View view) {
			this.itemView = view;
			this.content = (AutoFitTextView) this.itemView.findViewById(R.id.content);
			this.progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
			this.progressMark = (SlopeTextView) view.findViewById(R.id.progress_mark);
			this.investTip = (TextView) view.findViewById(R.id.invest_tip);
			this.yieldRate = (TextView) view.findViewById(R.id.yield_rate);
			Typeface typeFace = Typeface.DEFAULT; // the font asset's name is hidden and no such asset ships 
			this.yieldRate.setTypeface(typeFace);
			this.yieldRateEnd = (TextView) view.findViewById(R.id.yield_rate_end);
			this.productTag = (ImageView) view.findViewById(R.id.product_tag);
		}
	}
	
	/**
	 * Caches the lookups of new_product_fragment_item rows for groups 0 and 1, stored as the plain
	 * view tag.
	 */
	final class NewProductHolder {
		private ProductExpandableAdapter adapter = ProductExpandableAdapter.this;
		public View itemView;
		public TextView title;
		public TextView yieldRate;
		public TextView preYieldRate;
		public TextView investTip;

		public NewProductHolder(View view) {
			this.itemView = view;
			this.yieldRate = (TextView) view.findViewById(R.id.yield_rate);
			// The title id comes from the support design library's R, not the app's.
			this.title = (TextView) view.findViewById(android.support.design.R.id.title);
			this.investTip = (TextView) view.findViewById(R.id.invest_tip);
			Typeface typeFace = Typeface.DEFAULT; // the font asset's name is hidden and no such asset ships 
			this.preYieldRate = (TextView) view.findViewById(R.id.pre_yield_rate);
			this.yieldRate.setTypeface(typeFace);;
		}
	}
}
