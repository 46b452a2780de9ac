package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for top.defaults.view.PickerView (not served): holds the items and the selected
 * position and shows the selected item's text. No wheel, no touch.
 */
public class PickerView extends TextView {

    public interface PickerItem {
        String getText();
    }

    private List<? extends PickerItem> items = new ArrayList<>();
    private int selected;

    public PickerView(Context context) { super(context); }
    public PickerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setItems(List<? extends PickerItem> items) {
        this.items = items == null ? new ArrayList<PickerItem>() : items;
        setSelectedItemPosition(selected < this.items.size() ? selected : 0);
    }

    public List<? extends PickerItem> getItems() { return items; }

    public void setSelectedItemPosition(int position) {
        selected = position;
        setText(position >= 0 && position < items.size() ? items.get(position).getText() : "");
    }

    public int getSelectedItemPosition() { return selected; }

    public PickerItem getSelectedItem() { return selected < items.size() ? items.get(selected) : null; }
}
