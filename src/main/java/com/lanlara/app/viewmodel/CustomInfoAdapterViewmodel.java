/*
 * Holds the values an info-window layout binds to, all set once in the constructor from a title, a
 * snippet and a range flag. The two visibility fields always hold opposite values, so exactly one
 * of the two subtitle views is shown.
 */
package com.lanlara.app.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

/**
 * Content of a map marker's info window: the title and the snippet, shown in red when the hotspot
 * is not in range.
 */
public class CustomInfoAdapterViewmodel {

    private ObservableField<String> title = new ObservableField<>();
    private ObservableField<String> subTitle = new ObservableField<>();
    /**
     * Holds View.VISIBLE or View.GONE.
     */
    private ObservableField<Integer> subTitleRedVisibility = new ObservableField<>();
    private ObservableField<Integer> subTitleNormalVisibility = new ObservableField<>();

    public CustomInfoAdapterViewmodel(String title, String snippet, boolean notInRange) {
        this.title.set(title);
        subTitle.set(snippet);
        // notInRange true gives red VISIBLE and normal GONE; false gives red GONE and normal
        // VISIBLE.
        subTitleRedVisibility.set(notInRange ? View.VISIBLE : View.GONE);
        subTitleNormalVisibility.set(notInRange ? View.GONE : View.VISIBLE);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getSubTitle() {
        return subTitle;
    }

    public ObservableField<Integer> getSubTitleRedVisibility() {
        return subTitleRedVisibility;
    }

    public ObservableField<Integer> getSubTitleNormalVisibility() {
        return subTitleNormalVisibility;
    }
}
