/*
 * Feeds a list of Channel objects to a ListView, one row per channel showing its content text and
 * an image that Picasso loads from its photo URL. The adapter keeps the list reference it is
 * given, not a copy, so the activity adds channels to that same list and then calls
 * notifyDataSetChanged. Rows are reused through a ViewHolder stored as the view's tag.
 */
package com.renmevel.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renmevel.R;
import com.renmevel.model.channels.Channel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubscriptionsAdapter extends BaseAdapter {

  private Context context;
  private List<Channel> myChannels;
  private LayoutInflater inflater;

  public SubscriptionsAdapter(Context context, List<Channel> channels) {
    this.context = context;
    this.myChannels = channels;
    this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final Channel channel = getItem(position);
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflater.inflate(R.layout.adapter_item_channelsresults, parent, false);
      ButterKnife.inject(holder, convertView);
      // Subscribed channels get a selected, disabled check box and a visible subscribed marker.
      // All other channels get an enabled, unselected check box with the marker hidden.
      if (channel.subscribed) {
        holder.channelCheckBox.setSelected(true);
        holder.subscribedLayout.setVisibility(View.VISIBLE);
        holder.channelCheckBox.setEnabled(false);
      }
      else {
        holder.channelCheckBox.setSelected(false);
        holder.subscribedLayout.setVisibility(View.GONE);
        holder.channelCheckBox.setEnabled(true);
      }
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    holder.channelContent.setText(channel.content);
    Picasso.with(context).load(channel.photoUrl).into(holder.channelImage);
    return convertView;
  }

  @Override
  public int getCount() {
    return myChannels.size();
  }

  @Override
  public Channel getItem(int position) {
    return myChannels.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row position serves as the id.
    return position;
  }

  public static class ViewHolder {
    @InjectView(R.id.text_channelsresults) TextView channelContent;
    @InjectView(R.id.image_channelsresults) ImageView channelImage;
    @InjectView(R.id.checkbox_channelsresults) View channelCheckBox;
    @InjectView(R.id.subscribed_layout) View subscribedLayout;
  }
}
