/*
 * Renders PushMessage entries as message_center_item rows holding the title and a time string that
 * ConvertTime produces from the message's addtime. Views are recycled through ViewHolder, and the
 * list is held by reference.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.leon.commons.util.ConvertTime;
import com.misara.kadashi.R;
import com.misara.kadashi.info.PushMessage;
import com.misara.kadashi.util.log;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {
	private List<PushMessage> messageList;
	private LayoutInflater inflater;

	public MessageCenterAdapter(Context context, List<PushMessage> messageList) {
		this.messageList = messageList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Logs the size on every call, and ListView calls getCount often, so this line logs
		// repeatedly.
		log.i("size:"+messageList.size());
		return messageList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		ViewHolder holder;
		if (converView == null) {
			holder = new ViewHolder();
			converView = inflater.inflate(R.layout.message_center_item, null);
			holder.item = (TextView) converView.findViewById(R.id.item_tv);
			holder.time_tv = (TextView) converView.findViewById(R.id.time_tv);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		// position is always below getCount, so the list is indexed directly.
		PushMessage pushMessage = messageList.get(position);

		holder.item.setText(pushMessage.getTitle());
		// addtime is passed unchanged to ConvertTime.converttime1, which decides the displayed
		// format.
		holder.time_tv.setText(ConvertTime.converttime1(pushMessage.getAddtime()));
		
		return converView;
	}

	class ViewHolder {
		TextView item;
		TextView time_tv;
	}
}
