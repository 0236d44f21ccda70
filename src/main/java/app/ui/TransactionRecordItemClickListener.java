/*
 * Opens the detail page for a tapped trade record: the clicked position picks from the activity's
 * records, and that record's serial number ends the detail page address handed to WebPageActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TransactionRecordItemClickListener implements AdapterView.OnItemClickListener {
  private TradeRecordActivity owner;

  TransactionRecordItemClickListener(TradeRecordActivity tradeRecordActivity) {
    this.owner = tradeRecordActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    TradeRecord record = this.owner.records.get(position);

    Intent intent = new Intent(this.owner, WebPageActivity.class);
    // Example: baseUrl + "/pages/transaction_record_detail.html?appSheetSerial=" + the record's
    // serial number.
    StringBuilder stringBuilder = new StringBuilder(WebPageActivity.baseUrl);
    stringBuilder.append("/pages/transaction_record_detail.html?");
    stringBuilder.append("appSheetSerial=").append(record.appSheetSerialNo);

    // The full address is passed under the url key, which WebPageActivity is started with.
    intent.putExtra("url", stringBuilder.toString());
    this.owner.startActivity(intent);
  }
}
