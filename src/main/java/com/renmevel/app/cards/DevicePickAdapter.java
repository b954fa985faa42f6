/*
 * Feeds a RecyclerView with rows of MyChannel devices and keeps the chosen ones in a list that
 * callers read through getChosen. Each bind fills a DeviceContainer row, ticks its checkbox from
 * the chosen list and installs a click listener that updates the selection and rebinds every row.
 */
package com.renmevel.app.cards;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;
import com.renmevel.model.MyChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the Activity it is given reachable for as long as this adapter lives. Lists devices to
 * pick, one or several; a tap on a row chooses or leaves it.
 */
public class DevicePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Starts empty, so the list shows no rows until setDevices is called.
     */
    private List<MyChannel> devices = new ArrayList<>();
    /**
     * getChosen returns this same list, so callers see later taps, and changes they make show up
     * at the next rebind.
     */
    private final ArrayList<MyChannel> chosen = new ArrayList<>();
    private boolean multiple = true;

    public DevicePickAdapter(Activity context) {
        this.context = context;
    }

    public void setDevices(List<MyChannel> devices) {
        // Keeps the caller's list rather than a copy; changing it afterwards without a notify
        // leaves the rows out of date.
        this.devices = devices;
        notifyDataSetChanged();
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public ArrayList<MyChannel> getChosen() {
        return chosen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(context.getLayoutInflater().inflate(R.layout.item_device, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyChannel device = devices.get(position);
        // The cast requires the root view of item_device to be a DeviceContainer.
        final DeviceContainer container = (DeviceContainer) holder.itemView;
        container.setContainerData(device);
        container.checkBox.setChecked(chosen.contains(device));
        container.setOnClickListener(v -> {
            // remove returns false when the device was not chosen, and then it is added. Example:
            // with A chosen in single mode, tapping B clears A and adds B; tapping B again only
            // removes it.
            if (!chosen.remove(device)) {
                if (!multiple) {
                    chosen.clear();
                }
                chosen.add(device);
            }
            // Rebinds every row, so a row whose device was just cleared in single mode also loses
            // its tick.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
}
