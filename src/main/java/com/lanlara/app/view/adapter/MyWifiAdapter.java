/*
 * Shows the user's hotspots in a RecyclerView, giving each row a fresh ItemMyWifiViewModel built
 * from its Hotspot, with this adapter as the view model's listener. Each listener method here
 * except deleteHotspot passes straight through to the OnAdapterInteraction host given to the
 * constructor. That lets row view models show progress, dialogs and toasts, or start activities,
 * through the host. deleteHotspot instead stores the hotspot as a tag on the RecyclerView and
 * opens a context menu for the row's view.
 */
package com.lanlara.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.LayoutItemMyWifiBinding;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.viewmodel.ItemMyWifiViewModel;

import java.util.List;

/**
 * List adapter for the user's hotspots.
 */
public class MyWifiAdapter extends RecyclerView.Adapter<MyWifiAdapter.MyWifiViewHolder>
        implements ItemMyWifiViewModel.ItemMyWifiDataListener {

    private Context context;
    private List<Hotspot> myWifi;
    private OnAdapterInteraction adapterListener;
    /**
     * Set in onCreateViewHolder, so it stays null until the first row is created; deleteHotspot
     * needs it, so it may only be called after that.
     */
    private ViewGroup parent;

    public MyWifiAdapter(Context context, List<Hotspot> myWifi, OnAdapterInteraction listener) {
        this.context = context;
        this.myWifi = myWifi;
        this.adapterListener = listener;
    }

    @Override public MyWifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        LayoutItemMyWifiBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.layout_item_my_wifi, parent,
                false);

        return new MyWifiViewHolder(binding);
    }

    @Override public void onBindViewHolder(MyWifiViewHolder holder, int position) {
        // A new view model is built on every bind, so no per-row view-model state survives
        // recycling a holder.
        holder.bindData(context, myWifi.get(position), this);
    }

    @Override public int getItemCount() {
        return myWifi.size();
    }

    public static class MyWifiViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemMyWifiBinding binding;

        public MyWifiViewHolder(LayoutItemMyWifiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(Context context, Hotspot hotspot,
                ItemMyWifiViewModel.ItemMyWifiDataListener listener) {
            // The view model gets the context, the row's root view and the listener that routes
            // its requests back to this adapter.
            this.binding.setViewModel(new ItemMyWifiViewModel(context, binding.getRoot(), hotspot,
                    listener));
        }
    }

    @Override public void showProgress() {
        adapterListener.showProgress();
    }

    @Override public void hideProgress() {
        adapterListener.hideProgress();
    }

    @Override public void startActivity(Intent startIntent) {
        adapterListener.startActivity(startIntent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        adapterListener.startActivityForResult(intent, requestCode, options);
    }

    @Override public void showAlertDialog(String title, String msg, boolean cancelable,
            String positiveBtn, String negativeBtn, final AlertDialogHandler alertDialogHandler) {
        adapterListener.showAlertDialog(title, msg, cancelable, positiveBtn, negativeBtn,
                alertDialogHandler);
    }

    @Override public void finish() {
        adapterListener.finish();
    }

    @Override public void startActivityForResult(Intent intent, int requestCode) {
        adapterListener.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands out the host's activity, so row view models can reach it through the adapter.
     */
    @Override public FragmentActivity getActivity() {
        return adapterListener.getActivity();
    }

    @Override public void showToast(String msg) {
        adapterListener.showToast(msg);
    }

    @Override public void setTitle(String title) {
        adapterListener.setTitle(title);
    }

    @Override public void setResult(int result) {
        adapterListener.setResult(result);
    }

    @Override public void hideKeyBoard() {
        adapterListener.hideKeyBoard();
    }

    @Override public void deleteHotspot(Hotspot hotspot, View view) {
        // The parent's tag is the only link from the context menu back to the hotspot, so it is
        // set before the menu opens; a second call replaces it with the newer hotspot.
        parent.setTag(hotspot);
        parent.showContextMenuForChild(view);
    }

    /**
     * Implemented by the list's host to receive the forwarded calls. The adapter's own
     * deleteHotspot does not pass through to this interface's deleteHotspot; it opens a context
     * menu instead.
     */
    public interface OnAdapterInteraction {

        void showProgress();

        void hideProgress();

        void startActivity(Intent intent);

        void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options);

        void showAlertDialog(String title, String msg, boolean cancelable, String positiveBtn,
                String negativeBtn, final AlertDialogHandler alertDialogHandler);

        void finish();

        FragmentActivity getActivity();

        void showToast(String msg);

        void setTitle(String title);

        void setResult(int result);

        void hideKeyBoard();

        void deleteHotspot(Hotspot hotspot);

        void startActivityForResult(Intent intent, int requestCode);
    }
}
