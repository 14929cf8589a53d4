/*
 * Feeds a list of hotspot view models to an AdapterView, one data-bound row per item. When the
 * widget hands back a row view, getView reuses it and takes the row's binding from a holder stored
 * as the view's tag. That way inflation happens only for new rows, and each call just rebinds the
 * view model at that position.
 */
package com.lanlara.app.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanlara.app.R;
import com.lanlara.app.databinding.HotspotListitemBinding;
import com.lanlara.app.viewmodel.HotspotListItemViewModel;

import java.util.List;

public class HotSpotAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference as passed in; getCount, getItem and getView read it on each call.
     */
    private List<HotspotListItemViewModel> hotspotList;

    public HotSpotAdapter(Context context, List<HotspotListItemViewModel> hotspotList) {
        this.context = context;
        this.hotspotList = hotspotList;
    }

    @Override
    public int getCount() {
        return hotspotList.size();
    }

    @Override
    public Object getItem(int position) {
        return hotspotList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;

        if (convertView == null) {
            HotspotListitemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.hotspot_listitem, parent,
                    false);

            viewHolder = new MyViewHolder(binding);
            convertView = binding.getRoot();
            // The tag carries the holder, so the else branch can recover the binding from a
            // recycled view without inflating again.
            convertView.setTag(viewHolder);
        } else {
            // A recycled view always went through the branch above, so its tag is a MyViewHolder.
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        viewHolder.bindData(hotspotList.get(position));
        return convertView;
    }

    public static class MyViewHolder {

        private final HotspotListitemBinding binding;

        public MyViewHolder(HotspotListitemBinding binding) {
            this.binding = binding;
        }

        public void bindData(HotspotListItemViewModel viewModel) {
            this.binding.setViewModel(viewModel);
        }
    }
}
