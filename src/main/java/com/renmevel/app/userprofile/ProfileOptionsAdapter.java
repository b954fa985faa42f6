/*
 * Shows a list of profile option names in a RecyclerView, each row with the given typeface and an
 * icon chosen by matching the name to a ProfileOptionType. Each ViewHolder keeps the listener it
 * was built with and reports a tap as the row's position, which the caller can pass to getItem to
 * get the name.
 */
package com.renmevel.app.userprofile;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renmevel.R;

import java.util.List;
import java.util.Locale;

public class ProfileOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backs both the row count and getItem, so a position from the click listener indexes this
     * same list.
     */
    private List<String> mProfileOptions;
    private OnItemClickListener mProfileClickListener;
    private Typeface mOptionsFontType;

    public ProfileOptionsAdapter(Context context, List<String> profileOptions, OnItemClickListener optionClickListener, Typeface optionsTypeface) {
        mContext = context;
        mProfileOptions = profileOptions;
        mProfileClickListener = optionClickListener;
        mOptionsFontType = optionsTypeface;
    }

    @Override
    public int getItemCount() {
        return mProfileOptions.size();
    }

    /**
     * The row index serves as the id, so a row's id changes if items are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_options, parent, false);
        return new ViewHolder(view, mProfileClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String optionName = mProfileOptions.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.optionName.setText(optionName);
        viewHolder.optionName.setTypeface(mOptionsFontType);

        // Upper-casing in Locale.ROOT turns a name such as "Sign out" into "SIGN OUT", the display
        // key of SIGNOUT; "About Renmevel" becomes "ABOUT RENMEVEL" and so maps to ABOUT.
        ProfileOptionType optionType = ProfileOptionType.getProfileOptionType(optionName.toUpperCase(Locale.ROOT));
        // A name that matches no display value gives null, and then no icon is set on this bind.
        if (optionType != null) switch (optionType) {
            case SETTINGS:
                viewHolder.optionIcon.setImageResource(R.drawable.big_icon_settings);
                break;
            case FEEDBACK:
                viewHolder.optionIcon.setImageResource(R.drawable.icon_feedback);
                break;
            case ABOUT:
                viewHolder.optionIcon.setImageResource(R.drawable.icon_about);
                break;
            case SIGNOUT:
                viewHolder.optionIcon.setImageResource(R.drawable.but_location_off);
                break;
            default:

                break;
        }

    }

    public String getItem(int position) {
        return mProfileOptions.get(position);
    }

    /**
     * Inner class so it can be built only through this adapter; the whole row view is its click
     * target.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.profile_option_icon)
        public ImageView optionIcon;
        @InjectView(R.id.profile_option_name)
        TextView optionName;

        public OnItemClickListener mOptionClickListener;

        public ViewHolder(View view, OnItemClickListener optionClickListener) {
            super(view);
            ButterKnife.inject(this, view);
            mOptionClickListener = optionClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOptionClickListener != null) {
                // getLayoutPosition gives the position as currently laid out, which the caller
                // turns into an option name through getItem.
                mOptionClickListener.onProfileOptionClick(v, getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        public void onProfileOptionClick(View view, int position);
    }
}
