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

    private BankcardListActivity activity;
    private LayoutInflater inflater;
    public ArrayList<BankcardInfoBean> bankCards;

    public BankcardAdapter(BankcardListActivity u) {
        super();
        activity = u;
        Object obj = u.getSystemService("layout_inflater");
        LayoutInflater layoutinflater = (LayoutInflater) obj;
        inflater = layoutinflater;
        ArrayList arraylist = new ArrayList();
        bankCards = arraylist;
    }

    @Override
    public final int getCount() {
        int i = bankCards.size();
        int j = bankCards.size();
        return j;
    }

    @Override
    public final Object getItem(int i) {
        Integer integer = Integer.valueOf(i);
        return integer;
    }

    @Override
    public final long getItemId(int i) {
        long l = i;
        return l;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater layoutinflater = inflater;
            int i2 = R.layout.bank_card_item;
            View view2 = layoutinflater.inflate(i2, null);
            view = view2;
            ViewHolder viewholder = new ViewHolder(view);
            holder = viewholder;
            view.setTag(viewholder);
        } else {
            Object obj = view.getTag();
            holder = (ViewHolder) obj;
        }
        BankcardInfoBean bankcardinfobean = (BankcardInfoBean) bankCards.get(i);
        String s = bankcardinfobean.bankCode;
        String s1 = "0308";
        if (s.equals(s1)) {
            int i1 = R.drawable.red_bankcard_bg;
            holder.itemView.setBackgroundResource(i1);
            int j1 = R.drawable.bank_zs;
            holder.markView.setImageResource(j1);
            int k1 = R.drawable.bank_zs_bg;
            holder.backgroundView.setImageResource(k1);
        } else {
            String s2 = bankcardinfobean.bankCode;
            String s3 = "0310";
            if (s2.equals(s3)) {
                int l1 = R.drawable.red_bankcard_bg;
                holder.itemView.setBackgroundResource(l1);
                int i2 = R.drawable.bank_pf;
                holder.markView.setImageResource(i2);
                int j2 = R.drawable.bank_pf_bg;
                holder.backgroundView.setImageResource(j2);
            } else {
                String s4 = bankcardinfobean.bankCode;
                String s5 = "0403";
                if (s4.equals(s5)) {
                    int k2 = R.drawable.green1_bankcard_bg;
                    holder.itemView.setBackgroundResource(k2);
                    int l2 = R.drawable.bank_yz;
                    holder.markView.setImageResource(l2);
                    int i3 = R.drawable.bank_yz_bg;
                    holder.backgroundView.setImageResource(i3);
                } else {
                    String s6 = bankcardinfobean.bankCode;
                    String s7 = "0102";
                    if (s6.equals(s7)) {
                        int j3 = R.drawable.red_bankcard_bg;
                        holder.itemView.setBackgroundResource(j3);
                        int k3 = R.drawable.bank_gs;
                        holder.markView.setImageResource(k3);
                        int l3 = R.drawable.bank_gs_bg;
                        holder.backgroundView.setImageResource(l3);
                    } else {
                        String s8 = bankcardinfobean.bankCode;
                        String s9 = "0103";
                        if (s8.equals(s9)) {
                            int i4 = R.drawable.green_bankcard_bg;
                            holder.itemView.setBackgroundResource(i4);
                            int j4 = R.drawable.bank_ny;
                            holder.markView.setImageResource(j4);
                            int k4 = R.drawable.bank_ny_bg;
                            holder.backgroundView.setImageResource(k4);
                        } else {
                            String s10 = bankcardinfobean.bankCode;
                            String s11 = "0104";
                            if (s10.equals(s11)) {
                                int l4 = R.drawable.red_bankcard_bg;
                                holder.itemView.setBackgroundResource(l4);
                                int i5 = R.drawable.bank_zg;
                                holder.markView.setImageResource(i5);
                                int j5 = R.drawable.bank_zg_bg;
                                holder.backgroundView.setImageResource(j5);
                            } else {
                                String s12 = bankcardinfobean.bankCode;
                                String s13 = "0105";
                                if (s12.equals(s13)) {
                                    int k5 = R.drawable.blue_bankcard_bg;
                                    holder.itemView.setBackgroundResource(k5);
                                    int l5 = R.drawable.bank_js;
                                    holder.markView.setImageResource(l5);
                                    int i6 = R.drawable.bank_js_bg;
                                    holder.backgroundView.setImageResource(i6);
                                } else {
                                    String s14 = bankcardinfobean.bankCode;
                                    String s15 = "0301";
                                    if (s14.equals(s15)) {
                                        int j6 = R.drawable.blue1_bankcard_bg;
                                        holder.itemView.setBackgroundResource(j6);
                                        int k6 = R.drawable.bank_jt;
                                        holder.markView.setImageResource(k6);
                                        int l6 = R.drawable.bank_jt_bg;
                                        holder.backgroundView.setImageResource(l6);
                                    } else {
                                        String s16 = bankcardinfobean.bankCode;
                                        String s17 = "0302";
                                        if (s16.equals(s17)) {
                                            int i7 = R.drawable.blue_bankcard_bg;
                                            holder.itemView.setBackgroundResource(i7);
                                            int j7 = R.drawable.bank_zx;
                                            holder.markView.setImageResource(j7);
                                            int k7 = R.drawable.bank_zx_bg;
                                            holder.backgroundView.setImageResource(k7);
                                        } else {
                                            String s18 = bankcardinfobean.bankCode;
                                            String s19 = "0303";
                                            if (s18.equals(s19)) {
                                                int l7 = R.drawable.purple_bankcard_bg;
                                                holder.itemView.setBackgroundResource(l7);
                                                int i8 = R.drawable.bank_gd;
                                                holder.markView.setImageResource(i8);
                                                int j8 = R.drawable.bank_gd_bg;
                                                holder.backgroundView.setImageResource(j8);
                                            } else {
                                                String s20 = bankcardinfobean.bankCode;
                                                String s21 = "0304";
                                                if (s20.equals(s21)) {
                                                    int k8 = R.drawable.red_bankcard_bg;
                                                    holder.itemView.setBackgroundResource(k8);
                                                    int l8 = R.drawable.bank_hx;
                                                    holder.markView.setImageResource(l8);
                                                    int i9 = R.drawable.bank_hx_bg;
                                                    holder.backgroundView.setImageResource(i9);
                                                } else {
                                                    String s22 = bankcardinfobean.bankCode;
                                                    String s23 = "0305";
                                                    if (s22.equals(s23)) {
                                                        int j9 = R.drawable.blue_bankcard_bg;
                                                        holder.itemView.setBackgroundResource(j9);
                                                        int k9 = R.drawable.bank_ms;
                                                        holder.markView.setImageResource(k9);
                                                        int l9 = R.drawable.bank_ms_bg;
                                                        holder.backgroundView.setImageResource(l9);
                                                    } else {
                                                        String s24 = bankcardinfobean.bankCode;
                                                        String s25 = "0306";
                                                        if (s24.equals(s25)) {
                                                            int i10 = R.drawable.red_bankcard_bg;
                                                            holder.itemView.setBackgroundResource(i10);
                                                            int j10 = R.drawable.bank_gf;
                                                            holder.markView.setImageResource(j10);
                                                            int k10 = R.drawable.bank_gf_bg;
                                                            holder.backgroundView.setImageResource(k10);
                                                        } else {
                                                            String s26 = bankcardinfobean.bankCode;
                                                            String s27 = "0307";
                                                            if (s26.equals(s27)) {
                                                                int l10 = R.drawable.ping_bankcard_bg;
                                                                holder.itemView.setBackgroundResource(l10);
                                                                int i11 = R.drawable.bank_pa;
                                                                holder.markView.setImageResource(i11);
                                                                int j11 = R.drawable.bank_pa_bg;
                                                                holder.backgroundView.setImageResource(j11);
                                                            } else {
                                                                String s28 = bankcardinfobean.bankCode;
                                                                String s29 = "0309";
                                                                if (s28.equals(s29)) {
                                                                    int k11 = R.drawable.blue1_bankcard_bg;
                                                                    holder.itemView.setBackgroundResource(k11);
                                                                    int l11 = R.drawable.bank_xy;
                                                                    holder.markView.setImageResource(l11);
                                                                    int i12 = R.drawable.bank_xy_bg;
                                                                    holder.backgroundView.setImageResource(i12);
                                                                } else {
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
        String s30 = bankcardinfobean.bankName;
        holder.nameView.setText(s30);
        String s31 = "";
        holder.typeView.setText(s31);
        String s32 = bankcardinfobean.bankAccount;
        String s33 = CardNumberMasker.mask(s32);
        holder.numberView.setText(s33);
        return view;
    }

    final class ViewHolder {

        public TextView nameView;
        public TextView numberView;
        public TextView typeView;
        public ImageView markView;
        public ImageView backgroundView;
        public View itemView;
        private View cardView;
        private BankcardAdapter adapter;

        public ViewHolder(View view) {
            super();
            adapter = BankcardAdapter.this;
            itemView = view;
            int i = R.id.bank_card_view;
            View view2 = view.findViewById(i);
            cardView = view2;
            int j = R.id.bank_card_mark;
            ImageView imageview = (ImageView) view.findViewById(j);
            markView = imageview;
            int k = R.id.bank_card_name;
            TextView textview = (TextView) view.findViewById(k);
            nameView = textview;
            int l = R.id.bank_card_type;
            TextView textview2 = (TextView) view.findViewById(l);
            typeView = textview2;
            int i1 = R.id.bank_card_num;
            TextView textview4 = (TextView) view.findViewById(i1);
            numberView = textview4;
            int j1 = R.id.bank_card_bg;
            ImageView imageview2 = (ImageView) view.findViewById(j1);
            backgroundView = imageview2;
        }
    }
}
