package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.common.internal.safeparcel.zza;

final class AwardItemClickListener implements AdapterView.OnItemClickListener {
    private AwardFragment fragment;

    AwardItemClickListener(AwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View widget, int position, long id) {
        zza prize = fragment.prizes.get(position);
        if ("0".equals(prize.ॱ) || "1".equals(prize.ॱ)) {
            if (fragment.awards != null) {
                fragment.awards.remove("award_" + prize.ॱ);
            }
            Intent intent = new Intent(fragment, AwardDetailActivity.class);
            intent.putExtra("award", prize.ॱ);
            fragment.startActivity(intent);
            return;
        }
        if (!TextUtils.isEmpty(prize.ʽ)) {
            AwardFragment.clearRedStatus(fragment, prize.ॱ);
            if (fragment.awards != null) {
                fragment.awards.remove("award_" + prize.ॱ);
            }
            Intent intent = new Intent(fragment, WebPageActivity.class);
            intent.putExtra("url", prize.ʽ);
            fragment.startActivity(intent);
        }
    }
}
