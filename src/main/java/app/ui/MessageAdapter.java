/*
 * Binds MessageItem entries to rows of the message_center_item layout. Each row shows the title in
 * an AutoFitTextView, the activeTime as a yyyy-MM-dd date, and a tag whose text and background
 * depend on the message type. Text colours depend on the read state. Rows are reused through a
 * MessageHolder kept in the view's tag.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import util.DateParser;

public final class MessageAdapter extends BaseAdapter {

    private MessageCenterActivity context;

    private LayoutInflater inflater;

    /**
     * Backing list that getCount and getView read directly; it starts empty.
     */
    public ArrayList<MessageItem> messages;

    public MessageAdapter(MessageCenterActivity context) {

        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        messages = new ArrayList<MessageItem>();
    }

    @Override
    public int getCount() {

        return messages.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessageHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.message_center_item, null);

            holder = new MessageHolder(convertView);

            convertView.setTag(holder);

        } else {

            holder = (MessageHolder) convertView.getTag();
        }

        MessageItem ci = messages.get(position);

        holder.messageTitle.setContentText(ci.title);

        // A null or empty activeTime shows an empty string. Otherwise DateParser turns it into a
        // date, which a new SimpleDateFormat made for this row formats with the yyyy-MM-dd
        // pattern.
        holder.time.setText(TextUtils.isEmpty(ci.activeTime) ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(DateParser.parse(ci.activeTime)));

        // msgType "00" selects the first label and the notice background; any other value selects
        // the second label and the notify background.
        if (ci.msgType.equals("00")) {

            holder.tag.setText("公告");
            holder.tag.setBackgroundResource(R.drawable.notice_message_bg);

        } else {

            holder.tag.setText("消息");
            holder.tag.setBackgroundResource(R.drawable.notify_message_bg);
        }

        // This runs after the type branch, so a read message's background replaces the type
        // background. For isRead "1" the title and time turn grey. Any other value sets opaque
        // dark grey on both. Both branches set the colours because recycled rows keep the last
        // ones.
        if (ci.isRead.equals("1")) {

            holder.tag.setBackgroundResource(R.drawable.read_message_bg);
            holder.messageTitle.setTextColor(Color.GRAY);
            holder.time.setTextColor(Color.GRAY);

        } else {

            holder.messageTitle.setTextColor(0xff333333);
            holder.time.setTextColor(0xff666666);

        }

        return convertView;
    }

    final class MessageHolder {

        private MessageAdapter adapter = MessageAdapter.this;

        private View itemView;

        public TextView tag;

        public AutoFitTextView messageTitle;

        public TextView time;

        public MessageHolder(View itemView) {

            this.itemView = itemView;

            tag = (TextView) itemView.findViewById(R.id.tag);

            messageTitle = (AutoFitTextView) itemView.findViewById(R.id.message_title);

            time = (TextView) itemView.findViewById(android.support.design.R.id.time);

        }

    }
}
