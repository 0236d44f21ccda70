/*
 * Binds BankcardInfoBean records to bank_card_item rows in a list widget. The host
 * BankcardListActivity supplies the inflater and fills the public bankCards list. getCount reports
 * the list's size. getView inflates or recycles a row, caches the row's child views in a
 * ViewHolder stored as the row's tag, then styles the row from the bean's bankCode and writes the
 * bank name and masked account number. Because rows are recycled, every branch of the styling
 * chain writes the row background and both images, or clears them, so no row keeps a previous
 * card's look.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;

import java.util.ArrayList;

public final class BankcardAdapter extends BaseAdapter {

    /**
     * Host activity that owns this adapter; its context supplies the layout inflater.
     */
    private BankcardListActivity activity;
    /**
     * Created once in the constructor and reused for every new row that getView inflates.
     */
    private LayoutInflater inflater;
    /**
     * Backing data, public so the owner can fill or replace entries; it starts empty, so getCount
     * is 0 until it is populated, and edits reach the list only after notifyDataSetChanged is
     * called.
     */
    public ArrayList<BankcardInfoBean> bankCards;

    public BankcardAdapter(BankcardListActivity activity) {
        super();
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so the cast to
        // LayoutInflater holds.
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        bankCards = new ArrayList();
    }

    @Override
    public final int getCount() {
        return bankCards.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no row is available to recycle: a new one is inflated and its holder
        // attached as the tag. The else branch reads that tag back, which relies on every recycled
        // row having been created here.
        if (view == null) {
            view = inflater.inflate(R.layout.bank_card_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // position must lie in 0..size-1, or get throws IndexOutOfBoundsException; bankCode must
        // be non-null, since each check below calls equals on it.
        BankcardInfoBean bean = bankCards.get(position);
        // Each recognised code picks three drawables: a row background, a bank mark and a large
        // card image. For example, code "0103" gets green_bankcard_bg, bank_ny and bank_ny_bg.
        // Several codes share a row background; red_bankcard_bg serves "0308", "0310", "0102",
        // "0104", "0304" and "0306". Matches are exact, so "103" or "0103 " falls through to the
        // default.
        if (bean.bankCode.equals("0308")) {
            int i1 = R.drawable.red_bankcard_bg;
            holder.itemView.setBackgroundResource(i1);
            int j1 = R.drawable.bank_zs;
            holder.markView.setImageResource(j1);
            int k1 = R.drawable.bank_zs_bg;
            holder.backgroundView.setImageResource(k1);
        } else {
            if (bean.bankCode.equals("0310")) {
                int l1 = R.drawable.red_bankcard_bg;
                holder.itemView.setBackgroundResource(l1);
                int i2 = R.drawable.bank_pf;
                holder.markView.setImageResource(i2);
                int j2 = R.drawable.bank_pf_bg;
                holder.backgroundView.setImageResource(j2);
            } else {
                if (bean.bankCode.equals("0403")) {
                    int k2 = R.drawable.green1_bankcard_bg;
                    holder.itemView.setBackgroundResource(k2);
                    int l2 = R.drawable.bank_yz;
                    holder.markView.setImageResource(l2);
                    int i3 = R.drawable.bank_yz_bg;
                    holder.backgroundView.setImageResource(i3);
                } else {
                    if (bean.bankCode.equals("0102")) {
                        int j3 = R.drawable.red_bankcard_bg;
                        holder.itemView.setBackgroundResource(j3);
                        int k3 = R.drawable.bank_gs;
                        holder.markView.setImageResource(k3);
                        int l3 = R.drawable.bank_gs_bg;
                        holder.backgroundView.setImageResource(l3);
                    } else {
                        if (bean.bankCode.equals("0103")) {
                            int i4 = R.drawable.green_bankcard_bg;
                            holder.itemView.setBackgroundResource(i4);
                            int j4 = R.drawable.bank_ny;
                            holder.markView.setImageResource(j4);
                            int k4 = R.drawable.bank_ny_bg;
                            holder.backgroundView.setImageResource(k4);
                        } else {
                            if (bean.bankCode.equals("0104")) {
                                int l4 = R.drawable.red_bankcard_bg;
                                holder.itemView.setBackgroundResource(l4);
                                int i5 = R.drawable.bank_zg;
                                holder.markView.setImageResource(i5);
                                int j5 = R.drawable.bank_zg_bg;
                                holder.backgroundView.setImageResource(j5);
                            } else {
                                if (bean.bankCode.equals("0105")) {
                                    int k5 = R.drawable.blue_bankcard_bg;
                                    holder.itemView.setBackgroundResource(k5);
                                    int l5 = R.drawable.bank_js;
                                    holder.markView.setImageResource(l5);
                                    int i6 = R.drawable.bank_js_bg;
                                    holder.backgroundView.setImageResource(i6);
                                } else {
                                    if (bean.bankCode.equals("0301")) {
                                        int j6 = R.drawable.blue1_bankcard_bg;
                                        holder.itemView.setBackgroundResource(j6);
                                        int k6 = R.drawable.bank_jt;
                                        holder.markView.setImageResource(k6);
                                        int l6 = R.drawable.bank_jt_bg;
                                        holder.backgroundView.setImageResource(l6);
                                    } else {
                                        if (bean.bankCode.equals("0302")) {
                                            int i7 = R.drawable.blue_bankcard_bg;
                                            holder.itemView.setBackgroundResource(i7);
                                            int j7 = R.drawable.bank_zx;
                                            holder.markView.setImageResource(j7);
                                            int k7 = R.drawable.bank_zx_bg;
                                            holder.backgroundView.setImageResource(k7);
                                        } else {
                                            if (bean.bankCode.equals("0303")) {
                                                int l7 = R.drawable.purple_bankcard_bg;
                                                holder.itemView.setBackgroundResource(l7);
                                                int i8 = R.drawable.bank_gd;
                                                holder.markView.setImageResource(i8);
                                                int j8 = R.drawable.bank_gd_bg;
                                                holder.backgroundView.setImageResource(j8);
                                            } else {
                                                if (bean.bankCode.equals("0304")) {
                                                    int k8 = R.drawable.red_bankcard_bg;
                                                    holder.itemView.setBackgroundResource(k8);
                                                    int l8 = R.drawable.bank_hx;
                                                    holder.markView.setImageResource(l8);
                                                    int i9 = R.drawable.bank_hx_bg;
                                                    holder.backgroundView.setImageResource(i9);
                                                } else {
                                                    if (bean.bankCode.equals("0305")) {
                                                        int j9 = R.drawable.blue_bankcard_bg;
                                                        holder.itemView.setBackgroundResource(j9);
                                                        int k9 = R.drawable.bank_ms;
                                                        holder.markView.setImageResource(k9);
                                                        int l9 = R.drawable.bank_ms_bg;
                                                        holder.backgroundView.setImageResource(l9);
                                                    } else {
                                                        if (bean.bankCode.equals("0306")) {
                                                            int i10 = R.drawable.red_bankcard_bg;
                                                            holder.itemView.setBackgroundResource(i10);
                                                            int j10 = R.drawable.bank_gf;
                                                            holder.markView.setImageResource(j10);
                                                            int k10 = R.drawable.bank_gf_bg;
                                                            holder.backgroundView.setImageResource(k10);
                                                        } else {
                                                            if (bean.bankCode.equals("0307")) {
                                                                int l10 = R.drawable.ping_bankcard_bg;
                                                                holder.itemView.setBackgroundResource(l10);
                                                                int i11 = R.drawable.bank_pa;
                                                                holder.markView.setImageResource(i11);
                                                                int j11 = R.drawable.bank_pa_bg;
                                                                holder.backgroundView.setImageResource(j11);
                                                            } else {
                                                                if (bean.bankCode.equals("0309")) {
                                                                    int k11 = R.drawable.blue1_bankcard_bg;
                                                                    holder.itemView.setBackgroundResource(k11);
                                                                    int l11 = R.drawable.bank_xy;
                                                                    holder.markView.setImageResource(l11);
                                                                    int i12 = R.drawable.bank_xy_bg;
                                                                    holder.backgroundView.setImageResource(i12);
                                                                } else {
                                                                    // Unmatched codes get an opaque light gray
                                                                    // background and no images. Clearing both ImageViews
                                                                    // matters because a recycled row would otherwise
                                                                    // still show the previous card's mark and picture.
                                                                    holder.itemView.setBackgroundColor(0xFFF2F2F2);
                                                                    holder.markView.setImageDrawable(null);
                                                                    holder.backgroundView.setImageDrawable(null);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // These fields are written on every bind, whatever the bank. The type label is blanked
        // each time, and the account is passed through CardNumberMasker.mask before display.
        holder.nameView.setText(bean.bankName);
        holder.typeView.setText("");
        holder.numberView.setText(CardNumberMasker.mask(bean.bankAccount));
        return view;
    }

    /**
     * Caches a row's child views, found once by id when the row is inflated, so rebinding a
     * recycled row skips findViewById. As a non-static inner class, it also carries a reference to
     * its adapter.
     */
    final class ViewHolder {

        public TextView nameView;
        public TextView numberView;
        public TextView typeView;
        public ImageView markView;
        public ImageView backgroundView;
        /**
         * The row's root view itself; getView sets its background for each bank.
         */
        public View itemView;
        private View cardView;
        private BankcardAdapter adapter;

        public ViewHolder(View view) {
            super();
            adapter = BankcardAdapter.this;
            itemView = view;
            cardView = view.findViewById(R.id.bank_card_view);
            // The casts assume bank_card_item declares these ids with matching view types; a
            // mismatch throws ClassCastException here, and a missing id leaves the field null and
            // fails later in getView.
            markView = (ImageView) view.findViewById(R.id.bank_card_mark);
            nameView = (TextView) view.findViewById(R.id.bank_card_name);
            typeView = (TextView) view.findViewById(R.id.bank_card_type);
            numberView = (TextView) view.findViewById(R.id.bank_card_num);
            backgroundView = (ImageView) view.findViewById(R.id.bank_card_bg);
        }
    }
}
