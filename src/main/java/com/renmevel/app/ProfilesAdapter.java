/*
 * Shows a list of Profile objects as rows, each with a name, a photo loaded by Picasso and a
 * highlight overlay on the selected row. getView reuses rows through a ViewHolder kept in the view
 * tag. On each bind it resets the overlay and the placeholder, since recycled rows keep their
 * previous state.
 */
package com.renmevel.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevel.R;
import com.renmevel.model.profiles.Profile;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProfilesAdapter extends BaseAdapter {

    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    private List<Profile> myProfiles;
    private Context context;

    public ProfilesAdapter(Context context, List<Profile> myProfiles) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.myProfiles = myProfiles;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        Profile myProfile = getItem(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_item_profiles, parent, false);
            viewHolder.profileName = (TextView) convertView.findViewById(R.id.text_profile);
            viewHolder.profileImage = (ImageView) convertView.findViewById(R.id.image_profile);
            viewHolder.placeholder = convertView.findViewById(R.id.placeholder);
            viewHolder.overlay = convertView.findViewById(R.id.item_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (position == selectedPosition) {
            viewHolder.overlay.setVisibility(View.VISIBLE);
        } else {
            viewHolder.overlay.setVisibility(View.GONE);
        }

        viewHolder.profileName.setText(myProfile.getName());
        // The placeholder is shown again on every bind and hidden only when the photo loads; after
        // a load error it stays visible.
        viewHolder.placeholder.setVisibility(View.VISIBLE);

        Picasso.with(context)
                .load(myProfile.getPhotoUrl())
                .into(viewHolder.profileImage, new Callback() {

                    @Override
                    public void onSuccess() {
                        viewHolder.placeholder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });

        return convertView;
    }

    @Override
    public int getCount() {
        return myProfiles.size();
    }

    @Override
    public Profile getItem(int position) {
        return myProfiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when the list changes.
        return position;
    }

    /**
     * Does not call notifyDataSetChanged; the highlight moves only when rows are bound again.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    private static class ViewHolder {
        TextView profileName;
        ImageView profileImage;
        View placeholder;
        View overlay;
    }
}
