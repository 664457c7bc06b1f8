/*
 * Stand-in for NiceSpinner of the nice-spinner library (org.angmarch.views), which no registry
 * serves. Written from this app's calls only: a TextView showing the chosen entry of a list; a
 * tap opens the list in a ListPopupWindow, and choosing an entry shows it and tells the
 * OnItemSelectedListener and the OnItemClickListeners its position in the list.
 */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

    private final List<String> entries = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> itemClickListeners = new ArrayList<>();
    private AdapterView.OnItemSelectedListener itemSelectedListener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        super(context);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClickable(true);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** The entries of the list (each shown by its toString()); the first one is shown. */
    public <T> void attachDataSource(List<T> data) {
        entries.clear();
        if (data != null) {
            for (T item : data) {
                entries.add(String.valueOf(item));
            }
        }
        setText(entries.isEmpty() ? "" : entries.get(0));
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListeners.add(listener);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled() && !entries.isEmpty()) {
            showDropDown();
            return true;
        }
        return handled;
    }

    private void showDropDown() {
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
            popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, entries));
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    setText(entries.get(position));
                    popup.dismiss();
                    for (AdapterView.OnItemClickListener listener : itemClickListeners) {
                        listener.onItemClick(parent, view, position, id);
                    }
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
        }
        popup.show();
    }
}
