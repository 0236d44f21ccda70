/*
 * Opens the screen for a tapped award entry. Types "0" and "1" go to AwardDetailActivity with the
 * type as the "award" extra. Any other type goes to WebPageActivity, but only when it has a
 * non-empty URL. An entry matching neither case does nothing.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selrania.zhaozhaolicai.bean.AwardTypeBean;

final class AwardItemClickListener implements AdapterView.OnItemClickListener {
    private AwardFragment fragment;

    AwardItemClickListener(AwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View widget, int position, long id) {
        AwardTypeBean prize = fragment.prizes.get(position);
        if ("0".equals(prize.type) || "1".equals(prize.type)) {
            // When the fragment's awards map exists, this drops the entry's "award_<type>" key
            // before opening the detail screen.
            if (fragment.awards != null) {
                fragment.awards.remove("award_" + prize.type);
            }
            Intent intent = new Intent(fragment, AwardDetailActivity.class);
            intent.putExtra("award", prize.type);
            fragment.startActivity(intent);
            return;
        }
        if (!TextUtils.isEmpty(prize.url)) {
            // Web entries also have their red status cleared through the fragment, and then the
            // same awards key is removed.
            AwardFragment.clearRedStatus(fragment, prize.type);
            if (fragment.awards != null) {
                fragment.awards.remove("award_" + prize.type);
            }
            Intent intent = new Intent(fragment, WebPageActivity.class);
            intent.putExtra("url", prize.url);
            fragment.startActivity(intent);
        }
    }
}
